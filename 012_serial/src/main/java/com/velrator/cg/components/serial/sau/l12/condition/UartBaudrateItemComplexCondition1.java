/*
 * Shows a fixed UART baud-rate item, whose value is the condition parameter, only while that value
 * does not exceed fCLK/6, with fCLK taken in MHz; it re-evaluates on each fCLK change.
 */
package com.velrator.cg.components.serial.sau.l12.condition;

import com.velrator.cg.components.codegenerator.iosocket.IInputSocket;
import com.velrator.cg.components.codegenerator.setting.AbstractComplexCondition;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;

public class UartBaudrateItemComplexCondition1 extends AbstractComplexCondition {
	IAllocatableOptionSource optionSource;
	IInputSocket fclkInputSocket;

	private String itemVal;
	@Override
	protected void parseParameter(String parameter) {
		itemVal = parameter;
	}
	@Override
	protected boolean calculateEffective() {
		double fclk = (double) fclkInputSocket.getValue();
		double fmax = fclk * 1000000 / 6.0;
		
		// e.g. fCLK 24 gives fmax 4,000,000, so "4000000" is effective and "4800000" is not; a
		// non-numeric parameter throws.
		if(Double.valueOf(itemVal) <= fmax) {
			return true;
		} else {
			return false;
		}
	}
	
	@Override
	protected void registerConditionTriggers() {
		super.registerConditionTriggers();
		optionSource = getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		fclkInputSocket = optionSource.getInputSocket("fCLK");
		registerConditionTrigger(fclkInputSocket);
	}
	
}
