package com.velrator.cg.components.timer.tmkb.ip1.calculator.tag;

import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;

/**
 * Produces the hex text for the TKBCR01 value, passing 4 as the width. With "standMode1" active on
 * the parent's "tmkbOption", it uses "dutyInput0Value"; otherwise it uses "tkbcrInput1Value". Both
 * items come from the tag's own allocatable.
 */
public class TKBCR01ValueCalculator extends AbstractTagValueCalculator {

	public TKBCR01ValueCalculator() {
	}

	@Override
	public String getValue() {
		IAllocatableOptionSource optionSourceParent = getTag().getPeers().getAllocatalbe().getParent().getAdapter(IAllocatableOptionSource.class);
		IAllocatableOptionSource optionSource = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		IOption parent = optionSourceParent.getOption("tmkbOption");

		// In "standMode1" this register carries the duty input rather than a direct register
		// entry.
		if (parent.isActive("standMode1")) {
			IOption option = optionSource.getOption("dutyInput0");
			long value = option.getItem("dutyInput0Value").getValue();
			return longToHexString(value, 4);
		}

		IOption option = optionSource.getOption("tkbcrInput1");
		long value = option.getItem("tkbcrInput1Value").getValue();
		return longToHexString(value, 4);
	}

}
