/*
 * Reads the "cycleValue" item of the channel's "cycleValue" option through the option-source
 * adapter. It returns that long formatted by longToHexString with width 4 as this tag's value.
 */
package com.velrator.cg.components.timer.tau.ip1.tag.calculator;

import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;

public class PWMMstTdrValTagValueCalculator extends AbstractTagValueCalculator {

	@Override
	public String getValue() {
		IAllocatableOptionSource optSource = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		long reg = optSource.getOption("cycleValue").getItem("cycleValue").getValue();
	    return longToHexString(reg, 4);
	}

}
