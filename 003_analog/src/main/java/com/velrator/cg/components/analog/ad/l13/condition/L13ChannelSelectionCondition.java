/*
 * Extends the inherited conversion-time-mode condition so it is effective only while the BGRVREF
 * socket is false, and registers that socket as an extra trigger.
 */
package com.velrator.cg.components.analog.ad.l13.condition;

import com.velrator.cg.components.analog.ad.ip1.condition.ConversionTimeModeCondition;
import com.velrator.cg.components.codegenerator.iosocket.InputSocket;

public class L13ChannelSelectionCondition extends ConversionTimeModeCondition
{ 
	public L13ChannelSelectionCondition(){
		number=2.4;
	}
	
	@Override
	protected boolean calculateEffective() {
		// The cast and unboxing throw if the socket's value is null or not a Boolean.
		boolean brg = (Boolean) optionSource.getInputSocket("BGRVREF").getValue();
		if(super.calculateEffective() && !brg){
			return true;
		}
		return false;
	}
	
	@Override
	protected void registerConditionTriggers() {
		super.registerConditionTriggers();
		InputSocket brgSocket = optionSource.getInputSocket("BGRVREF");
		registerConditionTrigger(brgSocket);
	}
}
