/*
 * Chooses the boost voltage macro name for the LCD code generator from two settings: the active
 * time slice and the active vlc0Voltage choice. The time slice picks one of two lookup tables.
 * Within that table, the first vlc0Voltage key reported active decides the macro, and the string
 * is handed back to the tag.
 */
package com.velrator.cg.components.display.lcd.l13.tag.calculate;

import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;

/**
 * Holds no fields of its own, so each getValue call reads the options afresh and follows whatever
 * the settings hold at that moment.
 */
public class BoostVoltageCalculator extends AbstractTagValueCalculator
{
  public String getValue()
  {
    String macroValue = null;
    // Every lookup below goes through this adapter. If getAdapter returned null, the first
    // getOption call would throw a NullPointerException, so the tag's peers must supply an
    // IAllocatableOptionSource.
    IAllocatableOptionSource optionSource = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
    /*
     *  In this calculator under 8_4 time slice,
     *  4.0 -> 100, 4.2 -> 105, 4.4 -> 110, 4.6 -> 115, 4.8 -> 120, 5.0 -> 125, 5.2 -> 130
     *  
     *  In this calculator under 4_3, 3_3 time slice,
     *  3.0 -> 100, 3.15 -> 105, 3.30 -> 110, 3.45 -> 115, 3.60 -> 120
     *  3.75 -> 125, 3.90 -> 130, 4.05 -> 135, 4.20 -> 140, 4.35 -> 145
     *  4.50 -> 150, 4.65 -> 155, 4.80 -> 160, 4.95 -> 165, 5.10 -> 170
     *  5.25 -> 175
     *
     *  Any other setting leaves the value undefined (null).
     */

    if (optionSource.getOption("timeSlices").isActive("timeSlice4_3") || optionSource.getOption("timeSlices").isActive("timeSlice3_3"))
    {
      // The 4_3/3_3 test runs before the 8_4 test, so this sixteen-entry table wins whenever
      // either of those slices is active. Its keys are tried in rising voltage order, and the
      // first active one ends the chain.
      if (optionSource.getOption("vlc0Voltage").isActive("voltage3_00"))
      {
        macroValue = "_04_LCD_BOOST_VOLTAGE_100V";
      }
      else if (optionSource.getOption("vlc0Voltage").isActive("voltage3_15"))
      {
        macroValue = "_05_LCD_BOOST_VOLTAGE_105V";
      }
      else if (optionSource.getOption("vlc0Voltage").isActive("voltage3_30"))
      {
        macroValue = "_06_LCD_BOOST_VOLTAGE_110V";
      }
      else if (optionSource.getOption("vlc0Voltage").isActive("voltage3_45"))
      {
        macroValue = "_07_LCD_BOOST_VOLTAGE_115V";
      }
      else if (optionSource.getOption("vlc0Voltage").isActive("voltage3_60"))
      {
        macroValue = "_08_LCD_BOOST_VOLTAGE_120V";
      }
      else if (optionSource.getOption("vlc0Voltage").isActive("voltage3_75"))
      {
        macroValue = "_09_LCD_BOOST_VOLTAGE_125V";
      }
      else if (optionSource.getOption("vlc0Voltage").isActive("voltage3_90"))
      {
        macroValue = "_0A_LCD_BOOST_VOLTAGE_130V";
      }
      else if (optionSource.getOption("vlc0Voltage").isActive("voltage4_05"))
      {
        macroValue = "_0B_LCD_BOOST_VOLTAGE_135V";
      }
      else if (optionSource.getOption("vlc0Voltage").isActive("voltage4_20"))
      {
        // Example: with timeSlice3_3 active and voltage4_20 selected, the eight earlier keys fail
        // and this ninth branch yields _0C_LCD_BOOST_VOLTAGE_140V.
        macroValue = "_0C_LCD_BOOST_VOLTAGE_140V";
      }
      else if (optionSource.getOption("vlc0Voltage").isActive("voltage4_35"))
      {
        macroValue = "_0D_LCD_BOOST_VOLTAGE_145V";
      }
      else if (optionSource.getOption("vlc0Voltage").isActive("voltage4_50"))
      {
        macroValue = "_0E_LCD_BOOST_VOLTAGE_150V";
      }
      else if (optionSource.getOption("vlc0Voltage").isActive("voltage4_65"))
      {
        macroValue = "_0F_LCD_BOOST_VOLTAGE_155V";
      }
      else if (optionSource.getOption("vlc0Voltage").isActive("voltage4_80"))
      {
        macroValue = "_10_LCD_BOOST_VOLTAGE_160V";
      }
      else if (optionSource.getOption("vlc0Voltage").isActive("voltage4_95"))
      {
        macroValue = "_11_LCD_BOOST_VOLTAGE_165V";
      }
      else if (optionSource.getOption("vlc0Voltage").isActive("voltage5_10"))
      {
        macroValue = "_12_LCD_BOOST_VOLTAGE_170V";
      }
      else if (optionSource.getOption("vlc0Voltage").isActive("voltage5_25"))
      {
        macroValue = "_13_LCD_BOOST_VOLTAGE_175V";
      }
    }
    else
    {
      // Reached only when neither 4_3 nor 3_3 is active; this inner test is the only other path
      // that can assign a value.
      if (optionSource.getOption("timeSlices").isActive("timeSlice8_4"))
      {
        // The seven entries here reuse the first seven macro names of the other table, so
        // voltage4_00 here and voltage3_00 above both yield _04_LCD_BOOST_VOLTAGE_100V.
        if (optionSource.getOption("vlc0Voltage").isActive("voltage4_00"))
        {
          macroValue = "_04_LCD_BOOST_VOLTAGE_100V";
        }
        else if (optionSource.getOption("vlc0Voltage").isActive("voltagefour4_20"))
        {
          macroValue = "_05_LCD_BOOST_VOLTAGE_105V";
        }
        else if (optionSource.getOption("vlc0Voltage").isActive("voltage4_40"))
        {
          macroValue = "_06_LCD_BOOST_VOLTAGE_110V";
        }
        else if (optionSource.getOption("vlc0Voltage").isActive("voltage4_60"))
        {
          macroValue = "_07_LCD_BOOST_VOLTAGE_115V";
        }
        else if (optionSource.getOption("vlc0Voltage").isActive("voltagefour4_80"))
        {
          macroValue = "_08_LCD_BOOST_VOLTAGE_120V";
        }
        else if (optionSource.getOption("vlc0Voltage").isActive("voltage5_00"))
        {
          macroValue = "_09_LCD_BOOST_VOLTAGE_125V";
        }
        else if (optionSource.getOption("vlc0Voltage").isActive("voltage5_20"))
        {
          macroValue = "_0A_LCD_BOOST_VOLTAGE_130V";
        }
      }
    }

    // Null when no branch matched; the caller receives that null unchanged.
    return macroValue;
  }
}
