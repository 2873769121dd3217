/*
 * Decides whether one divider item, named like "fSUB_64", is effective for the selected LCD source
 * clock. Unlike LcdclClockCondition, it takes the clock frequency from the sourceClockValue text
 * item of the sourceClockText option, and the divider directly from the item name. It then
 * computes the same frame value, rejects items listed for the selected source and passes the rest
 * to LcdclClockUtility.isActive. parseParameter and registerConditionTriggers set the fields that
 * calculateEffective reads, so they must run first. getTrueOperation returns null when the
 * condition is effective, and otherwise an operation naming the LCD option.
 */
package com.velrator.cg.components.display.lcd.ip1.condition;

import com.velrator.cg.components.codegenerator.iosocket.IInputSocket;
import com.velrator.cg.components.codegenerator.setting.AbstractComplexCondition;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IDynamicItem;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.codegenerator.setting.ITrueOperation;
import com.velrator.cg.components.display.lcd.ip1.calculate.LcdclClockUtility;

import java.util.Arrays;
import java.util.List;

public class LcdclClockSelectCondition
  extends AbstractComplexCondition
{

  /**
   * Item name with the divider after the first underscore; split("_")[1] throws if the name
   * contains no underscore.
   */
  private String opitem;
  
  private IOption displayWaveform;
  private IOption driveVoltage;
  private IOption displayMode;
  private IOption timeSlices;
  private IOption displayDataArea;
  private IOption fLcdClock;
  private IDynamicItem fLcdClockText;
  protected IInputSocket inputfMAIN;
  protected IInputSocket inputfRTC;
  protected IInputSocket inputfIL;
  protected IInputSocket inputfSUB;
  private IAllocatableOptionSource optionSource;
  
  /**
   * Items rejected when fIL is the selected source: every fSUB item from 32 to 1024 and every
   * fMAIN item from 1024 to 524288. No fIL item is listed.
   */
  private static final List<String> FILNOTUSE = Arrays.asList("fSUB_32", "fSUB_64", "fSUB_128", "fSUB_256", "fSUB_512", 
                                                              "fSUB_1024", "fMAIN_1024","fMAIN_2048","fMAIN_4096",
                                                              "fMAIN_8192", "fMAIN_16384","fMAIN_32768", "fMAIN_65536",
                                                              "fMAIN_131072","fMAIN_262144", "fMAIN_524288");
  /**
   * Items rejected under fSUB: fIL items from 32 to 512 and the same fMAIN items as FILNOTUSE. No
   * fSUB item is listed.
   */
  private static final List<String> FSUBNOTUSE = Arrays.asList("fIL_32", "fIL_64", "fIL_128", "fIL_256", "fIL_512", "fMAIN_1024",
                                                               "fMAIN_2048", "fMAIN_4096","fMAIN_8192", "fMAIN_16384",
                                                               "fMAIN_32768", "fMAIN_65536","fMAIN_131072", "fMAIN_262144",
                                                               "fMAIN_524288");
  /**
   * Items rejected under fMAIN or any other source: fIL items from 32 to 512 and fSUB items from
   * 32 to 1024, but no fMAIN item.
   */
  private static final List<String> FMAINNOTUSE = Arrays.asList("fIL_32", "fSUB_32", "fIL_64", "fSUB_64", "fIL_128",
                                                                "fSUB_128", "fIL_256", "fSUB_256", "fIL_512", "fSUB_512", "fSUB_1024");
  @Override
  protected void parseParameter(String parameter) {
    opitem = parameter;
  }

  @Override
  protected void registerConditionTriggers() {
      optionSource = this.getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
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
      fLcdClock = optionSource.getOption("sourceClockSelect");
      registerSelectionTrigger(fLcdClock);
      // The cast assumes the sourceClockValue item is an IDynamicItem; otherwise a
      // ClassCastException is thrown.
      fLcdClockText = (IDynamicItem)optionSource.getOption("sourceClockText").getItem("sourceClockValue");
      registerInputTrigger(fLcdClockText);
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
    // The text input must parse as a double, and it is used as the frequency directly instead of
    // being derived from the sockets.
    double clockFreq = Double.parseDouble(fLcdClockText.getInput());
    String fLcdClockSelect = fLcdClock.getSelection().getId();
    double valueOfFrame = 0 ;
    // The parameter has the form "<source>_<divider>"
    double divider = Double.parseDouble(opitem.split("_")[1]);
    // Outside waveformA and waveformB, valueOfFrame stays 0 and no list is checked before
    // LcdclClockUtility.
    if (displayWaveform.isActive("waveformA") || displayWaveform.isActive("waveformB")) {
      if (displayMode.isActive("staticMode")) {
        // For example, clockFreq 32.768 and item fSUB_64 give 32.768 * 1000 / 64 = 512.
        valueOfFrame = clockFreq*1000/divider;
      }else {
        // The time slice count is the number before the first "(" in the selection name. With 4
        // slices, the example above gives 512 / 4 = 128.
        double timeSlicesValue = Double.parseDouble(timeSlices.getSelection().getName().split("\\(")[0]);
        valueOfFrame = clockFreq*1000/divider/timeSlicesValue;
      }
      // The lists match whole item names with equals. So an active fSUB source rejects fMAIN_2048
      // but lets fSUB_64 through to the utility.
      if (fLcdClock.isActive("fIL")) {
        for (String item : FILNOTUSE) {
          if (item.equals(opitem)) {
            return false;
          }
        }
      } else if (fLcdClock.isActive("fSUB")) {
          for (String item : FSUBNOTUSE) {
            if (item.equals(opitem)) {
              return false;
            }
          }
      }else {
          for (String item : FMAINNOTUSE) {
            if (item.equals(opitem)) {
              return false;
            }
          }
      }
      // The divider is passed as parsed from the name, which corresponds to the 2^opitem that
      // LcdclClockCondition passes.
      return LcdclClockUtility.isActive(optionSource, valueOfFrame, fLcdClockSelect, clockFreq, divider);
    }else {
      return LcdclClockUtility.isActive(optionSource, valueOfFrame, fLcdClockSelect, clockFreq, divider);
    }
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
