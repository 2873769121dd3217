/*
 * Flags the FSUB input-source choice as invalid when FSUB is active and either fCLK is below
 * 0.065536 or fSUB is not positive, and clears the issue otherwise. A change to fCLK, fSUB or the
 * option retriggers the check.
 */
package com.velrator.cg.components.timer.tau.l12.calculator;

import com.velrator.cg.components.codegenerator.iosocket.InputSocket;
import com.velrator.cg.components.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.timer.tau.ip1.issue.SelectInputSourceIssue;

import java.math.BigDecimal;

public class L12FSUBIsValidCalculator extends AbstractItemValueCalculator{
	protected InputSocket fclk;
	protected InputSocket fsub;
	
	@Override
	protected void registerCalculateTriggers() {
		IOption option=getItem().getOption();
		IAllocatableOptionSource ioptionSource=option.getPeers().getAllocatable().getParent().getAdapter(IAllocatableOptionSource.class);
		fclk=(InputSocket) ioptionSource.getInputSocket("fCLK");
		// Both sockets come from the parent of the option's allocatable and are cached here, so
		// calculateInput depends on this having run first.
		fsub=(InputSocket) ioptionSource.getInputSocket("fSUB");
		
		registerCalculateTrigger(fclk);
		registerCalculateTrigger(fsub);
		registerCalculateTrigger(getItem().getOption());
	}
	
	protected void calculateInput(){
		boolean timerEnable=true;
		/* if fCLK  < 0.065536 MHz. */
		if(BigDecimal.valueOf(((Double) fclk.getValue()).doubleValue()).compareTo(BigDecimal.valueOf(0.065536))<0){
			timerEnable=false;
		}else if(!((Double)fsub.getValue() > 0)){
			timerEnable=false;
		}
		if (!timerEnable && getItem().getOption().isActive("FSUB")){
			setIssue(new SelectInputSourceIssue());
		} else {
			setIssue(null);
		}
	}
	
	protected void calculateActualInput(){
	}

	protected void calculateRegisterValue(){
	}
}
