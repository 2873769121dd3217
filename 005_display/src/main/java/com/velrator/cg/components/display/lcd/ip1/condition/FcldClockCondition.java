/*
 * Decides whether a clock-source item, given as the condition's parameter and compared against
 * "fMAIN", "fSUB" and "fIL", is effective, based on the fRTC and fIL input values and the display
 * data area, display mode and time slice selections. parseParameter stores the item name, and
 * registerConditionTriggers looks up and caches the options and input sockets. calculateEffective
 * reads those fields, so both must have run before it. getTrueOperation maps the result to null
 * when effective, or to an operation naming the LCD option when not.
 */
package com.velrator.cg.components.display.lcd.ip1.condition;

import com.velrator.cg.components.codegenerator.iosocket.IInputSocket;
import com.velrator.cg.components.codegenerator.setting.AbstractComplexCondition;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.codegenerator.setting.ITrueOperation;

public class FcldClockCondition
  extends AbstractComplexCondition
{
  /**
   * Item name under test; it is compared with equals, so it must not be null when
   * calculateEffective runs.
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
  }

  @Override
  protected boolean calculateEffective() {
    // Both sockets must hold Double values. The comparisons below use doubleToLongBits, so they
    // are exact bit matches and 0.0 differs from -0.0.
    double fRTC = ((Double)inputfRTC.getValue()).doubleValue();
    double fIL = ((Double)inputfIL.getValue()).doubleValue();
    // fMAIN returns true in each of the three branches, so it is effective whatever the
    // frequencies. fSUB returns true only in the last branch, when fRTC is nonzero and differs
    // from fIL. Every other item falls through to the display checks.
    if (Double.doubleToLongBits(fRTC) == Double.doubleToLongBits(0)) {
       if (opitem.equals("fMAIN")) {
        return true;
      }
    } else if (Double.doubleToLongBits(fRTC) == Double.doubleToLongBits(fIL)) {
       if (opitem.equals("fMAIN")) {
        return true;
      }
    } else if (opitem.equals("fSUB") || opitem.equals("fMAIN")){
      return true;
    }
     // This is false only when the display mode has numberOfTimeslices and the time slice is
     // timeSlice8_4.
     boolean rdobothEnable = !displayMode.isActive("numberOfTimeslices") || !timeSlices.isActive("timeSlice8_4");
     // fIL is effective only when fRTC equals fIL and this blink case does not hold. For example,
     // fRTC = fIL = 32.768 with blinkDisplay off gives true, and blinkDisplay on with a time slice
     // other than timeSlice8_4 gives false.
     if (displayDataArea.isActive("blinkDisplay") && rdobothEnable) {
      if (opitem.equals("fIL")){
        return false;
      }
    } else if (Double.doubleToLongBits(fRTC) == Double.doubleToLongBits(fIL)) {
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
