/*
 * Returns the IMIB enable constant only when both the TRDIOB1Output option and the
 * interruptCompareB1 option are active as "enable"; any other combination gives the disable
 * constant.
 */
package com.velrator.cg.components.timer.tmrd.ip1.tag.calculate;

import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;

public class INTB1TagCalculator  extends AbstractTagValueCalculator {

	@Override
	public String getValue()
	{
		IAllocatableOptionSource allocatalbeOption = getTag().getPeers().
				getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		
		IOption chkTRDGRB1 = allocatalbeOption.getOption("TRDIOB1Output");
		
		IOption intB1 = allocatalbeOption.getOption("interruptCompareB1");
		
		
		String tagValue = "";
		
		// The output check comes first, so the interrupt setting is ignored while TRDIOB1Output is
		// not enabled.
		if (chkTRDGRB1.isActive("enable"))
		{
			if (intB1.isActive("enable"))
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
