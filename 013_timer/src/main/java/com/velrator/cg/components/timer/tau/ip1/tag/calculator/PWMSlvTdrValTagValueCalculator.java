/*
 * Returns the slave's "dutyValue" option item, read through the option-source adapter and
 * formatted by longToHexString with width 4. It mirrors the master calculator, which reads
 * "cycleValue" instead.
 */
package com.velrator.cg.components.timer.tau.ip1.tag.calculator;

import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;

public class PWMSlvTdrValTagValueCalculator extends AbstractTagValueCalculator {

	@Override
	public String getValue() {
		IAllocatableOptionSource optSource = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		long reg = optSource.getOption("dutyValue").getItem("dutyValue").getValue();
	    return longToHexString(reg, 4);
	}

}
