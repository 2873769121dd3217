/*
 * Formats the "SquareWave" option item as this tag's value, choosing the hex width by tag ID.
 */
package com.velrator.cg.components.timer.tau.ip1.tag.calculator;

import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;

public class SquareWaveTdrValTagValueCalculator extends AbstractTagValueCalculator {

	@Override
	public String getValue() {
		IAllocatableOptionSource optionSource = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		long reg = optionSource.getOption("SquareWave").getItem("SquareWave").getValue();
		// "TAU_TDR_VALUE" uses width 4 and "TAU_TDR_VALUE_LOW8BITS" uses width 2. Any other tag ID
		// yields an empty string, although the option value has already been read.
		if (this.getTag().getId().equals("TAU_TDR_VALUE"))
	    	return longToHexString(reg, 4);		//16bits for TDR
		else if (this.getTag().getId().equals("TAU_TDR_VALUE_LOW8BITS"))
			return longToHexString(reg, 2);		//low 8bits for TDR
		else
			return "";
	}

}
