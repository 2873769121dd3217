/*
 * Translates the displayDataArea choice into the display pattern macro name. Area A and area B
 * each get their own pattern, and blink display maps to the combined AB pattern.
 */
package com.velrator.cg.components.display.lcd.l13.tag.calculate;

import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;

public class DisplayPatternCalculator extends AbstractTagValueCalculator
{
  public String getValue()
  {
    String macroValue = null;
    IAllocatableOptionSource optionSource = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);

    if (optionSource.getOption("displayDataArea").isActive("aPatternAreaData"))
    {
      macroValue = "_00_LCD_DISPLAY_PATTERN_A";
    }
    else if (optionSource.getOption("displayDataArea").isActive("bPatternAreaData"))
    {
      macroValue = "_08_LCD_DISPLAY_PATTERN_B";
    }
    else if (optionSource.getOption("displayDataArea").isActive("blinkDisplay"))
    {
      macroValue = "_10_LCD_DISPLAY_PATTERN_AB";
    }

    // Stays null when none of the three displayDataArea values is active. The checks run in order,
    // so the first active value wins.
    return macroValue;
  }
}
