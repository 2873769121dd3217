package com.velrator.cg.components.timer.tmrd.ip1.condition;

import com.velrator.cg.components.codegenerator.setting.AbstractComplexCondition;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.codegenerator.setting.ITrueOperation;

/*******************************************************************************
 * <b>Role:</b> Complex condition implementation for Unit count<br>
 ******************************************************************************* 
 */
public class ComplementaryUnitCountCondition extends AbstractComplexCondition {

	/**Store the option item condition*/
	private String opitem;
	/**"clockSource" option of this component*/
	private IOption opclockSource;
	/**"internalClockSetting"option of this component*/
	private IOption opinternalClock;
	/**String message to print error*/
	protected String errMessage;
	/**
	 * parseParameter this method is used to get the parameter define
	 * in the component definition file.
	 * @param param Parameter string defined in component definition file
	 */
	protected void parseParameter(String param) {
		opitem = param;
	}
	
	/**
	 * Register the triggers which can change the calculation of this condition<br>
	 * <b>Argument(s)</b>: none <br>
	 * <b>Return:</b> none <br>
	 */
	@Override
	protected void registerConditionTriggers() {
		IAllocatableOptionSource optionSource = getAllocatalbe().
		getAdapter(IAllocatableOptionSource.class);

		//Get the clockSource option.
		opclockSource  = optionSource.getOption("clockSource");
		//register triggers
		registerSelectionTrigger(opclockSource);
		
		//Get the internalClockSetting option.
		opinternalClock  = optionSource.getOption("internalClockSetting");
		//register triggers
		registerSelectionTrigger(opinternalClock);
	}
	
	/**
	 * Calculate the actual effective<br>
	 * <b>Argument(s):</b> none
	 */
	@Override
	protected boolean calculateEffective() {
		// A missing clockSource option turns the condition off instead of throwing.
		if(opclockSource==null){
			return false;
		}
		// With an external input clock, only the "count" parameter holds.
		if(opclockSource.isActive("input")) {
			if(opitem.equals("count")) {
				return true;
			}
			return false;
		}else if(opclockSource.isActive("clk")) {
			// With the internal clock, the parameter is not checked at all: the condition holds
			// unless the clock setting is Auto or fHOCO.
			if(opinternalClock.isActive("Auto") 
					|| opinternalClock.isActive("fHOCO")) {
				return false;
			}
			return true;
		}
		// Any other clock source selection makes the condition hold.
		return true;
	}
	
	/**
	 * Get the true opertion
	 */
	@Override
	public ITrueOperation getTrueOperation() {
		if (getEffective()){
			return null;
		}else {
			return new TrueOperation();
		}
	}
	
	 /**
	 * Implement the true operation. <br>
	 */
	private class TrueOperation implements ITrueOperation  {

		/**
		 * Does nothing.<br>
		 * <b>Argument(s):</b> none
		 */
		public void run() {
			//do nothing.
		}
		
		/**
		 * Return the name of the clockSource option<br>
		 * <b>Argument(s):</b> none
		 */
		public String getOptionName() {
			return opclockSource.getName();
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
