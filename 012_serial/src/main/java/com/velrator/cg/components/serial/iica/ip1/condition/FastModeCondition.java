/*
 * Checks two input sockets of the parent allocatable, fCLK and VDD_MIN. The condition is not
 * effective when either value is below its limit. registerConditionTriggers subscribes to both
 * sockets, and calculateEffective looks them up again and reads them on each evaluation.
 * getTrueOperation turns a false result into an IICA operation.
 */
package com.velrator.cg.components.serial.iica.ip1.condition;

import com.velrator.cg.components.codegenerator.iosocket.IInputSocket;
import com.velrator.cg.components.codegenerator.setting.AbstractComplexCondition;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.ITrueOperation;

/**
 * Appears the Error, When VDD is below 1.8V or fCLK is below 3.5MHz 
 */
@SuppressWarnings("restriction")
public class FastModeCondition extends AbstractComplexCondition {

	/**
	 * registerConditionTriggers and calculateEffective both store their socket lookups here, and
	 * each call replaces the earlier reference.
	 */
	protected IInputSocket inputClock;
	protected IInputSocket vddMin;
	
	@Override
	protected boolean calculateEffective() {
		//inputSocket from I/O
		boolean result = true;
		IAllocatableOptionSource optSource = getAllocatalbe().getParent().getAdapter(IAllocatableOptionSource.class);
		inputClock = optSource.getInputSocket("fCLK");
		vddMin = optSource.getInputSocket("VDD_MIN");
		//retrieve from socket
		double clock = (Double)inputClock.getValue();
		// Unboxing the cast throws if a socket holds null or anything other than a Double.
		double vddmin = (Double)vddMin.getValue();
		
		// Either limit failing is enough. Clock 4.0 with VDD_MIN 1.7 gives false, and so does
		// clock 3.0 with VDD_MIN 3.3. Exactly 3.5 and 1.8 still pass.
		if((clock < 3.5 ) || (vddmin < 1.8)){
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
		vddMin = optSource.getInputSocket("VDD_MIN");
		registerConditionTrigger(vddMin);
	}
	
	@Override
	public ITrueOperation getTrueOperation() {
		// An effective condition yields no operation. Only a failed check returns the placeholder,
		// whose run does nothing and whose option and selection names are both IICA.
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
