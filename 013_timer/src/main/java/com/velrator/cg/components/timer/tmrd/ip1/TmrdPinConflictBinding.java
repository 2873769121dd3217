package com.velrator.cg.components.timer.tmrd.ip1;

import com.velrator.cg.components.codegenerator.conflict.PinConflictBinding;
import com.velrator.cg.core.service.pin.IPinBinding;

/**
 * 
 * TMRD peripheral pin conflict binding.
 * 
 */
public class TmrdPinConflictBinding extends PinConflictBinding {

	/**
	 * instance of the Peripheral pin conflict binding.
	 * 
	 * @param id
	 *            id
	 * @param listenWithOptionName
	 *            the listen for option name
	 * @param optionNameWithSocketId
	 *            the option name with socket id
	 */
	public TmrdPinConflictBinding(String id, String listenWithOptionName, String optionNameWithSocketId) {

		super(id, listenWithOptionName, optionNameWithSocketId);
	}

	/**
	 * Returns true when the two bindings must not be reported as a conflict.
	 */
	@Override
	protected boolean notConflictCheck(IPinBinding targetBinding, IPinBinding binding) {

        // TRDCLK is not treated as conflicting with TRDIOA0
        if ("TRDCLK".equals(targetBinding.getName()) && "TRDIOA0".equals(binding.getName())) {
            // The check depends on argument order: only a TRDCLK target against a TRDIOA0 binding
            // is exempt, not the reverse.
            return true;
        } else {
        	return super.notConflictCheck(targetBinding, binding);
        }

	}

}
