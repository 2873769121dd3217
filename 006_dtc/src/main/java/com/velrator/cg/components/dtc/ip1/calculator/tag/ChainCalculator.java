/*
 * Returns "1" or "-1" for one channel, using chain and control-data options stored on the parent
 * allocatable and keyed by the channel's level-1 number.
 */
package com.velrator.cg.components.dtc.ip1.calculator.tag;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.allocatable.ChannelLevel;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;

public class ChainCalculator extends AbstractTagValueCalculator {
	@Override
	public String getValue() {
		Allocatable allocatable = getTag().getPeers().getAllocatalbe();
		Allocatable parentAllocatable = allocatable.getParent();
		IAllocatableOptionSource parentOptions = parentAllocatable.getAdapter(IAllocatableOptionSource.class);
		String num = allocatable.getChannel(ChannelLevel.LEVEL1);
		// The previous channel's chainTransfer option is looked up before the channel-0 test, so
		// for channel 0 the key built is "chainTransfer-1".
		IOption chain = parentOptions.getOption("chainTransfer" + (Integer.parseInt(num) - 1));
		IOption chaincon = parentOptions.getOption("controlData" + num);
		String value;
		if (Integer.parseInt(num) == 0) {
			value = "1";
		} else if (chaincon.isActive("Enable") && chain.isActive("Disable")) {
			value = "1";
		} else {
			value = "-1";
		}
		return value;
	}
}
