/*
 * Returns the multi-PWM slave's "dutyValue" option item, read through the allocatable's
 * option-source adapter and formatted by longToHexString with width 4.
 */
package com.velrator.cg.components.timer.tau.ip1.tag.calculator;

import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;

public class MultiPWMSlvTdrValTagValueCalculator extends AbstractTagValueCalculator
{

	@Override
	public String getValue() 
	{
		IAllocatableOptionSource optSource = this.getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		long reg = optSource.getOption("dutyValue").getItem("dutyValue").getValue();
		return this.longToHexString(reg, 4);
	}

}
