/*
 * Computes the LCD frame frequency for one divider item and shows it in the item's name.
 * calculateInput uses the item's value as a power-of-two exponent and derives the source clock
 * from the selected "sourceClockSelect" id and the fRTC and fMAIN sockets. It divides the clock by
 * 2^exponent, and also by the selected time-slice count unless static mode is active. The name is
 * set to the rounded LCDCL value plus a "(source/2^exponent)" suffix, and the frame frequency is
 * stored for calculateActualInput. The actual input therefore reflects the last calculateInput
 * run.
 */
package com.velrator.cg.components.display.lcd.ip1.calculate;

import com.velrator.cg.components.codegenerator.iosocket.IInputSocket;
import com.velrator.cg.components.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IItem;
import com.velrator.cg.components.codegenerator.setting.IOption;

import java.math.RoundingMode;

/**
 * LCDCL clock calculator
 */
public class LcdclClockCalculator extends AbstractItemValueCalculator {
  private IAllocatableOptionSource source;
  private IOption displayWaveform;
  private IOption driveVoltage;
  private IOption displayMode;
  private IOption timeSlices;
  private IOption displayDataArea;
  private IOption fLcdClock;

  protected IInputSocket inputfMAIN;
  protected IInputSocket inputfRTC;
  protected IInputSocket inputfIL;
  /**
   * Divider exponent, refreshed from the item's value on each calculateInput.
   */
  int index;
  /**
   * Frame frequency text from the last calculateInput; calculateActualInput reports it.
   */
  private String frequencyValue;

  @Override
  protected void registerCalculateTriggers() {
    source = getItem().getOption().getPeers();

    displayWaveform = source.getOption("displayWaveform");
    registerCalculateTrigger(displayWaveform);

    driveVoltage = source.getOption("driveVoltageGenerator");
    registerCalculateTrigger(driveVoltage);

    displayMode = source.getOption("displayMode");
    registerCalculateTrigger(displayMode);

    timeSlices = source.getOption("timeSlices");
    registerCalculateTrigger(timeSlices);

    displayDataArea = source.getOption("displayDataArea");
    registerCalculateTrigger(displayDataArea);

    fLcdClock = source.getOption("sourceClockSelect");
    registerCalculateTrigger(fLcdClock);

    inputfMAIN = source.getInputSocket("fMAIN");
    registerCalculateTrigger(inputfMAIN);

    inputfRTC = source.getInputSocket("fRTC");
    registerCalculateTrigger(inputfRTC);

    inputfIL = source.getInputSocket("fIL");
    registerCalculateTrigger(inputfIL);
  }

  @Override
  protected void calculateInput() {
    
    IItem item = getItem();
    long input = item.getValue();
    // The long value is narrowed to int before it is used as the exponent.
    index = (int) input;

    String fLcdClockSelect = fLcdClock.getSelection().getId();
    double clockFreq = valueCalculate(fLcdClockSelect);
    double timeSlicesValue = 0;
    double valueOfFrame = 0;
    double valueOfLcdcl = 0;

    // In static mode the time-slice count stays 0, and the frame frequency is clock*1000/2^index,
    // e.g. 32.768 with index 5 gives 1024.
    if (this.displayMode.isActive("staticMode")) {
      valueOfFrame = (clockFreq * 1000) / Math.pow(2, index);
    } else {
      // The count is the number before the first "(" in the selected time-slice name, so a name
      // starting "4(" gives 4. A name without a leading number throws NumberFormatException.
      timeSlicesValue = Double.parseDouble(timeSlices.getSelection().getName().split("\\(")[0]);
      // With clock 32.768, index 5 and 4 slices: 32768 / 32 / 4 = 256.
      valueOfFrame = (clockFreq * 1000) / Math.pow(2, index) / timeSlicesValue;
    }

    valueOfLcdcl = valueOfFrame;

    // The count is multiplied back only when "numberOfTimeslices" is active, so in the example the
    // LCDCL value becomes 1024 while the frame frequency stays 256.
    if (this.displayMode.isActive("numberOfTimeslices")) {
      valueOfLcdcl = valueOfFrame * timeSlicesValue;
    }

    String lcdcl = " (X/2^Y)";
    // For source "fSUB" and index 5 the name ends in " (fSUB/2^5)" after the value, which is
    // rounded half-up to one decimal.
    String lcdclText = doubleToString(valueOfLcdcl, RoundingMode.HALF_UP, 1)
        + lcdcl.replace("X", String.valueOf(fLcdClockSelect));

    String lcdclTextValue = lcdclText.replace("Y", String.valueOf(index));
    
    // The frame frequency is rounded UP here while the name uses HALF_UP, so the two can differ in
    // the last digit.
    frequencyValue = doubleToString(valueOfFrame, RoundingMode.UP, 1);
    setFrequencyValue(frequencyValue);
    getItem().setName(lcdclTextValue);

  }

  private double valueCalculate(String fLCDSelect) {

    double fRTC = (Double) inputfRTC.getValue();
    double fMAIN = (Double) inputfMAIN.getValue();
    double value = 0;

    // This uses the same rule as FlcdClockCalculator. When fRTC is 0 only ids containing "fMAIN"
    // get a clock, and any other id gives 0, which makes the frame frequency 0.
    if (Double.doubleToLongBits(fRTC) == Double.doubleToLongBits(0.0)) {
      if (fLCDSelect.contains("fMAIN")) {
        value = fMAIN * 1000;
      }
    } else {
      if (fLCDSelect.contains("fIL") || fLCDSelect.contains("fSUB")) {
        value = fRTC;
      }
      if (fLCDSelect.contains("fMAIN")) {
        value = fMAIN * 1000;
      }
    }
    return value;
  }

  @Override
  protected void calculateRegisterValue() {

  }

  @Override
  protected void calculateActualInput() {
    setActualInput(getFrequencyValue());
  }

  /**
   * @return frequencyValue
   */
  public String getFrequencyValue() {
    return frequencyValue;
  }

  /**
   * @param frequencyValue frequencyValue
   */
  public void setFrequencyValue(String frequencyValue) {
    this.frequencyValue = frequencyValue;
  }
 

}
