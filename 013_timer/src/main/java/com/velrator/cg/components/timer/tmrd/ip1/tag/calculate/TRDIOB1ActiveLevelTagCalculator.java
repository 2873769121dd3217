/*
 * Maps the TRDIOB1ActiveLevel option to one of the shared TRDIOB active-level constant names, the
 * same two strings the TRDIOB0 calculator returns. The empty string is returned when neither "low"
 * nor "high" is active.
 */
package com.velrator.cg.components.timer.tmrd.ip1.tag.calculate;

import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;

public class TRDIOB1ActiveLevelTagCalculator extends AbstractTagValueCalculator{

	@Override
	public String getValue() {
		IAllocatableOptionSource optionSource = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		IOption optAIOB1OutputLevel = optionSource.getOption("TRDIOB1ActiveLevel");
		String strTmp = "";
		if(optAIOB1OutputLevel.isActive("low"))
		{
			strTmp =  "_00_TMRD_TRDIOB_OUTPUT_ACTIVE_L";
		}
		else if(optAIOB1OutputLevel.isActive("high"))
		{
			strTmp = "_01_TMRD_TRDIOB_OUTPUT_ACTIVE_H";
		}
		return strTmp;
	}

}
