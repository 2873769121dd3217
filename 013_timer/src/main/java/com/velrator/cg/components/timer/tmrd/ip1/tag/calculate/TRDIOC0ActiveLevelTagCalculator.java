/*
 * Maps the "low" or "high" choice of the TRDIOC0ActiveLevel option to a TRDIOC active-level
 * constant name through isActive. It returns an empty string when neither choice is active.
 */
package com.velrator.cg.components.timer.tmrd.ip1.tag.calculate;

import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;

public class TRDIOC0ActiveLevelTagCalculator extends AbstractTagValueCalculator{

	@Override
	public String getValue() {
		IAllocatableOptionSource optionSource = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		IOption optAIOC0OutputLevel = optionSource.getOption("TRDIOC0ActiveLevel");
		String strTmp = "";
		if(optAIOC0OutputLevel.isActive("low"))
		{
			strTmp =  "_00_TMRD_TRDIOC_OUTPUT_ACTIVE_L";
		}
		else if(optAIOC0OutputLevel.isActive("high"))
		{
			strTmp = "_02_TMRD_TRDIOC_OUTPUT_ACTIVE_H";
		}
		return strTmp;
	}

}
