/*
 * Computes a tag value as ceil((fCLK*20-8)/12), at least 1, from the fCLK input socket of the
 * tag's peer allocatable.
 */
package com.velrator.cg.components.serial.sau.l13.caculator.tag;

import com.velrator.cg.components.codegenerator.iosocket.IInputSocket;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;

public class L13IICWaitTime2Calculator extends AbstractTagValueCalculator {
	@Override
	public String getValue() {
		IAllocatableOptionSource optSource = getTag().getPeers().getAllocatalbe()
				.getAdapter(IAllocatableOptionSource.class);
		IInputSocket  inputClock = optSource.getInputSocket("fCLK");
		double fclk = (Double) inputClock.getValue();
		// With fCLK 32 this is ceil(632/12) = 53. With fCLK 0.3 it is ceil(-2/12), which casts to
		// 0 and is raised to 1.
		int waittime2 = (int) Math.ceil(((fclk * 20.0)-8.0)/12);
		if(waittime2<1) {
			waittime2 = 1;
		}
		return String.valueOf(waittime2);
	}
}
