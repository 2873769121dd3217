/*
 * Produces the hex text for the TKBCR00 value, passing 4 as the width. When the parent's
 * "tmkbOption" has "standMode1" active, the value is "pulseInputValue" from the "pulseInput"
 * option. Otherwise it is "tkbcrInput0Value" from the "tkbcrInput0" option.
 */
package com.velrator.cg.components.timer.tmkb.ip1.calculator.tag;

import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;

public class TKBCR00ValueCalculator extends AbstractTagValueCalculator {

	public TKBCR00ValueCalculator() {
	}

	@Override
	public String getValue() {
		IAllocatableOptionSource optionSourceParent = getTag().getPeers().getAllocatalbe().getParent().getAdapter(IAllocatableOptionSource.class);
		IAllocatableOptionSource optionSource = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		IOption parent = optionSourceParent.getOption("tmkbOption");

		// The mode is held on the parent allocatable, but both value items are read from the tag's
		// own allocatable.
		if (parent.isActive("standMode1")) {
			IOption option = optionSource.getOption("pulseInput");
			long value = option.getItem("pulseInputValue").getValue();
			return longToHexString(value, 4);
		}

		IOption option = optionSource.getOption("tkbcrInput0");
		long value = option.getItem("tkbcrInput0Value").getValue();
		return longToHexString(value, 4);
	}

}
