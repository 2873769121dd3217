/*
 * Returns the IMIB enable constant only when both the TRDIOB0Output option and the
 * interruptCompareB0 option are active as "enable"; any other combination gives the disable
 * constant.
 */
package com.velrator.cg.components.timer.tmrd.ip1.tag.calculate;

import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;

public class INTB0TagCalculator extends AbstractTagValueCalculator {

	@Override
	public String getValue() 
	{
		IAllocatableOptionSource allocatalbeOption = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		
		IOption chkTRDGRB0 = allocatalbeOption.getOption("TRDIOB0Output");
		
		IOption intB0 = allocatalbeOption.getOption("interruptCompareB0");
	
		String tagValue = "";
		// The output check comes first, so the interrupt setting is ignored while TRDIOB0Output is
		// not enabled.
		if (chkTRDGRB0.isActive("enable"))
		{
			if (intB0.isActive("enable"))
			{
				tagValue = "_02_TMRD_IMIB_ENABLE";
			}
			else
			{
				tagValue = "_00_TMRD_IMIB_DISABLE";
			}
		}
		else
		{
			tagValue = "_00_TMRD_IMIB_DISABLE";
		}
		return tagValue;
	}
}
