/*
 * Maps the displayMode and timeSlices options to the display-mode constant name for the generated
 * code, and returns null when neither handled displayMode item is active.
 */
package com.velrator.cg.components.display.lcd.l12.tag.calculate;

import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;

public class DisplayModeCalculator extends AbstractTagValueCalculator {

	public DisplayModeCalculator()
	{
		
	}
	
	@Override
	public String getValue() {
		String res = null;
		String value0 = "LCD_DISPLAY_TIMES";
		IAllocatableOptionSource optionSource = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		// staticMode is tested first, so it takes precedence if numberOfTimeslices also reports
		// active.
		if (optionSource.getOption("displayMode").isActive("staticMode"))
		{
			res = "_00_LCD_DISPLAY_STATIC";	
		}
		else if (optionSource.getOption("displayMode").isActive("numberOfTimeslices"))
		{
			res = value0;
			if (optionSource.getOption("timeSlices").isActive("timeSlice8_4"))
			{
				res = "_16_LCD_DISPLAY_MODE0";
			}
			else if (optionSource.getOption("timeSlices").isActive("timeSlice4_3"))
			{
				res = "_0D_LCD_DISPLAY_MODE1";
			}
			else if (optionSource.getOption("timeSlices").isActive("timeSlice3_3"))
			{
				res = "_09_LCD_DISPLAY_MODE2";
			}
			else if (optionSource.getOption("timeSlices").isActive("timeSlice3_2"))
			{
				res = "_08_LCD_DISPLAY_MODE3";
			}
			else 
			{
				// Any time-slice setting other than the four named ones falls through to MODE4, so
				// this branch never leaves res null.
				res = "_04_LCD_DISPLAY_MODE4";
			}
		}
		return res;
	}

}
