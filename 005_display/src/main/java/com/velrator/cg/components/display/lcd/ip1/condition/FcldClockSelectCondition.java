/*
 * Decides whether a clock-source item given as the parameter is effective, using only the fRTC
 * input value and the display data area, display mode and time slice selections. It differs from
 * FcldClockCondition in testing fRTC against the fixed value 15 instead of against fIL.
 * parseParameter and registerConditionTriggers fill the fields that calculateEffective reads, so
 * they must run first. getTrueOperation returns null when the condition is effective, and an
 * operation naming the LCD option otherwise.
 */
package com.velrator.cg.components.display.lcd.ip1.condition;

import com.velrator.cg.components.codegenerator.iosocket.IInputSocket;
import com.velrator.cg.components.codegenerator.setting.AbstractComplexCondition;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.codegenerator.setting.ITrueOperation;

public class FcldClockSelectCondition
  extends AbstractComplexCondition
{
  /**
   * Item name under test; it is compared with equals, so it must be set before calculateEffective
   * runs.
   */
  private String opitem;
  private IOption displayWaveform;
  private IOption driveVoltage;
  private IOption displayMode;
  private IOption timeSlices;
  private IOption displayDataArea;
  protected IInputSocket inputfMAIN;
  protected IInputSocket inputfRTC;
  protected IInputSocket inputfIL;
  protected IInputSocket inputfSUB;
  
  @Override
  protected void parseParameter(String parameter) {
    opitem = parameter;
  }

  @Override
  protected void registerConditionTriggers() {
      IAllocatableOptionSource optionSource = this.getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
      displayWaveform = optionSource.getOption("displayWaveform");
      registerSelectionTrigger(displayWaveform);
      driveVoltage = optionSource.getOption("driveVoltageGenerator");
      registerSelectionTrigger(driveVoltage);
      displayMode = optionSource.getOption("displayMode");
      registerSelectionTrigger(displayMode);
      timeSlices = optionSource.getOption("timeSlices");
      registerSelectionTrigger(timeSlices);
      displayDataArea = optionSource.getOption("displayDataArea");
      registerSelectionTrigger(displayDataArea);
      inputfMAIN = optionSource.getInputSocket("fMAIN");
      registerConditionTrigger(inputfMAIN);
      inputfRTC = optionSource.getInputSocket("fRTC");
      registerConditionTrigger(inputfRTC);
      inputfIL = optionSource.getInputSocket("fIL");
      registerConditionTrigger(inputfIL);
      inputfSUB = optionSource.getInputSocket("fSUB");
      registerConditionTrigger(inputfSUB);
  }

  @Override
  protected boolean calculateEffective() {
       // Only fRTC is read. The comparisons are exact bit matches, so 15.0 matches but 15.0000001
       // does not, and 0.0 differs from -0.0.
       double fRTC = ((Double)inputfRTC.getValue()).doubleValue();
    // fMAIN returns true in all three branches, so it is always effective. fSUB is effective only
    // when fRTC is neither 15 nor 0, and every other item falls through.
    if ((Double.doubleToLongBits(fRTC) == Double.doubleToLongBits(15))) {
      if (opitem.equals("fMAIN")) {
        return true;
      }
    } else if ((Double.doubleToLongBits(fRTC) == Double.doubleToLongBits(0))) {
       if (opitem.equals("fMAIN")) {
        return true;
      }
    } else if (opitem.equals("fSUB") || opitem.equals("fMAIN")){
      return true;
    }
     // This is false only when the display mode has numberOfTimeslices and the time slice is
     // timeSlice8_4.
     boolean rdobothEnable = !displayMode.isActive("numberOfTimeslices") || !timeSlices.isActive("timeSlice8_4");
     // fIL is effective only when fRTC is 15 and this blink case does not hold. For example, with
     // fRTC at 15, blinkDisplay on and displayMode set to numberOfTimeslices with timeSlice8_4,
     // rdobothEnable is false and fIL gives true.
     if (displayDataArea.isActive("blinkDisplay") && rdobothEnable) {
      if (opitem.equals("fIL")){
        return false;
      }
    } else if ((Double.doubleToLongBits(fRTC) == Double.doubleToLongBits(15))) {
      if (opitem.equals("fIL")){ 
        return true;
      }
    }
    return false;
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
