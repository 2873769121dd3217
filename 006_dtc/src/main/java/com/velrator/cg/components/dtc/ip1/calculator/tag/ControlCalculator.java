/*
 * Returns "-1" for a channel that the previous channel chains into, and "1" otherwise.
 */
package com.velrator.cg.components.dtc.ip1.calculator.tag;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.allocatable.ChannelLevel;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;

public class ControlCalculator extends AbstractTagValueCalculator {
	@Override
	public String getValue() {
		Allocatable allocatable = getTag().getPeers().getAllocatalbe();
		Allocatable parentAllocatable = allocatable.getParent();
		IAllocatableOptionSource parentOptions = parentAllocatable.getAdapter(IAllocatableOptionSource.class);
		String num = allocatable.getChannel(ChannelLevel.LEVEL1);
		String value;
		// The short-circuit means channel 0 never looks up "chainTransfer-1" and always gets "1";
		// channel N above 0 gets "-1" when chainTransfer(N-1) is Enable.
		if (Integer.parseInt(num) > 0
				&& parentOptions.getOption("chainTransfer" + (Integer.parseInt(num) - 1)).isActive("Enable")) {
			value = "-1";
		} else {
			value = "1";
		}
		return value;
	}
}
