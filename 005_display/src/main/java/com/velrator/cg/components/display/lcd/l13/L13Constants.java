/*
 * Holds the string identifiers for the L13 LCD component: its setting, binding and mapping keys,
 * plus the value names for voltage mode, reference voltage, bias level, waveform, display mode,
 * display pattern and clock source choices. Every member is a public static final String, and the
 * class cannot be instantiated. Each value name is a token in underscores followed by a
 * descriptive tail. The code here only stores these strings and never reads or interprets them.
 */
package com.velrator.cg.components.display.lcd.l13;

public class L13Constants {

  /**
   * The private constructor blocks ordinary instantiation, and the thrown IllegalAccessError also
   * stops a reflective call from producing an instance.
   */
  private L13Constants() {
    throw new IllegalAccessError("Utility class");
  }

  /**
   * Returned by L13LCD.getSettingId; it differs from the binding id below only by the extra ".ip1"
   * segment, so the two must not be swapped.
   */
  public static final String L13_LCD_SETTING_ID =
      "com.velrator.cg.components.rl78.lcd.ip1.l13"; //$NON-NLS-N$

  public static final String L13_LCD_BINDING_ID =
      "com.velrator.cg.components.rl78.lcd.l13"; //$NON-NLS-N$

  /**
   * Returned by L13LCD.getMappingKey as a slash-separated key.
   */
  public static final String L13_LCD_MAPPING_KEY = "RL78L13_LCD/LCD";

  /**
   * The three voltage mode choices: external, internal and capacitor.
   */
  public static final String LCD_VOLTAGE_MODE_EXTERNAL = "_00_LCD_VOLTAGE_MODE_EXTERNAL";
  public static final String LCD_VOLTAGE_MODE_INTERNAL = "_40_LCD_VOLTAGE_MODE_INTERNAL";
  public static final String LCD_VOLTAGE_MODE_CAPACITOR = "_80_LCD_VOLTAGE_MODE_CAPACITOR";
  /**
   * For each entry, the constant name and its string carry different numbers, for example
   * LCD_REFVOLTAGE_3_00 holds the string ending in 100V. Refer to an entry by its constant, not by
   * working one number out from the other.
   */
  public static final String LCD_REFVOLTAGE_3_00 = "_04_LCD_BOOST_VOLTAGE_100V";
  public static final String LCD_REFVOLTAGE_3_15 = "_05_LCD_BOOST_VOLTAGE_105V";
  public static final String LCD_REFVOLTAGE_3_30 = "_06_LCD_BOOST_VOLTAGE_110V";
  public static final String LCD_REFVOLTAGE_3_45 = "_07_LCD_BOOST_VOLTAGE_115V";
  public static final String LCD_REFVOLTAGE_3_60 = "_08_LCD_BOOST_VOLTAGE_120V";
  public static final String LCD_REFVOLTAGE_3_75 = "_09_LCD_BOOST_VOLTAGE_125V";
  public static final String LCD_REFVOLTAGE_3_90 = "_0A_LCD_BOOST_VOLTAGE_130V";
  public static final String LCD_REFVOLTAGE_4_05 = "_0B_LCD_BOOST_VOLTAGE_135V";
  public static final String LCD_REFVOLTAGE_4_20 = "_0C_LCD_BOOST_VOLTAGE_140V";
  public static final String LCD_REFVOLTAGE_4_35 = "_0D_LCD_BOOST_VOLTAGE_145V";
  public static final String LCD_REFVOLTAGE_4_50 = "_0E_LCD_BOOST_VOLTAGE_150V";
  public static final String LCD_REFVOLTAGE_4_65 = "_0F_LCD_BOOST_VOLTAGE_155V";
  public static final String LCD_REFVOLTAGE_4_80 = "_10_LCD_BOOST_VOLTAGE_160V";
  public static final String LCD_REFVOLTAGE_4_95 = "_11_LCD_BOOST_VOLTAGE_165V";
  public static final String LCD_REFVOLTAGE_5_10 = "_12_LCD_BOOST_VOLTAGE_170V";
  public static final String LCD_REFVOLTAGE_5_25 = "_13_LCD_BOOST_VOLTAGE_175V";
  /**
   * These seven strings are the same values as LCD_REFVOLTAGE_3_00 through LCD_REFVOLTAGE_3_90.
   * Comparing stored strings therefore cannot tell which of the two series a selection came from.
   */
  public static final String LCD_REFVOLTAGE_84_400 = "_04_LCD_BOOST_VOLTAGE_100V";
  public static final String LCD_REFVOLTAGE_84_420 = "_05_LCD_BOOST_VOLTAGE_105V";
  public static final String LCD_REFVOLTAGE_84_440 = "_06_LCD_BOOST_VOLTAGE_110V";
  public static final String LCD_REFVOLTAGE_84_460 = "_07_LCD_BOOST_VOLTAGE_115V";
  public static final String LCD_REFVOLTAGE_84_480 = "_08_LCD_BOOST_VOLTAGE_120V";
  public static final String LCD_REFVOLTAGE_84_500 = "_09_LCD_BOOST_VOLTAGE_125V";
  public static final String LCD_REFVOLTAGE_84_520 = "_0A_LCD_BOOST_VOLTAGE_130V";
  /**
   * The high and low choices for the LCD voltage level.
   */
  public static final String LCD_VOLTAGE_HIGH = "_00_LCD_VOLTAGE_HIGH";
  public static final String LCD_VOLTAGE_LOW = "_01_LCD_VOLTAGE_LOW";
  /**
   * The two waveform choices, A and B.
   */
  public static final String LCD_WAVEFORM_A = "_00_LCD_DISPLAY_WAVEFORM_A";
  public static final String LCD_WAVEFORM_B = "_20_LCD_DISPLAY_WAVEFORM_B";
  /**
   * LCD_DISPLAY_MODE_TIMES has no leading token, unlike the other display mode values, so it
   * cannot be told apart from them by its prefix.
   */
  public static final String LCD_DISPLAY_MODE_STATIC = "_00_LCD_DISPLAY_STATIC";
  public static final String LCD_DISPLAY_MODE_TIMES = "LCD_DISPLAY_TIMES";
  public static final String LCD_DISPLAY_MODE_TIMES84 = "_16_LCD_DISPLAY_MODE0";
  public static final String LCD_DISPLAY_MODE_TIMES43 = "_0D_LCD_DISPLAY_MODE1";
  public static final String LCD_DISPLAY_MODE_TIMES33 = "_09_LCD_DISPLAY_MODE2";
  public static final String LCD_DISPLAY_MODE_TIMES32 = "_08_LCD_DISPLAY_MODE3";
  public static final String LCD_DISPLAY_MODE_TIMESMODE4 = "_04_LCD_DISPLAY_MODE4";
  /**
   * The display pattern choices are A, B, and an alternating A/B value named BLINK.
   */
  public static final String LCD_DISPLAY_PATTERN_A = "_00_LCD_DISPLAY_PATTERN_A";
  public static final String LCD_DISPLAY_PATTERN_B = "_08_LCD_DISPLAY_PATTERN_B";
  public static final String LCD_DISPLAY_PATTERN_BLINK = "_10_LCD_DISPLAY_PATTERN_AB";

  /**
   * The clock source choices: the FSUB entries select the subsystem clock variants and the FMAIN
   * entries select the main clock variants.
   */
  public static final String LCD_CLOCK_FSUB_FIL_5 = "_04_LCD_CLOCK_FSUB_FIL_5";
  public static final String LCD_CLOCK_FSUB_FIL_6 = "_05_LCD_CLOCK_FSUB_FIL_6";
  public static final String LCD_CLOCK_FSUB_FIL_7 = "_06_LCD_CLOCK_FSUB_FIL_7";
  public static final String LCD_CLOCK_FSUB_FIL_8 = "_07_LCD_CLOCK_FSUB_FIL_8";
  public static final String LCD_CLOCK_FSUB_FIL_9 = "_08_LCD_CLOCK_FSUB_FIL_9";
  public static final String LCD_CLOCK_FSUB_FIL_10 = "_09_LCD_CLOCK_FSUB_10";
  public static final String LCD_CLOCK_FMAIN_10 = "_13_LCD_CLOCK_FMAIN_10";
  public static final String LCD_CLOCK_FMAIN_11 = "_14_LCD_CLOCK_FMAIN_11";
  public static final String LCD_CLOCK_FMAIN_12 = "_15_LCD_CLOCK_FMAIN_12";
  public static final String LCD_CLOCK_FMAIN_13 = "_16_LCD_CLOCK_FMAIN_13";
  public static final String LCD_CLOCK_FMAIN_14 = "_17_LCD_CLOCK_FMAIN_14";
  public static final String LCD_CLOCK_FMAIN_15 = "_18_LCD_CLOCK_FMAIN_15";
  public static final String LCD_CLOCK_FMAIN_16 = "_19_LCD_CLOCK_FMAIN_16";
  public static final String LCD_CLOCK_FMAIN_17 = "_1A_LCD_CLOCK_FMAIN_17";
  public static final String LCD_CLOCK_FMAIN_18 = "_1B_LCD_CLOCK_FMAIN_18";
  public static final String LCD_CLOCK_FMAIN_19 = "_2B_LCD_CLOCK_FMAIN_19";

}
