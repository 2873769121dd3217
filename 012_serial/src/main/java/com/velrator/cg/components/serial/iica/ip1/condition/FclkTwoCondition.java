/*
 * Watches the fCLK input socket of the parent allocatable and reports the condition as not
 * effective while the clock lies inside a closed band from 1.0 to 20.0. Clocks outside the band
 * leave it effective. A failed check makes getTrueOperation return a no-op IICA operation.
 */
package com.velrator.cg.components.serial.iica.ip1.condition;

import com.velrator.cg.components.codegenerator.iosocket.IInputSocket;
import com.velrator.cg.components.codegenerator.setting.AbstractComplexCondition;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.ITrueOperation;

/**
 * Appears the Error, When fCLK is from 1MHz up to 20MHz 
 */
@SuppressWarnings("restriction")
public class FclkTwoCondition extends AbstractComplexCondition {

	/**
	 * Filled by both registerConditionTriggers and calculateEffective, and each call replaces the
	 * previous socket reference.
	 */
	protected IInputSocket inputClock;
	
	@Override
	protected boolean calculateEffective() {
		//inputSocket from I/O
		boolean result = true;
		IAllocatableOptionSource optSource = getAllocatalbe().getParent().getAdapter(IAllocatableOptionSource.class);
		inputClock = optSource.getInputSocket("fCLK");
		//retrieve from socket
		double clock = (Double)inputClock.getValue();
		// Both ends are inclusive. 1.0 and 20.0 give false, while 0.5 or 25.0 give true, so the
		// result is the inverse of being in range.
		if((clock >= 1.0 ) && (clock <= 20.0)){
			result = false;
		}
		return result;
	} 

	@Override
	public void registerConditionTriggers() {
		//register trigger
		IAllocatableOptionSource optSource = getAllocatalbe().getParent().getAdapter(IAllocatableOptionSource.class);
		inputClock = optSource.getInputSocket("fCLK");
		registerConditionTrigger(inputClock);
	}
	
	@Override
	public ITrueOperation getTrueOperation() {
		// Returns null when effective. Only a clock inside the band produces the placeholder
		// operation, whose option and selection names are IICA.
		if (getEffective()) {
			return null;
		}
		return new ITrueOperation() {
			@Override
			public void run() {}
			@Override
			public String getOptionName() {
				return "IICA";
			}
			@Override
			public String getSelectionName() {
				return "IICA";
			}
		};
	}
}
