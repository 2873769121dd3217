/*
 * Holds string constants for the L12 LCD component. They include the setting, binding and mapping
 * ids returned by L12LCD. The rest are named strings for voltage mode, boost reference voltage,
 * supply level, waveform, display mode, display pattern and clock selection. Every value is a
 * literal and nothing is computed. The class cannot be instantiated.
 */
package com.velrator.cg.components.display.lcd.l12;

public class L12Constants {

  /**
   * 私有构造器，防止被实例化.
   */
  private L12Constants() {
    // Throwing here, not just keeping the constructor private, also blocks creation through
    // reflection, which can bypass the private modifier.
    throw new IllegalAccessError("Utility class");
  }

  /**
   * LCD Platform Info.
   */
  public static final String L12_LCD_SETTING_ID = "com.velrator.cg.components.rl78.lcd.ip1.l12";

  /**
   * LCD File Info.
   */
  public static final String L12_LCD_BINDING_ID = "com.velrator.cg.components.rl78.lcd.l12";

  /**
   * LCD reserved words info.
   */
  public static final String L12_LCD_MAPPING_KEY = "LCD";

  /**
   * LCD_VOLTAGE_MODE res.
   */
  // Liquid crystal drive voltage generation mode
  public static final String LCD_VOLTAGE_MODE_EXTERNAL = "_00_LCD_VOLTAGE_MODE_EXTERNAL";

  public static final String LCD_VOLTAGE_MODE_INTERNAL = "_40_LCD_VOLTAGE_MODE_INTERNAL";

  public static final String LCD_VOLTAGE_MODE_CAPACITOR = "_80_LCD_VOLTAGE_MODE_CAPACITOR";

  /**
   * LCD_REFVOLTAGE res.
   */
  public static final String LCD_REFVOLTAGE_3_00 = "_04_LCD_BOOST_VOLTAGE_100V";

  /**
   * Field names and string suffixes use different scales. LCD_REFVOLTAGE_3_00 holds a 100V suffix
   * and 3_15 holds 105V. Each later field steps the name by 0.15 and the suffix by 5, so the
   * sixteen fields run from 3_00/100V to 5_25/175V.
   */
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
   * The seven 84_ fields reuse the first seven strings of the series above. For example, 84_400
   * equals the value of LCD_REFVOLTAGE_3_00, and 84_520 equals that of 3_90. A stored value
   * therefore cannot show which series it came from.
   */
  public static final String LCD_REFVOLTAGE_84_400 = "_04_LCD_BOOST_VOLTAGE_100V";

  public static final String LCD_REFVOLTAGE_84_420 = "_05_LCD_BOOST_VOLTAGE_105V";

  public static final String LCD_REFVOLTAGE_84_440 = "_06_LCD_BOOST_VOLTAGE_110V";

  public static final String LCD_REFVOLTAGE_84_460 = "_07_LCD_BOOST_VOLTAGE_115V";

  public static final String LCD_REFVOLTAGE_84_480 = "_08_LCD_BOOST_VOLTAGE_120V";

  public static final String LCD_REFVOLTAGE_84_500 = "_09_LCD_BOOST_VOLTAGE_125V";

  public static final String LCD_REFVOLTAGE_84_520 = "_0A_LCD_BOOST_VOLTAGE_130V";

  /**
   * LCD_VOLTAGE_SUPPLY res.
   */
  public static final String LCD_VOLTAGE_HIGH = "_00_LCD_VOLTAGE_HIGH";

  public static final String LCD_VOLTAGE_LOW = "_01_LCD_VOLTAGE_LOW";

  /**
   * LCD_DISPLAY_WAVEFORM res.
   */
  public static final String LCD_WAVEFORM_A = "_00_LCD_DISPLAY_WAVEFORM_A";

  public static final String LCD_WAVEFORM_B = "_20_LCD_DISPLAY_WAVEFORM_B";

  /**
   * LCD_DISPLAY_MODE res.
   */
  public static final String LCD_DISPLAY_MODE_STATIC = "_00_LCD_DISPLAY_STATIC";

  /**
   * Unlike the strings around it, this value has no leading underscore-and-number prefix, so it
   * does not share the form of the five display-mode strings that follow.
   */
  public static final String LCD_DISPLAY_MODE_TIMES = "LCD_DISPLAY_TIMES";

  /**
   * The strings are numbered MODE0 to MODE4, while the field names use 84, 43, 33, 32 and MODE4.
   * The field name is the only link between the two, since the string does not repeat it.
   */
  public static final String LCD_DISPLAY_MODE_TIMES84 = "_16_LCD_DISPLAY_MODE0";

  public static final String LCD_DISPLAY_MODE_TIMES43 = "_0D_LCD_DISPLAY_MODE1";

  public static final String LCD_DISPLAY_MODE_TIMES33 = "_09_LCD_DISPLAY_MODE2";

  public static final String LCD_DISPLAY_MODE_TIMES32 = "_08_LCD_DISPLAY_MODE3";

  public static final String LCD_DISPLAY_MODE_TIMESMODE4 = "_04_LCD_DISPLAY_MODE4";

  /**
   * LCD_DISPLAY_PATTERN res.
   */
  public static final String LCD_DISPLAY_PATTERN_A = "_00_LCD_DISPLAY_PATTERN_A";

  public static final String LCD_DISPLAY_PATTERN_B = "_08_LCD_DISPLAY_PATTERN_B";

  /**
   * The blink field holds the PATTERN_AB string, which combines the names of the A and B patterns
   * above.
   */
  public static final String LCD_DISPLAY_PATTERN_BLINK = "_10_LCD_DISPLAY_PATTERN_AB";

  /**
   * fLCD side.
   */
  public static final String LCD_CLOCK_FSUB_FIL_2 = "_01_LCD_CLOCK_FSUB_FIL_2";

  /**
   * The number ending each FSUB field name, 2 through 10, matches the number ending its string.
   */
  public static final String LCD_CLOCK_FSUB_FIL_3 = "_02_LCD_CLOCK_FSUB_FIL_3";

  public static final String LCD_CLOCK_FSUB_FIL_4 = "_03_LCD_CLOCK_FSUB_FIL_4";

  public static final String LCD_CLOCK_FSUB_FIL_5 = "_04_LCD_CLOCK_FSUB_FIL_5";

  public static final String LCD_CLOCK_FSUB_FIL_6 = "_05_LCD_CLOCK_FSUB_FIL_6";

  public static final String LCD_CLOCK_FSUB_FIL_7 = "_06_LCD_CLOCK_FSUB_FIL_7";

  public static final String LCD_CLOCK_FSUB_FIL_8 = "_07_LCD_CLOCK_FSUB_FIL_8";

  public static final String LCD_CLOCK_FSUB_FIL_9 = "_08_LCD_CLOCK_FSUB_FIL_9";

  public static final String LCD_CLOCK_FSUB_FIL_10 = "_09_LCD_CLOCK_FSUB_10";

  /**
   * FMAIN fields form a second series, 8 through 19, and each again ends its string with the
   * number in its field name.
   */
  public static final String LCD_CLOCK_FMAIN_8 = "_11_LCD_CLOCK_FMAIN_8";

  public static final String LCD_CLOCK_FMAIN_9 = "_12_LCD_CLOCK_FMAIN_9";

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
