/*
 * Maps the "low" or "high" choice of the TRDIOB0InitialLevel option to a TRDIOB0 initial-output
 * constant name, or to an empty string when neither is active. Unlike the active-level and cutoff
 * names, these names carry the pin number.
 */
package com.velrator.cg.components.timer.tmrd.ip1.tag.calculate;

import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;

public class TRDIOB0InitialOutputTagCalculator extends AbstractTagValueCalculator{

	@Override
	public String getValue() {
		IAllocatableOptionSource optionSource = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		IOption optAIOB0InitLevel = optionSource.getOption("TRDIOB0InitialLevel");
		String strTmp = "";
		if(optAIOB0InitLevel.isActive("low"))
		{
			strTmp =  "_00_TMRD_TRDIOB0_INITIAL_OUTPUT_L";
		}
		else if(optAIOB0InitLevel.isActive("high"))
		{
			strTmp = "_02_TMRD_TRDIOB0_INITIAL_OUTPUT_H";
		}
		return strTmp;
	}

}
