/*
 * Maps the displayMode option, and for the time-slice mode also the timeSlices option, to the
 * display mode macro name returned for the tag. Static mode ignores the time slice entirely.
 */
package com.velrator.cg.components.display.lcd.l13.tag.calculate;

import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;

public class DisplayModeCalculator extends AbstractTagValueCalculator
{
  public String getValue()
  {
    String macroValue = null;
    IAllocatableOptionSource optionSource = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);

    if (optionSource.getOption("displayMode").isActive("staticMode"))
    {
      macroValue = "_00_LCD_DISPLAY_STATIC";
    }
    else if (optionSource.getOption("displayMode").isActive("numberOfTimeslices"))
    {
      macroValue = "LCD_DISPLAY_TIMES";

      // Any time slice other than the four named ones, including none being active, falls to the
      // final else and yields _04_LCD_DISPLAY_MODE4.
      if (optionSource.getOption("timeSlices").isActive("timeSlice8_4"))
      {
        macroValue = "_16_LCD_DISPLAY_MODE0";
      }
      else if (optionSource.getOption("timeSlices").isActive("timeSlice4_3"))
      {
        macroValue = "_0D_LCD_DISPLAY_MODE1";
      }
      else if (optionSource.getOption("timeSlices").isActive("timeSlice3_3"))
      {
        macroValue = "_09_LCD_DISPLAY_MODE2";
      }
      else if (optionSource.getOption("timeSlices").isActive("timeSlice3_2"))
      {
        macroValue = "_08_LCD_DISPLAY_MODE3";
      }
      else
      {
        macroValue = "_04_LCD_DISPLAY_MODE4";
      }
    }

    // Null only when neither staticMode nor numberOfTimeslices is active.
    return macroValue;
  }
}
