/*
 * Computes a wait count from fCLK as ceil((fCLK × 20 − 8) / 12), never below 1; fCLK 32 gives
 * ceil(52.67) = 53.
 */
package com.velrator.cg.components.serial.sau.ip1.calculator.tag;

import com.velrator.cg.components.codegenerator.iosocket.IInputSocket;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;

public class IICWaitTime2Calculator extends AbstractTagValueCalculator {
	@Override
	public String getValue() {
		IAllocatableOptionSource optSource = this
				.getTag().getPeers().getAllocatalbe()
				.getAdapter(IAllocatableOptionSource.class);
		IInputSocket inputClock = optSource
				.getInputSocket("fCLK");
		double fclk = (double) inputClock.getValue();
		int waittime2 = (int) (Math.ceil(((fclk * 20 - 8) / 12)));
		// Small fCLK drives the formula to zero or below, e.g. fCLK 0 gives ceil(−0.67) = 0, so
		// the count is clamped to 1.
		if (waittime2 < 1) {
			waittime2 = 1;
		}
		return String.valueOf(waittime2);
	}
}
