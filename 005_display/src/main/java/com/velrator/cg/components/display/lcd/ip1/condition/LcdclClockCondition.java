/*
 * Decides whether a clock divider, given as a power-of-two exponent, is effective for the selected
 * LCD source clock. calculateEffective first takes the selected source id and turns it into a
 * clock frequency with valueCalculate, using the fMAIN and fRTC sockets. It then derives a frame
 * value from that frequency, the divider 2^opitem and the time slice count, rejects exponents
 * listed for the selected source, and hands the rest to LcdclClockUtility.isActive. parseParameter
 * and registerConditionTriggers must run first, since they set the exponent and the cached options
 * and sockets.
 */
package com.velrator.cg.components.display.lcd.ip1.condition;

import com.velrator.cg.components.codegenerator.iosocket.IInputSocket;
import com.velrator.cg.components.codegenerator.setting.AbstractComplexCondition;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.codegenerator.setting.ITrueOperation;
import com.velrator.cg.components.display.lcd.ip1.calculate.LcdclClockUtility;

import java.util.Arrays;
import java.util.List;

public class LcdclClockCondition
  extends AbstractComplexCondition
{
  /**
   * Exponent n of the divider 2^n. Integer.valueOf throws NumberFormatException for a non-numeric
   * parameter.
   */
  private int opitem;
  private IOption displayWaveform;
  private IOption driveVoltage;
  private IOption displayMode;
  private IOption timeSlices;
  private IOption displayDataArea;
  private IOption fLcdClock;
  protected IInputSocket inputfMAIN;
  protected IInputSocket inputfRTC;
  protected IInputSocket inputfIL;
  private IAllocatableOptionSource optionSource;
  
  /**
   * Exponents rejected for each selected source: fIL drops 10 to 19, fSUB drops 11 to 19, and any
   * other source drops 2 to 7.
   */
  private static final List<Integer> FILNOTUSE = Arrays.asList(10, 11, 12, 13, 14, 15, 16, 17, 18, 19);
  private static final List<Integer> FSUBNOTUSE = Arrays.asList(11, 12, 13, 14, 15, 16, 17, 18, 19);
  private static final List<Integer> FMAINNOTUSE = Arrays.asList(2, 3, 4, 5, 6, 7);
  
  @Override
  protected void parseParameter(String parameter) {
    opitem = Integer.valueOf(parameter);
  }

  @Override
  protected void registerConditionTriggers() {
      // Kept in a field because calculateEffective passes it on to LcdclClockUtility.
      optionSource = this.getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
      displayWaveform = optionSource.getOption("displayWaveform");
      driveVoltage = optionSource.getOption("driveVoltageGenerator");
      displayMode = optionSource.getOption("displayMode");
      timeSlices = optionSource.getOption("timeSlices");
      displayDataArea = optionSource.getOption("displayDataArea");
      fLcdClock = optionSource.getOption("sourceClockSelect");
      inputfMAIN = optionSource.getInputSocket("fMAIN");
      inputfRTC = optionSource.getInputSocket("fRTC");
      inputfIL = optionSource.getInputSocket("fIL");
      registerSelectionTrigger(fLcdClock);
      registerConditionTrigger(inputfMAIN);
      registerConditionTrigger(inputfRTC);
      registerConditionTrigger(inputfIL);
      registerSelectionTrigger(displayWaveform);
      registerSelectionTrigger(driveVoltage);
      registerSelectionTrigger(displayMode);
      registerSelectionTrigger(timeSlices);
      registerSelectionTrigger(displayDataArea);
      
  }

  @Override
  protected boolean calculateEffective() {
    String fLcdClockSelect = fLcdClock.getSelection().getId();
    // This is 0 when the selected id names no source that valueCalculate matches, and the frame
    // value below is then 0 as well.
    double clockFreq = valueCalculate(fLcdClockSelect);
    double valueOfFrame = 0 ;
    // The frame value and the exclusion lists apply only for waveformA or waveformB. Otherwise
    // valueOfFrame stays 0 and the exponent goes to LcdclClockUtility without any list check.
    if (displayWaveform.isActive("waveformA") || displayWaveform.isActive("waveformB")) {
      if (displayMode.isActive("staticMode")) {
        // For example, clockFreq 32.768 and opitem 7 give 32.768 * 1000 / 128 = 256.
        valueOfFrame = clockFreq*1000/Math.pow(2, opitem);
      }else {
        // The count is the number at the start of the selection name, before the first "(", and it
        // must parse as a double. With 4 slices, the example above gives 256 / 4 = 64.
        double timeSlicesValue = Double.parseDouble(timeSlices.getSelection().getName().split("\\(")[0]);
        valueOfFrame = clockFreq*1000/Math.pow(2, opitem)/timeSlicesValue;
      }
      // Divisor exponents that cannot be used with the selected clock source
      if (fLcdClock.isActive("fIL")) {
      for (int item : FILNOTUSE) {
        if (item == opitem) {
          return false;
        }
      }
      }else if (fLcdClock.isActive("fSUB")) {
        for (int item : FSUBNOTUSE) {
          if (item == opitem) {
            return false;
          }
        }
      }else {
        for (int item : FMAINNOTUSE) {
          if (item == opitem) {
            return false;
          }
        }
      }
      // The divider is passed as the value 2^opitem, not as the exponent.
      return LcdclClockUtility.isActive(optionSource, valueOfFrame, fLcdClockSelect, clockFreq, Math.pow(2, opitem));
    }else {
      return LcdclClockUtility.isActive(optionSource, valueOfFrame, fLcdClockSelect, clockFreq, Math.pow(2, opitem));
    }
  }

  /**
   * Maps the selected source id to a frequency by substring match: ids containing fMAIN give fMAIN
   * * 1000, and ids containing fIL or fSUB give fRTC unchanged. When fRTC is exactly 0, only fMAIN
   * ids get a value. An id containing both fMAIN and fIL or fSUB takes the fMAIN value, since that
   * check comes last, and unmatched ids give 0.
   */
  private double valueCalculate(String fLCDSelect) {
    double fRTC = ((Double)inputfRTC.getValue()).doubleValue();
    double fMAIN = ((Double)inputfMAIN.getValue()).doubleValue();
     double v = 0;
    if (Double.doubleToLongBits(fRTC) == Double.doubleToLongBits(0)) {
       if (fLCDSelect.contains("fMAIN")) {
        v = fMAIN*1000;
      }
    } else {
      if (fLCDSelect.contains("fIL") || fLCDSelect.contains("fSUB")) {
          v = fRTC;
      }
      if (fLCDSelect.contains("fMAIN")) {
        v = fMAIN*1000;
      }
    }
    return v;
  }

  @Override
  public ITrueOperation getTrueOperation() {
    // An effective condition yields no operation; otherwise the operation names the LCD option
    // with no selection.
    if (getEffective()) {
        return null;
     }
     return new TrueOperation();
  }
  
  private class TrueOperation implements ITrueOperation{

    @Override
    public String getOptionName() {
     return "LCD";
    }

    @Override
    public String getSelectionName() {
      return null;
    }

    @Override
    public void run() {
       
    }
    
  }
}
