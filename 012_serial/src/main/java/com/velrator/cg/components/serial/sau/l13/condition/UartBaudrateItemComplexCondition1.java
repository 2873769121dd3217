/*
 * Makes a UART baud-rate item effective when its fixed rate, passed as the parameter, does not
 * exceed the fCLK input times 1,000,000 divided by 6; changes to fCLK trigger re-evaluation.
 */
package com.velrator.cg.components.serial.sau.l13.condition;

import com.velrator.cg.components.codegenerator.iosocket.IInputSocket;
import com.velrator.cg.components.codegenerator.setting.AbstractComplexCondition;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;

public  class UartBaudrateItemComplexCondition1 extends AbstractComplexCondition {
	IAllocatableOptionSource optionSource ;
	IInputSocket fclkInputSocket ;
	private String itemVal;
	
	@Override
	protected void parseParameter(String parameter) {
		this.itemVal = parameter ;
	}
	@Override
	protected boolean calculateEffective() {
		double fclk = (double) fclkInputSocket.getValue();
		double fmax = fclk * 1000000 / 6 ;
		// For fCLK 24 the limit is 4,000,000, so 3000000 passes and 5000000 fails; a non-numeric
		// parameter throws NumberFormatException.
		if(Double.valueOf(itemVal) <= fmax) {
			return true;
		}
		return false;
	}
	
	
	@Override
	protected void registerConditionTriggers() {
		super.registerConditionTriggers();
		optionSource = getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		fclkInputSocket = optionSource.getInputSocket("fCLK");
		registerConditionTrigger(fclkInputSocket);
		
	}
	
}
