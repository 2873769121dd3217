/*
 * Enables the FSUB radio choice only when fSUB is positive and fCLK is at least 0.065536. A change
 * to either socket re-evaluates it.
 */
package com.velrator.cg.components.timer.tau.l12.condition;

import com.velrator.cg.components.codegenerator.iosocket.InputSocket;
import com.velrator.cg.components.codegenerator.setting.AbstractComplexCondition;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;

import java.math.BigDecimal;

public class L12FSUBRadioEnableCondition extends AbstractComplexCondition{
	protected InputSocket fclk;
	protected InputSocket fsub;

	protected boolean calculateEffective() {
		/* if fsub<=0. */
		if((Double)fsub.getValue()<=0){
			return false;
		}else if(BigDecimal.valueOf(((Double) fclk.getValue()).doubleValue()).compareTo(BigDecimal.valueOf(0.065536))>=0) {
			return true;
		} else {
			return false;
		}
	}

	protected void registerConditionTriggers(){
		// Both sockets are cached from the allocatable's parent and must be set before
		// calculateEffective runs.
		IAllocatableOptionSource optSource = this.getAllocatalbe().getParent().getAdapter(IAllocatableOptionSource.class);
		
		this.fclk = (InputSocket)optSource.getInputSocket("fCLK");
		this.fsub = (InputSocket)optSource.getInputSocket("fSUB");
		this.registerConditionTrigger(fclk);
		this.registerConditionTrigger(fsub);
	}

}
