/*
 * Checks the fCLK input socket and flags the item with an FCLKLessIssue when its value is below
 * 1.0, clearing the issue otherwise. The socket is found through the owning allocatable's option
 * source, once when the trigger is registered and again on every calculation.
 */
package com.velrator.cg.components.serial.iica.ip1.calculator;

import com.velrator.cg.components.codegenerator.iosocket.IInputSocket;
import com.velrator.cg.components.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.serial.iica.ip1.issue.FCLKLessIssue;

public class FclkLessThanOneCalculator extends AbstractItemValueCalculator{
	protected IInputSocket inputClock;
	protected double tempClock;
	@Override
	protected void registerCalculateTriggers() {

	   	IAllocatableOptionSource optSource = getItem().getOption().getPeers().getAllocatable().
	   			getAdapter(IAllocatableOptionSource.class);
		inputClock = optSource.getInputSocket("fCLK");
		
		registerCalculateTrigger(inputClock);
	}
	@Override
	protected void calculateInput() {
	  	IAllocatableOptionSource optSource = getItem().getOption().getPeers().getAllocatable().
	   			getAdapter(IAllocatableOptionSource.class);
		inputClock = optSource.getInputSocket("fCLK");
		tempClock = (double)inputClock.getValue();
		
		if(tempClock < 1.0)
		{
			setIssue(new FCLKLessIssue());
		}
 		else
		{
			// Passing null removes an issue left over from an earlier calculation once the clock
			// reaches 1.0.
			setIssue(null);
		}
	}

	@Override
	protected void calculateActualInput() {
		
	}

	@Override
	protected void calculateRegisterValue() {
		
	}

}
