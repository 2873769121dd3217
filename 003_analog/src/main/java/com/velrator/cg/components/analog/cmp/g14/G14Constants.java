/*
 * Holds string constants for the G14 comparator: the component binding id, device ids in the
 * R5F104 range, and the option values for comparator 0 and comparator 1. The options cover
 * interrupt edge, digital filter, interrupt enable, mode, output enable, output polarity and
 * reference voltage. Each option value starts with an underscore-delimited token, and the COMP0
 * and COMP1 versions of one option are separate constants with their own tokens.
 */
package com.velrator.cg.components.analog.cmp.g14;

public class G14Constants
{
  /**
   * Returned by G14Cmp.getBindingId, so changing it changes the id that class reports.
   */
  public static final String BINDING_G14 = "com.velrator.cg.components.rl78.cmp.g14";
  /**
   * G143CMPContext does not read these ids; its CHIPS string is its own list and also includes
   * R5F104MF to R5F104PJ ids that have no constant here, so adding a device to that context means
   * editing CHIPS.
   */
  public static final String CHIP_ID_R5F104AF = "R5F104AF";
  public static final String CHIP_ID_R5F104BF = "R5F104BF";
  public static final String CHIP_ID_R5F104CF = "R5F104CF";
  public static final String CHIP_ID_R5F104EF = "R5F104EF";
  public static final String CHIP_ID_R5F104FF = "R5F104FF";
  public static final String CHIP_ID_R5F104GF = "R5F104GF";
  public static final String CHIP_ID_R5F104JF = "R5F104JF";
  public static final String CHIP_ID_R5F104LF = "R5F104LF";
  public static final String CHIP_ID_R5F104AG = "R5F104AG";
  public static final String CHIP_ID_R5F104BG = "R5F104BG";
  public static final String CHIP_ID_R5F104CG = "R5F104CG";
  public static final String CHIP_ID_R5F104EG = "R5F104EG";
  public static final String CHIP_ID_R5F104FG = "R5F104FG";
  public static final String CHIP_ID_R5F104GG = "R5F104GG";
  public static final String CHIP_ID_R5F104JG = "R5F104JG";
  public static final String CHIP_ID_R5F104LG = "R5F104LG";
  public static final String CHIP_ID_R5F104EH = "R5F104EH";
  public static final String CHIP_ID_R5F104FH = "R5F104FH";
  public static final String CHIP_ID_R5F104GH = "R5F104GH";
  public static final String CHIP_ID_R5F104JH = "R5F104JH";
  public static final String CHIP_ID_R5F104LH = "R5F104LH";
  public static final String CHIP_ID_R5F104FJ = "R5F104FJ";
  public static final String CHIP_ID_R5F104GJ = "R5F104GJ";
  public static final String CHIP_ID_R5F104JJ = "R5F104JJ";
  public static final String CHIP_ID_R5F104LJ = "R5F104LJ";
  public static final String CHIP_ID_R5F104GK = "R5F104GK";
  public static final String CHIP_ID_R5F104GL = "R5F104GL";
  public static final String CHIP_ID_R5F104JK = "R5F104JK";
  public static final String CHIP_ID_R5F104JL = "R5F104JL";
  public static final String CHIP_ID_R5F104LK = "R5F104LK";
  public static final String CHIP_ID_R5F104LL = "R5F104LL";
  public static final String CHIP_ID_R5F104MK = "R5F104MK";
  public static final String CHIP_ID_R5F104ML = "R5F104ML";
  public static final String CHIP_ID_R5F104PK = "R5F104PK";
  public static final String CHIP_ID_R5F104PL = "R5F104PL";
  /**
   * Edge settings come in pairs per comparator. The one-edge and rising values carry _00_, while
   * both-edges and falling carry a nonzero token that differs between comparators, for example
   * _08_ for COMP0 both edges against _80_ for COMP1.
   */
  public static final String COMP0_ONE_EDGE_INTERRUPT = "_00_COMP0_ONE_EDGE_INTERRUPT";
  public static final String COMP0_BOTH_EDGES_INTERRUPT = "_08_COMP0_BOTH_EDGES_INTERRUPT";
  public static final String COMP1_ONE_EDGE_INTERRUPT = "_00_COMP1_ONE_EDGE_INTERRUPT";
  public static final String COMP1_BOTH_EDGES_INTERRUPT = "_80_COMP1_BOTH_EDGES_INTERRUPT";
  public static final String COMP0_RISING_INTERRUPT = "_00_COMP0_RISING_INTERRUPT";
  public static final String COMP0_FALLING_INTERRUPT = "_04_COMP0_FALLING_INTERRUPT";
  public static final String COMP1_RISING_INTERRUPT = "_00_COMP1_RISING_INTERRUPT";
  public static final String COMP1_FALLING_INTERRUPT = "_40_COMP1_FALLING_INTERRUPT";
  /**
   * Each comparator has four filter options: NONE is _00_, and the three clock choices count up,
   * _01_ to _03_ for COMP0 and _10_ to _30_ for COMP1.
   */
  public static final String COMP0_FILTER_FCLK = "_01_COMP0_FILTER_FCLK";
  public static final String COMP0_FILTER_FCLK_8 = "_02_COMP0_FILTER_FCLK_8";
  public static final String COMP0_FILTER_FCLK_32 = "_03_COMP0_FILTER_FCLK_32";
  public static final String COMP0_FILTER_NONE = "_00_COMP0_FILTER_NONE";
  public static final String COMP1_FILTER_FCLK = "_10_COMP1_FILTER_FCLK";
  public static final String COMP1_FILTER_FCLK_8 = "_20_COMP1_FILTER_FCLK_8";
  public static final String COMP1_FILTER_FCLK_32 = "_30_COMP1_FILTER_FCLK_32";
  public static final String COMP1_FILTER_NONE = "_00_COMP1_FILTER_NONE";
  /**
   * Disable is _00_ for both comparators; enable is _01_ for COMP0 and _10_ for COMP1.
   */
  public static final String COMP0_INTERRPUT_ENABLE = "_01_COMP0_INTERRPUT_ENABLE";
  public static final String COMP0_INTERRUPT_DISABLE = "_00_COMP0_INTERRUPT_DISABLE";
  public static final String COMP1_INTERRPUT_ENABLE = "_10_COMP1_INTERRPUT_ENABLE";
  public static final String COMP1_INTERRUPT_DISABLE = "_00_COMP1_INTERRUPT_DISABLE";
  /**
   * Mode, output enable and polarity follow the same pattern: the normal or disabled option is
   * _00_, and the other option differs between comparators (_02_ against _20_, _04_ against _40_).
   */
  public static final String COMP0_MODE_NORMAL = "_00_COMP0_MODE_NORMAL";
  public static final String COMP0_MODE_WINDOWS = "_02_COMP0_MODE_WINDOWS";
  public static final String COMP1_MODE_NORMAL = "_00_COMP1_MODE_NORMAL";
  public static final String COMP1_MODE_WINDOWS = "_20_COMP1_MODE_WINDOWS";
  public static final String COMP0_VC0OUT_ENABLE = "_02_COMP0_VC0OUT_ENABLE";
  public static final String COMP0_VC0OUT_DISABLE = "_00_COMP0_VC0OUT_DISABLE";
  public static final String COMP1_VC1OUT_ENABLE = "_20_COMP1_VC1OUT_ENABLE";
  public static final String COMP1_VC1OUT_DISABLE = "_00_COMP1_VC1OUT_DISABLE";
  public static final String COMP0_VC0OUT_NORMAL = "_00_COMP0_VC0OUT_NORMAL";
  public static final String COMP0_VC0OUT_INVERTED = "_04_COMP0_VC0OUT_INVERTED";
  public static final String COMP1_VC1OUT_NORMAL = "_00_COMP1_VC1OUT_NORMAL";
  public static final String COMP1_VC1OUT_INVERTED = "_40_COMP1_VC1OUT_INVERTED";
  /**
   * IVREF0 and IVREF1 are _00_; the BGRVREF choice is _04_ for COMP0 and _40_ for COMP1.
   */
  public static final String COMP0_REF_VOLTAGE_IVREF0 = "_00_COMP0_REF_VOLTAGE_IVREF0";
  public static final String COMP0_REF_VOLTAGE_BGRVREF = "_04_COMP0_REF_VOLTAGE_BGRVREF";
  public static final String COMP1_REF_VOLTAGE_IVREF1 = "_00_COMP1_REF_VOLTAGE_IVREF1";
  public static final String COMP1_REF_VOLTAGE_BGRVREF = "_40_COMP1_REF_VOLTAGE_BGRVREF";

  /**
   * Throws so that even reflective construction fails, since the class only holds static values.
   */
  private G14Constants()
  {
    throw new IllegalAccessError("Constants class can't be instantiated.");
  }
}
