/*
 * Enables the FIL radio choice only while fCLK is at least 0.065536, and re-evaluates whenever the
 * fCLK socket changes.
 */
package com.velrator.cg.components.timer.tau.l12.condition;

import com.velrator.cg.components.codegenerator.iosocket.InputSocket;
import com.velrator.cg.components.codegenerator.setting.AbstractComplexCondition;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;

import java.math.BigDecimal;

public class L12FILRadioEnableCondition extends AbstractComplexCondition{
	protected InputSocket fclk;

	protected boolean calculateEffective() {
		/* valid if fCLK >= 0.065536 MHz. */
		if (BigDecimal.valueOf(((Double) fclk.getValue()).doubleValue()).compareTo(BigDecimal.valueOf(0.065536))>=0) {
			return true;
		} else {
			return false;
		}
	}

	protected void registerConditionTriggers(){
		// fclk is cached here from the allocatable's parent, so calculateEffective relies on this
		// having run first.
		IAllocatableOptionSource optSource = this.getAllocatalbe().getParent().getAdapter(IAllocatableOptionSource.class);
		
		this.fclk = (InputSocket)optSource.getInputSocket("fCLK");
		this.registerConditionTrigger(fclk);
	}

}
