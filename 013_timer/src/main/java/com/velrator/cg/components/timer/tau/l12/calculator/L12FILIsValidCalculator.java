/*
 * Flags the FIL input-source choice as invalid when fCLK is below 0.065536 and FIL is the active
 * choice, and clears the issue otherwise. A change to fCLK or to the option triggers a
 * recalculation.
 */
package com.velrator.cg.components.timer.tau.l12.calculator;

import com.velrator.cg.components.codegenerator.iosocket.InputSocket;
import com.velrator.cg.components.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.timer.tau.ip1.issue.SelectInputSourceIssue;

import java.math.BigDecimal;

public class L12FILIsValidCalculator extends AbstractItemValueCalculator{
	protected InputSocket fclk;
	
	@Override
	protected void registerCalculateTriggers() {
		IOption option=getItem().getOption();
		// fclk is looked up on the parent of the option's allocatable and cached here, so
		// calculateInput depends on this having run first.
		IAllocatableOptionSource ioptionSource=option.getPeers().getAllocatable().getParent().getAdapter(IAllocatableOptionSource.class);
		fclk=(InputSocket) ioptionSource.getInputSocket("fCLK");
		
		registerCalculateTrigger(fclk);
		registerCalculateTrigger(getItem().getOption());
	}
	
	protected void calculateInput(){
		boolean timerEnable=true;
		/* if fCLK  < 0.065536 MHz. */
		if(BigDecimal.valueOf(((Double) fclk.getValue()).doubleValue()).compareTo(BigDecimal.valueOf(0.065536)) < 0){
			timerEnable=false;
		}
		if (!timerEnable && getItem().getOption().isActive("FIL")){
			setIssue(new SelectInputSourceIssue());
		} else {
			setIssue(null);
		}
	}
	
	/**
	 * Left empty: this calculator derives no actual input or register value, it only sets or
	 * clears the issue.
	 */
	protected void calculateActualInput(){
	}

	protected void calculateRegisterValue(){
	} 
}
