/*
 * Pin conflict binding for L13 that lets function EXCLK share a pin with X2 and EXCLKS share one
 * with XT2, in either order. PinConflictBinding decides every other pair.
 */
package com.velrator.cg.components.cgc.system.l13;

import com.velrator.cg.components.codegenerator.conflict.PinConflictBinding;
import com.velrator.cg.core.service.pin.IPinBinding;

public class L13SystemPinConflictBinding extends PinConflictBinding {

	public final static String EXCLK_PINCONFLICT_ID = "EXCLK";
	public final static String X1_PINCONFLICT_ID = "X1";
	public final static String X2_PINCONFLICT_ID = "X2";
	public final static String EXCLKS_PINCONFLICT_ID = "EXCLKS";
	public final static String XT1_PINCONFLICT_ID = "XT1";
	public final static String XT2_PINCONFLICT_ID = "XT2";

	public L13SystemPinConflictBinding(String id, String options,
			String pinBindingIds) {
		super(id, options, pinBindingIds);

	}

	/**
	 * Returning true means no conflict. For example, target EXCLK with binding X2 returns true at
	 * once, and so does X2 with EXCLK; X1 with X2 matches none of the four pairs and goes to the
	 * superclass.
	 */
	protected boolean notConflictCheck(IPinBinding targetBinding,
			IPinBinding binding) {

        if (EXCLK_PINCONFLICT_ID.equals(targetBinding.getFunctionId())
                && X2_PINCONFLICT_ID.equals(binding.getFunctionId())) {
            return true;
        } else if (X2_PINCONFLICT_ID.equals(targetBinding.getFunctionId())
                && EXCLK_PINCONFLICT_ID.equals(binding.getFunctionId())) {
            return true;
        } else if (EXCLKS_PINCONFLICT_ID.equals(targetBinding.getFunctionId())
                && XT2_PINCONFLICT_ID.equals(binding.getFunctionId())) {
            return true;
        } else if (XT2_PINCONFLICT_ID.equals(targetBinding.getFunctionId())
                && EXCLKS_PINCONFLICT_ID.equals(binding.getFunctionId())) {
            return true;
        } else {
            return super.notConflictCheck(targetBinding, binding);
        }

	}

}
