/*
 * Decides whether a time slice item, given as the parameter, is effective for the selected display
 * waveform, the selected drive voltage generator and the project's pin count. calculateEffective
 * walks a fixed table: waveformA, waveformB or neither, each split by drive voltage method, and it
 * returns true only for the items named in the matching branch. registerConditionTriggers must run
 * first to cache the two options. When the condition is not effective, getTrueOperation returns an
 * operation named after the display waveform option.
 */
package com.velrator.cg.components.display.lcd.ip1.condition;

import com.velrator.cg.components.codegenerator.setting.AbstractComplexCondition;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.codegenerator.setting.ITrueOperation;
import com.velrator.cg.core.service.platform.PlatformUtility;

public class TimeSlicesCondition extends AbstractComplexCondition {
  
  /**
   * Item name under test; it is compared with equals, so it must be set before calculateEffective
   * runs.
   */
  private String opitem;
  private IOption displayWaveform;
  private IOption driveVoltage;

  @Override
  protected void parseParameter(String parameter) {
    opitem  = parameter;
  }

  @Override
  protected void registerConditionTriggers() {
      IAllocatableOptionSource optionSource = getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
      displayWaveform = optionSource.getOption("displayWaveform");
      registerSelectionTrigger(displayWaveform);
      driveVoltage = optionSource.getOption("driveVoltageGenerator");
      registerSelectionTrigger(driveVoltage);
  }

  @Override
  protected boolean calculateEffective() {
    // The project's pin count is read on every call, and only a count of exactly 32 changes the
    // result.
    int pinCount = PlatformUtility.getPinCount(getAllocatalbe().getProject());
    // timeSlice8_4 is never effective with 32 pins, because each branch that accepts it returns
    // false for that count first.
    if (displayWaveform.isActive("waveformA")) {
      if (driveVoltage.isActive("externalDivision") ) {
         if (opitem.equals("timeSlice4_3") || opitem.equals("timeSlice3_3") || 
             opitem.equals("timeSlice2_2") || opitem.equals("timeSlice3_2") ) {
          return true;
        }else if(opitem.equals("timeSlice8_4")) {
         if (pinCount == 32) {
          return false;
         }
         return true;
        }
      } else if (driveVoltage.isActive("internalBoosting")) {
         if (opitem.equals("timeSlice4_3") || opitem.equals("timeSlice3_3") ) {
          return true;
        } else if(opitem.equals("timeSlice8_4")) {
         if (pinCount == 32) {
          return false;
         }
         return true;
        }
      }else if (driveVoltage.isActive("capacitorSplit")){
         if (opitem.equals("timeSlice4_3") || opitem.equals("timeSlice3_3") ) {
          return true;
        }
      }
    }else if (displayWaveform.isActive("waveformB")) {
     // waveformB accepts only timeSlice4_3 and, below 32 pins, timeSlice8_4. capacitorSplit
     // narrows this to timeSlice4_3 alone.
     if(driveVoltage.isActive("externalDivision") || driveVoltage.isActive("internalBoosting")) {
         if(opitem.equals("timeSlice4_3")) {
          return true;
         } else if(opitem.equals("timeSlice8_4")) {
           if (pinCount == 32) {
             return false;
            }
            return true;
         }
      } else if (driveVoltage.isActive("capacitorSplit")) {
        if (opitem.equals("timeSlice4_3") ) {
          return true;
        }
      }
    }else if (driveVoltage.isActive("externalDivision")) {
        if (opitem.equals("timeSlice4_3") || opitem.equals("timeSlice3_3") ) {
          return true;
        }
    }
    // This return is reached by every item not named in the branch taken, including any drive
    // voltage selection the table does not list.
    return false;
  }

  public ITrueOperation getTrueOperation() {
    if (getEffective()) {
        return null;
     }
     return new TrueOperation();
  }
  
  private class TrueOperation implements ITrueOperation{

    public String getOptionName() {
      // The operation reports the display waveform option's name rather than a fixed LCD name.
      return displayWaveform.getName();
    }

    public String getSelectionName() {
      return null;
    }

    public void run() {
       
    }
    
  }
}
