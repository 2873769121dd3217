package com.velrator.cg.components.timer.tau.ip1.tag.calculator;

import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;

/**
 * This class is used to calculate TAG value
 *
 *
 */
public class DelayCountTdrValTagValueCalculator extends AbstractTagValueCalculator {

	/**
	 * This function is used to get TAG String value.
	 */
	@Override
	public String getValue() {
		IAllocatableOptionSource optionSource = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		long reg = optionSource.getOption("DelayTimeValue").getItem("DelayTimeValue").getValue();
		// The full tag is written as four hex digits and the low byte tag as two; any other tag id
		// gives an empty string.
		if(getTag().getId().equals("TAU_TDR_VALUE")){
			return longToHexString(reg,4);
		}else if(getTag().getId().equals("TAU_TDR_VALUE_LOW8BITS")){
			return longToHexString(reg,2);
		}
		return "";
	}

}
