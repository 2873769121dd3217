/*
 * Returns the display-pattern constant name for the displayDataArea option, testing
 * aPatternAreaData, then bPatternAreaData, then blinkDisplay; the first active one decides.
 */
package com.velrator.cg.components.display.lcd.l12.tag.calculate;

import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;

public class DisplayPatternCalculator extends AbstractTagValueCalculator {

	public DisplayPatternCalculator(){
		
	}
	
	@Override
	public String getValue() {
		String res = null;
		IAllocatableOptionSource optionSource = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		
		if (optionSource.getOption("displayDataArea").isActive("aPatternAreaData"))
		{
			res = "_00_LCD_DISPLAY_PATTERN_A";
		}
		else if (optionSource.getOption("displayDataArea").isActive("bPatternAreaData"))
		{
			res = "_08_LCD_DISPLAY_PATTERN_B";
		}
		else if (optionSource.getOption("displayDataArea").isActive("blinkDisplay"))
		{
			res = "_10_LCD_DISPLAY_PATTERN_AB";
		}		
		// Null when none of the three items is active, so any other data-area setting gives the
		// tag no value.
		return res;
	}

}
