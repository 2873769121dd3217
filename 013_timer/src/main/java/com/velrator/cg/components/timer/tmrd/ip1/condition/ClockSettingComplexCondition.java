package com.velrator.cg.components.timer.tmrd.ip1.condition;

import com.velrator.cg.components.codegenerator.iosocket.IInputSocket;
import com.velrator.cg.components.codegenerator.setting.AbstractComplexCondition;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.ITrueOperation;

/*******************************************************************************
 * <b>Role:</b> Complex condition implementation for clock setting<br>
 ******************************************************************************* 
 */

public class ClockSettingComplexCondition extends AbstractComplexCondition{
	
	/**Store the option item condition*/
	private String opitem;
	/** "fHOCO" input socket of this component */
	private IInputSocket clockSocket;
	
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
		// The fHOCO input socket is the only trigger, so a change in its value is what causes this
		// condition to be recalculated.
		IAllocatableOptionSource optionSource = getAllocatalbe()
		.getAdapter(IAllocatableOptionSource.class);
		
		//Get the fHOCO input socket.
		clockSocket = optionSource.getInputSocket("fHOCO");
		//register triggers
		registerConditionTrigger(clockSocket);
	}
	
	/**
	 * this method calculate result whether true or false.
	 * @return when fHOCO is 48 or 64, true if the item is fHOCO; otherwise true if it is not
	 */
	@Override
	protected boolean calculateEffective(){
		
		IAllocatableOptionSource optionSource = getAllocatalbe()
		.getAdapter(IAllocatableOptionSource.class);
		//get clock source
		IInputSocket clockSocket = optionSource.getInputSocket("fHOCO");
		
		// The unboxing throws if the socket holds no value, because the value is cast straight to
		// Double.
		double clockValue = (Double)clockSocket.getValue();		
		
		//get the condition
		if (Double.doubleToLongBits(clockValue) == Double.doubleToLongBits(48) ||
				Double.doubleToLongBits(clockValue) == Double.doubleToLongBits(64)) {
			return opitem.equals("fHOCO");
		}else {
			return !opitem.equals("fHOCO");
		}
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
		 * Return the key of the fHOCO clock socket<br>
		 * <b>Argument(s):</b> none
		 */
		public String getOptionName() {
			// This reads the field set during registration, not the local variable in
			// calculateEffective; both refer to the same "fHOCO" socket.
			return clockSocket.getKey();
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
