/*
 * Makes a setting condition effective only while the fRTC input socket holds exactly 32.768, with
 * that socket registered as the condition's trigger.
 */
package com.velrator.cg.components.rtc.ip1.condition;

import com.velrator.cg.components.codegenerator.iosocket.IInputSocket;
import com.velrator.cg.components.codegenerator.setting.AbstractComplexCondition;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;

public class FsubSettingComplexCondition extends AbstractComplexCondition {
	private IInputSocket fRTC;

	protected void registerConditionTriggers()
	{
		IAllocatableOptionSource optSource = getAllocatalbe().
		getAdapter(IAllocatableOptionSource.class);

		fRTC = optSource.getInputSocket("fRTC");
		registerConditionTrigger(fRTC);
	}

	@Override
	protected boolean calculateEffective() {
		IAllocatableOptionSource optSource = getAllocatalbe().
				getAdapter(IAllocatableOptionSource.class);
		// The socket is fetched again here instead of trusting the field, so the result does not
		// depend on triggers having been registered first.
		fRTC = optSource.getInputSocket("fRTC");

		Double value = (Double)fRTC.getValue();

		// Bit-pattern equality needs an exact match: 32.768 passes, 32.7681 fails, and a null
		// socket value throws on unboxing.
		if (Double.doubleToLongBits(value) == Double.doubleToLongBits(32.768)) {
			return true;
		}
		return false;
	}
}
