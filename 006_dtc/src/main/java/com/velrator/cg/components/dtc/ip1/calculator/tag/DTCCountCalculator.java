/*
 * Emits a channel's transfer count as hex. A channel reached by the previous channel's chain
 * transfer takes its count from the nearest earlier enabled control data; any other channel uses
 * its own countInput.
 */
package com.velrator.cg.components.dtc.ip1.calculator.tag;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.allocatable.ChannelLevel;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;

public class DTCCountCalculator extends AbstractTagValueCalculator {
	@Override
	public String getValue() {
		// optionSource holds this channel's own options; parentOptions below holds the options of
		// its parent DTC.
		IAllocatableOptionSource optionSource = getTag().getPeers().getAllocatalbe()
				.getAdapter(IAllocatableOptionSource.class);
		Allocatable allocatable = getTag().getPeers().getAllocatalbe();
		Allocatable parentAllocatable = allocatable.getParent();
		IAllocatableOptionSource parentOptions = parentAllocatable.getAdapter(IAllocatableOptionSource.class);
		String num = allocatable.getChannel(ChannelLevel.LEVEL1);
		int intNum = Integer.parseInt(num);
		// Example: channel 3 with chainTransfer2 Enable goes to judgeCount; channel 0 always reads
		// its own count.
		if (intNum > 0 && parentOptions.getOption("chainTransfer" + (intNum - 1)).isActive("Enable")) {
			return judgeCount(intNum, parentOptions, parentAllocatable);
		} else {
			long value = optionSource.getOption("countInput").getItem("countInputValue").getValue();
			return longToHexString(value, 2);
		}
	}

	/**
	 * Walks backward from intNum-1 to 0 and reads the count from the first child "DTCD"+i whose
	 * controlData option is Enable.
	 */
	protected String judgeCount(int intNum, IAllocatableOptionSource parentOptions, Allocatable parentAllocatable) {
		String result = "";
		IOption chaini;
		// Use the count of the nearest preceding enabled control data
		for (int i = intNum - 1; i >= 0; i--) {
			chaini = parentOptions.getOption("controlData" + i);
			if (chaini.isActive("Enable")) {
				// A child with this name must exist for each enabled index, since getChild's
				// result is used without a check.
				IAllocatableOptionSource childAllocatablesource = parentAllocatable.getChild("DTCD" + i)
						.getAdapter(IAllocatableOptionSource.class);
				long value = childAllocatablesource.getOption("countInput").getItem("countInputValue").getValue();
				result = longToHexString(value, 2);
				break;
			}
		}
		// If no earlier control data is enabled, the empty string is returned.
		return result;
	}
}
