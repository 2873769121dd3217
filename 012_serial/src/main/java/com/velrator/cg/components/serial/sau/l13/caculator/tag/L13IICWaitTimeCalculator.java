/*
 * Computes a tag value as ceil((fCLK*5-8)/12), at least 1, from the fCLK input socket of the tag's
 * peer allocatable.
 */
package com.velrator.cg.components.serial.sau.l13.caculator.tag;

import com.velrator.cg.components.codegenerator.iosocket.IInputSocket;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;

public class L13IICWaitTimeCalculator extends AbstractTagValueCalculator {
	@Override
	public String getValue() {
		IAllocatableOptionSource optSource = getTag().getPeers().getAllocatalbe()
				.getAdapter(IAllocatableOptionSource.class);
		IInputSocket  inputClock = optSource.getInputSocket("fCLK");
		double fclk = (Double) inputClock.getValue();
		// With fCLK 32 this is ceil(152/12) = 13. With fCLK 1 it is ceil(-3/12), which casts to 0
		// and is raised to 1.
		int waittime = (int) Math.ceil(((fclk * 5.0)-8.0)/12);
		if(waittime<1) {
			waittime = 1;
		}
		return String.valueOf(waittime);
	}
}
