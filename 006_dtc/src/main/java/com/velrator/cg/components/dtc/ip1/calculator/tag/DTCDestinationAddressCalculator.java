/*
 * Emits the destination address from the allocatable's own options as a hex string.
 */
package com.velrator.cg.components.dtc.ip1.calculator.tag;

import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;

public class DTCDestinationAddressCalculator extends AbstractTagValueCalculator {

	@Override
	public String getValue() {
		IAllocatableOptionSource optionSource = getTag().getPeers().getAllocatalbe()
				.getAdapter(IAllocatableOptionSource.class);
		long value = optionSource.getOption("destinationAddressInput").getItem("destinationAddressInputValue")
				.getValue();
		// Same conversion as the source address, with width 4 rather than the 2 used for counts.
		return longToHexString(value, 4);
	}
}
