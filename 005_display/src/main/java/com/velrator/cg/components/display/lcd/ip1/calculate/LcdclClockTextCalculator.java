/*
 * Computes the frame frequency and the LCDCL value for the selected LCDCL divider, reading text
 * items rather than sockets. calculateInput parses the source clock from the "sourceClockValue"
 * text item of "sourceClockText" and takes the divider from the "lcdclSelect" selection id. It
 * applies the time-slice count unless static mode is active, writes the LCDCL value into this
 * item's input, and stores the frame frequency for calculateActualInput. Because the clock comes
 * from text, whatever writes that item must leave a parseable number there.
 */
package com.velrator.cg.components.display.lcd.ip1.calculate;

import com.velrator.cg.components.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IDynamicItem;
import com.velrator.cg.components.codegenerator.setting.IOption;

import java.math.RoundingMode;

/**
 * LCDCl clock text calculator
 */
public class LcdclClockTextCalculator extends AbstractItemValueCalculator {
  private IAllocatableOptionSource source;
  private IOption displayWaveform;
  private IOption driveVoltage;
  private IOption displayMode;
  private IOption timeSlices;
  private IOption displayDataArea;
  private IOption fLcdClock;
  private IDynamicItem fLcdClockText;
  private IDynamicItem lcdclClockText;
  private IOption lcdclClock;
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

    fLcdClockText = (IDynamicItem) source.getOption("sourceClockText").getItem("sourceClockValue");
    registerCalculateTrigger(fLcdClockText);
 
    lcdclClock = source.getOption("lcdclSelect");
    registerCalculateTrigger(lcdclClock);

    lcdclClockText = (IDynamicItem) source.getOption("lcdclText").getItem("lcdclTextValue");
    registerCalculateTrigger(lcdclClockText);

  }

  @Override
  protected void calculateInput() {

    // The clock text is parsed as a double; an empty or non-numeric input throws
    // NumberFormatException.
    double clockFreq = Double.parseDouble(fLcdClockText.getInput());
    double timeSlicesValue = 0;
    double valueOfFrame = 0;
    double valueOfLcdcl = 0;

    // The divider is the text after the first "_" in the selected id, so an id like "x_64" gives
    // 64. An id without "_" throws ArrayIndexOutOfBoundsException.
    double divider = Double.parseDouble(lcdclClock.getSelection().getId().split("_")[1]);
    
    if (this.displayMode.isActive("staticMode")) {
      valueOfFrame = (clockFreq * 1000) / divider;
    } else {
      // The count is the leading number of the selected time-slice name, up to the first "(".
      timeSlicesValue = Double.parseDouble(timeSlices.getSelection().getName().split("\\(")[0]);
      // With clock 32.768, divider 64 and 4 slices: 32768 / 64 / 4 = 128.
      valueOfFrame = (clockFreq * 1000) / divider / timeSlicesValue;
    }
    valueOfLcdcl = valueOfFrame;

    // When "numberOfTimeslices" is active, the LCDCL value in the example becomes 128 * 4 = 512;
    // otherwise it equals the frame frequency.
    if (this.displayMode.isActive("numberOfTimeslices")) {
      valueOfLcdcl = valueOfFrame * timeSlicesValue;
    }

    // Both values are rounded half-up to one decimal. The item input gets the LCDCL value and the
    // actual input gets the frame frequency.
    frequencyValue = doubleToString(valueOfFrame, RoundingMode.HALF_UP, 1);
    setFrequencyValue(frequencyValue);
    getItem().setInput(doubleToString(valueOfLcdcl, RoundingMode.HALF_UP, 1));
    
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
  * @param frequencyValue  frequencyValue
  */
 public void setFrequencyValue(String frequencyValue) {
   this.frequencyValue = frequencyValue;
 }
}
