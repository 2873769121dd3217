/*
 * Decides whether an LCDCL clock choice is allowed under the current settings. isActive picks a
 * frame-frequency range and an upper bound on the divided source clock from the drive voltage
 * generator option, the time-slice option and the source clock id. It hands them to
 * refreshLcdcClockItem, which returns true only when the frame frequency lies in the range and, if
 * the bound is nonzero, the divided clock does not exceed it. The static methods hold no state.
 */
package com.velrator.cg.components.display.lcd.ip1.calculate;

import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;

import java.math.BigDecimal;

/**
 * Utility for LCDCL clock
 *
 */
public class LcdclClockUtility {
  
  /**
   * Throwing here stops any instance from being created, even through reflection.
   */
  private LcdclClockUtility(){
    throw new IllegalAccessError("Constants class can't be instantiated.");
  }
  
  public static boolean isActive(IAllocatableOptionSource source, double valueOfFrame, String fLcdClockSelect, double clockFreq, double divider) {

    IOption driveVoltage = source.getOption("driveVoltageGenerator");
    IOption timeSlices = source.getOption("timeSlices");

    double min = 0;
    double max = 0;
    double maxFrq = 0;

    // With internal boosting, the timeSlice8_4 setting lowers the upper frame limit to 64;
    // otherwise it is 128.
    if (driveVoltage.isActive("internalBoosting")) {
      if (timeSlices.isActive("timeSlice8_4")) {

        // fIL lowers the minimum to 24 and bounds the divided clock at 235, and fSUB bounds it at
        // 512. Any other source gets 0, meaning no clock bound.
        if (fLcdClockSelect.equals("fIL")) {
          min = 24.0;
          max = 64.0;
          maxFrq = 235;
        } else if (fLcdClockSelect.equals("fSUB")) {
          min = 32.0;
          max = 64.0;
          maxFrq = 512;
        } else {
          min = 32.0;
          max = 64.0;
          maxFrq = 0;
        }

      } else {
        if (fLcdClockSelect.equals("fIL")) {
          min = 24.0;
          max = 128.0;
          maxFrq = 235;
        } else if (fLcdClockSelect.equals("fSUB")) {
          min = 32.0;
          max = 128.0;
          maxFrq = 512;
        } else {
          min = 32.0;
          max = 128.0;
          maxFrq = 0;
        }

      }
    } else if (driveVoltage.isActive("capacitorSplit")) {
      if (fLcdClockSelect.equals("fIL")) {
        min = 24.0;
        max = 128.0;
        maxFrq = 235;
      } else if (fLcdClockSelect.equals("fSUB")) {
        min = 32.0;
        max = 128.0;
        maxFrq = 512;
      } else {
        min = 32.0;
        max = 128.0;
        maxFrq = 0;
      }

    } else {
      // Without internal boosting or capacitor split, no source gets a clock bound; only the range
      // is checked.
      if (fLcdClockSelect.equals("fIL")) {
        min = 24.0;
        max = 128.0;
        maxFrq = 0;
      } else {
        min = 32.0;
        max = 128.0;
        maxFrq = 0;
      }
    }

    return refreshLcdcClockItem(valueOfFrame, min, max, clockFreq, divider, maxFrq);
  }
  
  /**
   * @param valueOfFrame  valueOfFrame
   * @param min_valueOfFrame min frequency 
   * @param max_valueOfFrame max frequency
   * @param clk
   * @param div
   * @param max_frq
   * @return itemVisible
   */
  public static boolean refreshLcdcClockItem(double valueOfFrame, double min_valueOfFrame, double max_valueOfFrame, double clk, double div, double max_frq) {

    boolean itemVisible = false;
    BigDecimal bd = BigDecimal.valueOf(max_frq);
    // BigDecimal.compareTo ignores scale, so both 0 and 0.0 count as "no clock bound".
    if (bd.compareTo(BigDecimal.ZERO)!=0) {
      // Both range ends are inclusive. Example: frame 40 lies in [24, 64], but clk 32.768 with div
      // 128 gives 256, which exceeds the fIL bound of 235, so the result is false. Under the fSUB
      // bound of 512 the same numbers give true.
      if (valueOfFrame >= min_valueOfFrame && valueOfFrame <= max_valueOfFrame
          && (clk * 1000 / div) <= max_frq) {
        itemVisible = true;
      } else {
        itemVisible = false;
      }
    } else {
      if (valueOfFrame >= min_valueOfFrame && valueOfFrame <= max_valueOfFrame) {
        itemVisible = true;
      } else {
        itemVisible = false;
      }
    }

    return itemVisible;
  }
}
