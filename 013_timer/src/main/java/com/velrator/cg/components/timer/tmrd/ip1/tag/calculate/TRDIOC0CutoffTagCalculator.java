/*
 * Maps the TRDIOC0Cutoff option to a TRDIOC forced-cutoff constant name by testing "disable",
 * "impedance", "low" and "high" in that order. The four choices match the TRDIOB cutoff set, but
 * the names use their own prefixes.
 */
package com.velrator.cg.components.timer.tmrd.ip1.tag.calculate;

import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;

public class TRDIOC0CutoffTagCalculator extends AbstractTagValueCalculator{

	@Override
	public String getValue() {
		IAllocatableOptionSource optionSource = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		IOption optAIOC0Cutoff = optionSource.getOption("TRDIOC0Cutoff");
		// An empty string is returned when no choice is active.
		String strTmp = "";
		if(optAIOC0Cutoff.isActive("disable"))
		{
			strTmp =  "_00_TMRD_TRDIOC_FORCEDCUTOFF_DISABLE";
		}
		else if(optAIOC0Cutoff.isActive("impedance"))
		{
			strTmp = "_04_TMRD_TRDIOC_HIGHIMPEDANCE_OUTPUT";
		}
		else if(optAIOC0Cutoff.isActive("low"))
		{
			strTmp = "_08_TMRD_TRDIOC_LOW_OUTPUT";
		}
		else if(optAIOC0Cutoff.isActive("high"))
		{
			strTmp = "_0C_TMRD_TRDIOC_HIGH_OUTPUT";
		}
		return strTmp;
	}

}
