/*
 * Computes the clock divisor for an external event counter channel as a power of two, formatted by
 * integerToHexString with width 4. The exponent comes from the allocated clock line when its value
 * is non-negative. Otherwise the OperationMode option decides, using a fixed 1 or 0 or the
 * counter's top-channel m-value getters.
 */
package com.velrator.cg.components.timer.tau.ip1.tag.calculator;

import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;
import com.velrator.cg.components.timer.tau.ip1.AbstractClockEvaluateLine;
import com.velrator.cg.components.timer.tau.ip1.AbstractExternalEventCounter;
import com.velrator.cg.components.timer.tau.ip1.ClockSelector;

/**
 * TAU0x_CHn_EEC_DRV_CONSTANTS.h: The clock divisor of channel.
 *
 */
public class ExternalEventCounterChannelDivisorTagValueCalculator extends AbstractTagValueCalculator {

	public String getValue() {
		AbstractExternalEventCounter externalEventCounter = (AbstractExternalEventCounter)getTag().getPeers().getAllocatalbe();
		AbstractClockEvaluateLine evaluateLine = externalEventCounter.getAdapter(AbstractClockEvaluateLine.class);
		// Read before the branches because both the negative-value case and the no-line case test
		// it.
		IAllocatableOptionSource source = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
	    IOption operationMode = source.getOption("OperationMode");
		ClockSelector cs  = evaluateLine.getClock();
		String rtnVal = "";
		if (cs != null && cs.getAllocline() != null) {
			if (cs.getAllocline().getNowmvalue() >= 0) {
				// Example: a value of 3 gives (int)Math.pow(2, 3) = 8. Exponents of 31 or more
				// exceed int range, so the cast clamps to Integer.MAX_VALUE.
				rtnVal = integerToHexString((int)Math.pow(2, cs.getAllocline().getNowmvalue()), 4);
			} else {
				if (operationMode != null && !operationMode.isActive("16bits"))
					rtnVal = integerToHexString((int)Math.pow(2, 1), 4);
				else
					rtnVal = integerToHexString((int)Math.pow(2, 0), 4);
			}
		} else {
			// With no allocated line, a present OperationMode with "16bits" inactive uses
			// getMvalOfTopChannel8Bits. A missing option falls to getMvalOfTopChannel.
			if (operationMode != null && !operationMode.isActive("16bits"))
				rtnVal = integerToHexString((int)Math.pow(2, externalEventCounter.getMvalOfTopChannel8Bits()), 4);
			else
				rtnVal = integerToHexString((int)Math.pow(2, externalEventCounter.getMvalOfTopChannel()), 4);
		}
		return rtnVal;
	}
}
