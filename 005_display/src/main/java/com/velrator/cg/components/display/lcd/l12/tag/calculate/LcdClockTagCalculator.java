/*
 * Chooses the LCD clock constant name from the sourceClockSelect and lcdclSelect options. The
 * clock source picks one of two lookup tables, and within that table the first active lcdclSelect
 * item in listed order picks the string. As a result, the same item can map to different strings
 * depending on the source, and nothing is kept between calls.
 */
package com.velrator.cg.components.display.lcd.l12.tag.calculate;

import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;

public class LcdClockTagCalculator extends AbstractTagValueCalculator {

	public LcdClockTagCalculator() {
	}

	/* (non-Javadoc)
	 * @see com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator#getValue()
	 */
	@Override
	public String getValue() {
		IAllocatableOptionSource optionSource = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		String res = null;
		// The FMAIN table applies only when neither fIL nor fSUB is active; either of those sends
		// control to the else branch.
		if ( !(optionSource.getOption("sourceClockSelect").isActive("fIL")) &&  !(optionSource.getOption("sourceClockSelect").isActive("fSUB")) ){
		
  	    // Covers lcdclClockItem8 through lcdclClockItem19, so lower items leave res null here. For
  	    // example, lcdclClockItem9 with a source other than fIL or fSUB yields
  	    // "_12_LCD_CLOCK_FMAIN_9".
  	    if (optionSource.getOption("lcdclSelect").isActive("lcdclClockItem8")){res = "_11_LCD_CLOCK_FMAIN_8";}
  	    else if (optionSource.getOption("lcdclSelect").isActive("lcdclClockItem9")){res = "_12_LCD_CLOCK_FMAIN_9";}
  	    else if (optionSource.getOption("lcdclSelect").isActive("lcdclClockItem10")){res = "_13_LCD_CLOCK_FMAIN_10";}
  	    else if (optionSource.getOption("lcdclSelect").isActive("lcdclClockItem11")){res = "_14_LCD_CLOCK_FMAIN_11";}
  	    else if (optionSource.getOption("lcdclSelect").isActive("lcdclClockItem12")){res = "_15_LCD_CLOCK_FMAIN_12";}
  	    else if (optionSource.getOption("lcdclSelect").isActive("lcdclClockItem13")){res = "_16_LCD_CLOCK_FMAIN_13";}
  	    else if (optionSource.getOption("lcdclSelect").isActive("lcdclClockItem14")){res = "_17_LCD_CLOCK_FMAIN_14";}
  	    else if (optionSource.getOption("lcdclSelect").isActive("lcdclClockItem15")){res = "_18_LCD_CLOCK_FMAIN_15";}
  	    else if (optionSource.getOption("lcdclSelect").isActive("lcdclClockItem16")){res = "_19_LCD_CLOCK_FMAIN_16";}
  	    else if (optionSource.getOption("lcdclSelect").isActive("lcdclClockItem17")){res = "_1A_LCD_CLOCK_FMAIN_17";}
  	    else if (optionSource.getOption("lcdclSelect").isActive("lcdclClockItem18")){res = "_1B_LCD_CLOCK_FMAIN_18";}
  	    else if (optionSource.getOption("lcdclSelect").isActive("lcdclClockItem19")){res = "_2B_LCD_CLOCK_FMAIN_19";}		  	    
		
		
		}else {
			// Covers lcdclClockItem2 through lcdclClockItem10, so items 11 and above return null
			// under fIL or fSUB. Here the same lcdclClockItem9 yields "_08_LCD_CLOCK_FSUB_FIL_9".
			if (optionSource.getOption("lcdclSelect").isActive("lcdclClockItem2")){res = "_01_LCD_CLOCK_FSUB_FIL_2";}
			else if (optionSource.getOption("lcdclSelect").isActive("lcdclClockItem3")){res = "_02_LCD_CLOCK_FSUB_FIL_3";}
			else if (optionSource.getOption("lcdclSelect").isActive("lcdclClockItem4")){res = "_03_LCD_CLOCK_FSUB_FIL_4";}
			else if (optionSource.getOption("lcdclSelect").isActive("lcdclClockItem5")){res = "_04_LCD_CLOCK_FSUB_FIL_5";}
			else if (optionSource.getOption("lcdclSelect").isActive("lcdclClockItem6")){res = "_05_LCD_CLOCK_FSUB_FIL_6";}
			else if (optionSource.getOption("lcdclSelect").isActive("lcdclClockItem7")){res = "_06_LCD_CLOCK_FSUB_FIL_7";}
			else if (optionSource.getOption("lcdclSelect").isActive("lcdclClockItem8")){res = "_07_LCD_CLOCK_FSUB_FIL_8";}
			else if (optionSource.getOption("lcdclSelect").isActive("lcdclClockItem9")){res = "_08_LCD_CLOCK_FSUB_FIL_9";}
			else if (optionSource.getOption("lcdclSelect").isActive("lcdclClockItem10")){res = "_09_LCD_CLOCK_FSUB_10";}
		}
		// Null whenever the active lcdclSelect item is not in the table chosen by the clock
		// source.
		return res;
	}

}
