/*
 * Emits the block size from the allocatable's own options as hex, halving it when the transfer
 * size is sixteen-bit.
 */
package com.velrator.cg.components.dtc.ip1.calculator.tag;

import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;

public class DTCBlockSizeCalculator extends AbstractTagValueCalculator {
	@Override
	public String getValue() {
		IAllocatableOptionSource optionSource = getTag().getPeers().getAllocatalbe()
				.getAdapter(IAllocatableOptionSource.class);
		long value = optionSource.getOption("blockSizeInput").getItem("blockSizeInputValue").getValue();
		if (optionSource.getOption("transferDataSizeSetting").isActive("sixteenBit")) {
			// Integer division: a block size of 7 in sixteen-bit mode becomes 3.
			value = value / 2;
		}
		return longToHexString(value, 2);
	}
}
