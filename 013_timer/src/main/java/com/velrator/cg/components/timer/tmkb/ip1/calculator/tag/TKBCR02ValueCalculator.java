package com.velrator.cg.components.timer.tmkb.ip1.calculator.tag;

import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;

/**
 * Produces the hex text for the TKBCR02 value, passing 4 as the width. With "standMode1" active on
 * the parent's "tmkbOption", it uses "delayInput1Value" capped at 65535. Otherwise it uses
 * "tkbcrInput2Value" unchanged.
 */
public class TKBCR02ValueCalculator extends AbstractTagValueCalculator {

	public TKBCR02ValueCalculator() {
	}

	@Override
	public String getValue() {
		
		IAllocatableOptionSource optionSourceParent = getTag().getPeers().getAllocatalbe().getParent().getAdapter(IAllocatableOptionSource.class);
		IAllocatableOptionSource optionSource = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		IOption parent = optionSourceParent.getOption("tmkbOption");

		if (parent.isActive("standMode1")) {
			IOption option = optionSource.getOption("delayInput1");
			long value = option.getItem("delayInput1Value").getValue();
			// Caps the delay at 65535 (0xFFFF). For example, 70000 becomes 65535 before
			// formatting. Only this branch applies the cap.
			value = value > 65535 ? 65535 : value;
			return longToHexString(value, 4);
		}

		IOption option = optionSource.getOption("tkbcrInput2");
		long value = option.getItem("tkbcrInput2Value").getValue();
		return longToHexString(value, 4);
	}

}
