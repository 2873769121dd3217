/*
 * Maps the "low" or "high" choice of the TRDIOB1InitialLevel option to a TRDIOB1 initial-output
 * constant name. The high name differs from the TRDIOB0 one in both pin and prefix, and an empty
 * string is returned when neither choice is active.
 */
package com.velrator.cg.components.timer.tmrd.ip1.tag.calculate;

import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;

public class TRDIOB1InitialOutputTagCalculator extends AbstractTagValueCalculator{

	@Override
	public String getValue() {
		IAllocatableOptionSource optionSource = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		IOption optAIOB1InitLevel = optionSource.getOption("TRDIOB1InitialLevel");
		String strTmp = "";
		if(optAIOB1InitLevel.isActive("low"))
		{
			strTmp =  "_00_TMRD_TRDIOB1_INITIAL_OUTPUT_L";
		}
		else if(optAIOB1InitLevel.isActive("high"))
		{
			strTmp = "_20_TMRD_TRDIOB1_INITIAL_OUTPUT_H";
		}
		return strTmp;
	}

}
