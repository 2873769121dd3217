/*
 * Translates the TRDIOB0ActiveLevel option into an active-level constant name by checking isActive
 * on "low" and then "high". The returned names carry no pin number, and an empty string comes back
 * when neither choice is active.
 */
package com.velrator.cg.components.timer.tmrd.ip1.tag.calculate;

import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;

public class TRDIOB0ActiveLevelTagCalculator extends AbstractTagValueCalculator{

	@Override
	public String getValue() {
		IAllocatableOptionSource optionSource = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		IOption optAIOB0OutputLevel = optionSource.getOption("TRDIOB0ActiveLevel");
		String strTmp = "";
		if(optAIOB0OutputLevel.isActive("low"))
		{
			strTmp =  "_00_TMRD_TRDIOB_OUTPUT_ACTIVE_L";
		}
		else if(optAIOB0OutputLevel.isActive("high"))
		{
			strTmp = "_01_TMRD_TRDIOB_OUTPUT_ACTIVE_H";
		}
		return strTmp;
	}

}
