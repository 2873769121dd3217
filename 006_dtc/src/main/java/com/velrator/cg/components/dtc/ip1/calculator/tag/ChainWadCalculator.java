/*
 * Returns "1" or "-1" for one channel from the chainTransfer and controlData options on the parent
 * DTC. Channel 0 looks ahead at later control data, while other channels look at the previous
 * channel's chain transfer and then their own.
 */
package com.velrator.cg.components.dtc.ip1.calculator.tag;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.allocatable.ChannelLevel;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;
import com.velrator.cg.components.dtc.ip1.AbstractDTC;

public class ChainWadCalculator extends AbstractTagValueCalculator {

	@Override
	public String getValue() {
		Allocatable allocatable = getTag().getPeers().getAllocatalbe();
		Allocatable parentAllocatable = allocatable.getParent();
		IAllocatableOptionSource parentOptions = parentAllocatable.getAdapter(IAllocatableOptionSource.class);
		AbstractDTC dtc = (AbstractDTC) parentOptions.getAllocatable();
		String num = allocatable.getChannel(ChannelLevel.LEVEL1);
		// For channel 0 with chainTransfer0 not Enable and no later controlData enabled, no branch
		// assigns this, so null is returned.
		String value = null;
		if (Integer.parseInt(num) == 0) {
			if (!parentOptions.getOption("chainTransfer0").isActive("Enable")) {
				// Look for any later control data that is enabled
				for (int i = 1; Integer.valueOf(num + i) <= dtc.getcontrolcount(); i++) {
					IOption chaincon = parentOptions.getOption("controlData"
							+ (Integer.parseInt(num) + i));
					if (chaincon.isActive("Enable")) {
						value = "-1";
						break;
					}
				}
			} else {
				value = "1";
			}
			if ("0".equals(value)) {
				value = "1";
			}
		} else {
			// A channel reached by the previous channel's chain transfer gets "-1" whatever its
			// own setting.
			if (parentOptions.getOption("chainTransfer" + (Integer.parseInt(num) - 1)).isActive("Enable")) {
				value = "-1";
			} else if (Integer.parseInt(num) < dtc.getcontrolcount()
					&& parentOptions.getOption("chainTransfer" + num).isActive("Enable")) {
				value = "1";
			} else {
				value = "-1";
			}
		}
		return value;
	}

}
