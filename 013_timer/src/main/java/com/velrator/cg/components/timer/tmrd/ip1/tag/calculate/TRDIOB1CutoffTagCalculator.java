/*
 * Maps the TRDIOB1Cutoff option to one of the four shared TRDIOB forced-cutoff constant names,
 * checking "disable", "impedance", "low" and "high" in that order, the same as for TRDIOB0.
 */
package com.velrator.cg.components.timer.tmrd.ip1.tag.calculate;

import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;

public class TRDIOB1CutoffTagCalculator extends AbstractTagValueCalculator{

	@Override
	public String getValue() {
		IAllocatableOptionSource optionSource = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		IOption optAIOB1Cutoff = optionSource.getOption("TRDIOB1Cutoff");
		// The result stays empty when none of the four choices is active.
		String strTmp = "";
		if(optAIOB1Cutoff.isActive("disable"))
		{
			strTmp =  "_00_TMRD_TRDIOB_FORCEDCUTOFF_DISABLE";
		}
		else if(optAIOB1Cutoff.isActive("impedance"))
		{
			strTmp = "_10_TMRD_TRDIOB_HIGHIMPEDANCE_OUTPUT";
		}
		else if(optAIOB1Cutoff.isActive("low"))
		{
			strTmp = "_20_TMRD_TRDIOB_LOW_OUTPUT";
		}
		else if(optAIOB1Cutoff.isActive("high"))
		{
			strTmp = "_30_TMRD_TRDIOB_HIGH_OUTPUT";
		}
		return strTmp;
	}

}
