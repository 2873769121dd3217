/*
 * Computes a wait count from fCLK as ceil((fCLK × 5 − 8) / 12), never below 1; fCLK 32 gives
 * ceil(12.67) = 13.
 */
package com.velrator.cg.components.serial.sau.ip1.calculator.tag;

import com.velrator.cg.components.codegenerator.iosocket.IInputSocket;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;

public class IICWaitTimeCalculator extends AbstractTagValueCalculator {
	@Override
	public String getValue() {
		IAllocatableOptionSource optSource = this
				.getTag().getPeers().getAllocatalbe()
				.getAdapter(IAllocatableOptionSource.class);
		IInputSocket inputClock = optSource
				.getInputSocket("fCLK");
		double fclk = (double) inputClock.getValue();
		int waittime = (int) (Math.ceil(((fclk * 5 - 8) / 12)));
		// fCLK 1 gives ceil(−0.25) = 0, so the count is raised to 1.
		if(waittime<1){
			waittime=1;
		}
		return String.valueOf(waittime);
	}
}
