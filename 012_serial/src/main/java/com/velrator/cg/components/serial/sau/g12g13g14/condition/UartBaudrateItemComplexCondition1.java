/*
 * Marks a fixed UART baud rate item effective while its value, given as the condition parameter,
 * does not exceed one sixth of the fCLK clock, re-evaluating whenever the fCLK socket changes.
 */
package com.velrator.cg.components.serial.sau.g12g13g14.condition;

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
		double fmax = fclk * 1000000 / 6;
		
		// Only an upper bound is checked: with fclk 32, fmax is about 5333333.3, so 115200 passes
		// and 6000000 fails. Double.valueOf throws for non-numeric text.
		if (Double.valueOf(itemVal)<=fmax ) {
			return true;
		}
		else {
			return false;
		}
	}
	
	@Override
	protected void registerConditionTriggers() {
		super.registerConditionTriggers();
		optionSource = getAllocatalbe()
				.getAdapter(IAllocatableOptionSource.class);
		fclkInputSocket = optionSource.getInputSocket("fCLK");
		registerConditionTrigger(fclkInputSocket);
	}
}
