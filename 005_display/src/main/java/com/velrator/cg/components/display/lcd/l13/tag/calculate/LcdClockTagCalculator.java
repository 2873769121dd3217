/*
 * Picks the LCD clock macro name from two options. sourceClockSelect decides between a subsystem
 * table and a main-clock table, and lcdclSelect picks the divider entry inside that table. Each
 * table tests keys in rising divider order, and the first active key decides. The string goes back
 * to the tag, or null when nothing matches.
 */
package com.velrator.cg.components.display.lcd.l13.tag.calculate;

import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;

public class LcdClockTagCalculator extends AbstractTagValueCalculator
{
  public String getValue()
  {
    String macroValue = null;
    IAllocatableOptionSource optionSource = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);

    // fIL or fSUB source clock selects the divided subsystem clock, otherwise the divided main clock
    if (optionSource.getOption("sourceClockSelect").isActive("fIL") || optionSource.getOption("sourceClockSelect").isActive("fSUB"))
    {
      // Each entry accepts either the fIL or the fSUB spelling of the same divider, so the macro
      // does not depend on which of the two sources is set. Example: fIL source with fIL_128 gives
      // _06_LCD_CLOCK_FSUB_FIL_7.
      if (optionSource.getOption("lcdclSelect").isActive("fIL_32") || optionSource.getOption("lcdclSelect").isActive("fSUB_32"))
      {
        macroValue = "_04_LCD_CLOCK_FSUB_FIL_5";
      }
      else if (optionSource.getOption("lcdclSelect").isActive("fIL_64") || optionSource.getOption("lcdclSelect").isActive("fSUB_64"))
      {
        macroValue = "_05_LCD_CLOCK_FSUB_FIL_6";
      }
      else if (optionSource.getOption("lcdclSelect").isActive("fIL_128") || optionSource.getOption("lcdclSelect").isActive("fSUB_128"))
      {
        macroValue = "_06_LCD_CLOCK_FSUB_FIL_7";
      }
      else if (optionSource.getOption("lcdclSelect").isActive("fIL_256") || optionSource.getOption("lcdclSelect").isActive("fSUB_256"))
      {
        macroValue = "_07_LCD_CLOCK_FSUB_FIL_8";
      }
      else if (optionSource.getOption("lcdclSelect").isActive("fIL_512") || optionSource.getOption("lcdclSelect").isActive("fSUB_512"))
      {
        macroValue = "_08_LCD_CLOCK_FSUB_FIL_9";
      }
      else if (optionSource.getOption("lcdclSelect").isActive("fSUB_1024"))
      {
        // The 1024 divider is matched only by its fSUB spelling.
        macroValue = "_09_LCD_CLOCK_FSUB_10";
      }
    }
    else
    {
      // Taken for any source other than fIL and fSUB, and only fMAIN_ keys are checked here. An
      // fIL_ or fSUB_ divider left selected with a main source therefore gives null. The reverse
      // holds in the branch above: an fMAIN_ divider under fIL or fSUB also gives null.
      if (optionSource.getOption("lcdclSelect").isActive("fMAIN_1024"))
      {
        macroValue = "_13_LCD_CLOCK_FMAIN_10";
      }
      else if (optionSource.getOption("lcdclSelect").isActive("fMAIN_2048"))
      {
        macroValue = "_14_LCD_CLOCK_FMAIN_11";
      }
      else if (optionSource.getOption("lcdclSelect").isActive("fMAIN_4096"))
      {
        macroValue = "_15_LCD_CLOCK_FMAIN_12";
      }
      else if (optionSource.getOption("lcdclSelect").isActive("fMAIN_8192"))
      {
        macroValue = "_16_LCD_CLOCK_FMAIN_13";
      }
      else if (optionSource.getOption("lcdclSelect").isActive("fMAIN_16384"))
      {
        macroValue = "_17_LCD_CLOCK_FMAIN_14";
      }
      else if (optionSource.getOption("lcdclSelect").isActive("fMAIN_32768"))
      {
        macroValue = "_18_LCD_CLOCK_FMAIN_15";
      }
      else if (optionSource.getOption("lcdclSelect").isActive("fMAIN_65536"))
      {
        macroValue = "_19_LCD_CLOCK_FMAIN_16";
      }
      else if (optionSource.getOption("lcdclSelect").isActive("fMAIN_131072"))
      {
        macroValue = "_1A_LCD_CLOCK_FMAIN_17";
      }
      else if (optionSource.getOption("lcdclSelect").isActive("fMAIN_262144"))
      {
        macroValue = "_1B_LCD_CLOCK_FMAIN_18";
      }
      else if (optionSource.getOption("lcdclSelect").isActive("fMAIN_524288"))
      {
        macroValue = "_2B_LCD_CLOCK_FMAIN_19";
      }
    }
    return macroValue;
  }
}
