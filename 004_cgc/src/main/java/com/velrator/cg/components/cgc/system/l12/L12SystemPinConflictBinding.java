package com.velrator.cg.components.cgc.system.l12;

import com.velrator.cg.components.codegenerator.conflict.PinConflictBinding;
import com.velrator.cg.core.service.pin.IPinBinding;

/**
* The Class L12SystemPinConflictBinding.
*/
public class L12SystemPinConflictBinding extends PinConflictBinding {
	
	/** The Constant EXCLK_PINCONFLICT_ID. */
	public static final String EXCLK_PINCONFLICT_ID = "EXCLK";//$NON-NLS-1$

	/** The Constant X1_PINCONFLICT_ID. */
	public static final String X1_PINCONFLICT_ID = "X1";//$NON-NLS-1$

	/** The Constant X2_PINCONFLICT_ID. */
	public static final String X2_PINCONFLICT_ID = "X2";//$NON-NLS-1$

	/** The Constant EXCLKS_PINCONFLICT_ID. */
	public static final String EXCLKS_PINCONFLICT_ID = "EXCLKS";//$NON-NLS-1$

	/** The Constant XT1_PINCONFLICT_ID. */
	public static final String XT1_PINCONFLICT_ID = "XT1";//$NON-NLS-1$

	/** The Constant XT2_PINCONFLICT_ID. */
	public static final String XT2_PINCONFLICT_ID = "XT2";//$NON-NLS-1$
	
	/**
	 * Instantiates a new l12 system pin conflict binding.
	 *
	 * @param functionId the function id
	 * @param options the options
	 * @param idArray the id array
	 */
	public L12SystemPinConflictBinding(String functionId, String options,
			String idArray) {
		super(functionId, options, idArray);
	}

	/* (non-Javadoc)
	 * @see com.velrator.cg.components.codegenerator.conflict.PinConflictBinding#notConflictCheck(com.velrator.cg.core.service.pin.IPinBinding, com.velrator.cg.core.service.pin.IPinBinding)
	 */
	@Override
	protected boolean notConflictCheck(IPinBinding tbinding, IPinBinding binding) {

		// EXCLK & X2
		if (EXCLK_PINCONFLICT_ID.equals(tbinding.getFunctionId())
				&& X2_PINCONFLICT_ID.equals(binding.getFunctionId())) {
			return true;
		}

		if (X2_PINCONFLICT_ID.equals(tbinding.getFunctionId())
				&& EXCLK_PINCONFLICT_ID.equals(binding.getFunctionId())) {
			return true;
		}

		// EXCLKS & XT2
		if (EXCLKS_PINCONFLICT_ID.equals(tbinding.getFunctionId())
				&& XT2_PINCONFLICT_ID.equals(binding.getFunctionId())) {
			return true;
		}

		if (XT2_PINCONFLICT_ID.equals(tbinding.getFunctionId())
				&& EXCLKS_PINCONFLICT_ID.equals(binding.getFunctionId())) {
			return true;
		}

		// Any other pair falls back to the inherited conflict rule.
		return super.notConflictCheck(tbinding, binding);
	}
	
	
	
}
