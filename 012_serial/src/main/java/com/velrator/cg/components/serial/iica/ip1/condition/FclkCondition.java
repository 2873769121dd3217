/*
 * Watches the fCLK input socket of the parent allocatable and reports the condition as not
 * effective when the clock value is above 20.0. A false result makes getTrueOperation return a
 * no-op IICA operation; otherwise it returns null.
 */
package com.velrator.cg.components.serial.iica.ip1.condition;

import com.velrator.cg.components.codegenerator.iosocket.IInputSocket;
import com.velrator.cg.components.codegenerator.setting.AbstractComplexCondition;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.ITrueOperation;

/**
 * Appears the Error, When fCLK is greater than 20MHz 
 */
@SuppressWarnings("restriction")
public class FclkCondition extends AbstractComplexCondition {

	/**
	 * registerConditionTriggers sets this, and calculateEffective overwrites it with a fresh
	 * lookup on each evaluation.
	 */
	protected IInputSocket inputClock;
	
	@Override
	protected boolean calculateEffective() {
		//inputSocket from I/O
		boolean result = true;
		IAllocatableOptionSource optSource = getAllocatalbe().getParent().getAdapter(IAllocatableOptionSource.class);
		// The socket is fetched again here rather than taken from the field, so evaluation does
		// not depend on registerConditionTriggers having run first.
		inputClock = optSource.getInputSocket("fCLK");
		//retrieve from socket
		double clock = (Double)inputClock.getValue();
		// Only values strictly above the limit fail: 20.0 returns true, 20.5 returns false.
		if(clock > 20.0 ){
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
		// Null means no action while the clock is within limits. Otherwise an operation named IICA
		// for both option and selection is returned, and its run does nothing.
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
