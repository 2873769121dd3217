package com.velrator.cg.components.timer.tmrd.ip1.condition;

import com.velrator.cg.components.codegenerator.setting.AbstractComplexCondition;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.codegenerator.setting.ITrueOperation;

/*******************************************************************************
 * <b>Role:</b> Complex condition implementation for ELC setting<br>
 ******************************************************************************* 
 */
public class ELCComplexCondition extends AbstractComplexCondition {

	private IOption chkTRDGRDCount;
	private IOption usedItemOfcmbTRDGRDRegFunc;
	
	/**
	 * Register the triggers which can change the calculation of this condition<br>
	 * <b>Argument(s):</b> none <br>
	 * <b>Return:</b> none <br>
	 */
	@Override
	protected void registerConditionTriggers() {
		IAllocatableOptionSource optionSource = getAllocatalbe()
			.getAdapter(IAllocatableOptionSource.class);

		//Get the TRDIODPin option.
		chkTRDGRDCount  = optionSource.getOption("TRDIODPin");
		//register triggers
		registerSelectionTrigger(chkTRDGRDCount);
	
		//Get the TRDGRDSelect option.
		usedItemOfcmbTRDGRDRegFunc  = optionSource.getOption("TRDGRDSelect");
		//register triggers
		registerSelectionTrigger(usedItemOfcmbTRDGRDRegFunc);
	}
	
	/**
	 * Calculate the actual effective<br>
	 * <b>Argument(s):</b> none
	 */
	@Override
	protected boolean calculateEffective() {
				// The condition fails only when the TRDIOD pin is enabled and the TRDGRD select is
				// not "buffer"; every other combination holds.
				if(chkTRDGRDCount.isActive("enable") && !usedItemOfcmbTRDGRDRegFunc.
				isActive("buffer")) {
					return false;
				}
			return true;
	}
	
	/**
	 * Return null is effective is true else new operation<br>
	 * <b>Argument(s)</b>: none <br>
	 * <b>Return:</b> none <br>
	 */
	@Override
	public ITrueOperation getTrueOperation(){
		if (getEffective()) {
			return null;
		} else {
			return new TrueOperation();
		}
	}

	 /**
	 * Implement the true operation. <br>
	 */
	private class TrueOperation implements ITrueOperation {

		/**
		 * Does nothing.<br>
		 * <b>Argument(s):</b> none
		 */
		public void run() {
		}
		
		/**
		 * Return the name of the TRDIODPin option<br>
		 * <b>Argument(s):</b> none
		 */
		public String getOptionName() {
			// The operation returned when the condition fails points the user at the TRDIOD pin
			// option.
			return chkTRDGRDCount.getName();
		}

		/**
		 * This is no relation to the allocatables<br>
		 * <b>Argument(s):</b> none
		 */
		public String getSelectionName() {
			return null;
		}
	}
}
