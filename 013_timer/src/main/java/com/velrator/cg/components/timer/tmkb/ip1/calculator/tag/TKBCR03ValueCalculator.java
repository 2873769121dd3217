package com.velrator.cg.components.timer.tmkb.ip1.calculator.tag;

import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;
import com.velrator.cg.components.timer.tmkb.ip1.allocatable.AbstractGenerate;

/**
 * Produces the hex text for the TKBCR03 value, passing 4 as the width. With "standMode1" active on
 * the parent's "tmkbOption", the value comes from the allocatable's getTkbcr03(). Otherwise it is
 * the "tkbcrInput3Value" item.
 */
public class TKBCR03ValueCalculator extends AbstractTagValueCalculator {

	public TKBCR03ValueCalculator() {
	}

	@Override
	public String getValue() {
		IAllocatableOptionSource optionSourceParent = getTag().getPeers().getAllocatalbe().getParent().getAdapter(IAllocatableOptionSource.class);
		IAllocatableOptionSource optionSource = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		IOption parent = optionSourceParent.getOption("tmkbOption");
		// This cast runs before the mode check, so the allocatable must be an AbstractGenerate
		// even when its getTkbcr03() result is not used.
		AbstractGenerate generate = (AbstractGenerate) getTag().getPeers().getAllocatalbe();

		if (parent.isActive("standMode1")) {
			return longToHexString(generate.getTkbcr03(), 4);
		}

		IOption option = optionSource.getOption("tkbcrInput3");
		long value = option.getItem("tkbcrInput3Value").getValue();
		return longToHexString(value, 4);
	}

}
