package com.velrator.cg.components.timer.tau.ip1.tag.calculator;

import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;

/**
 * This class is used to calculate TAG value
 *
 *
 */
public class DividerTdrValTagValueCalculator extends AbstractTagValueCalculator {

	/**
	 * This function is used to get TAG String value.
	 */
	@Override
	public String getValue() {
		IAllocatableOptionSource optionSource = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		// The divider value is written as four hex digits, so 255 becomes 00FF.
		long reg = optionSource.getOption("DividerValue").getItem("DividerValue").getValue();
		return longToHexString(reg,4);
	}

}
