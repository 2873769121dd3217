/*
 * Translates the TRDIOB0Cutoff option into a forced-cutoff constant name. It tests the choices
 * "disable", "impedance", "low" and "high" in that order and returns the name for the first active
 * one.
 */
package com.velrator.cg.components.timer.tmrd.ip1.tag.calculate;

import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;

public class TRDIOB0CutoffTagCalculator extends AbstractTagValueCalculator{

	@Override
	public String getValue() {
		IAllocatableOptionSource optionSource = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		IOption optAIOB0Cutoff = optionSource.getOption("TRDIOB0Cutoff");
		// Returned empty if none of the four choices is active, so the caller gets no constant
		// name.
		String strTmp = "";
		if(optAIOB0Cutoff.isActive("disable"))
		{
			strTmp =  "_00_TMRD_TRDIOB_FORCEDCUTOFF_DISABLE";
		}
		else if(optAIOB0Cutoff.isActive("impedance"))
		{
			strTmp = "_10_TMRD_TRDIOB_HIGHIMPEDANCE_OUTPUT";
		}
		else if(optAIOB0Cutoff.isActive("low"))
		{
			strTmp = "_20_TMRD_TRDIOB_LOW_OUTPUT";
		}
		else if(optAIOB0Cutoff.isActive("high"))
		{
			strTmp = "_30_TMRD_TRDIOB_HIGH_OUTPUT";
		}
		return strTmp;
	}

}
