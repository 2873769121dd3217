/*
 * Computes the frequency of the currently selected LCD source clock and writes it as text into the
 * "sourceClockValue" item of the "sourceClockText" option. It reads the selection of
 * "sourceClockSelect" and the fMAIN, fSUB and fIL socket values. Every looked-up option, the
 * dynamic text item and the sockets are registered as triggers, so a change in any of them reruns
 * calculateInput. Other calculators sharing the peer source read that text item, as
 * LcdclClockTextCalculator does.
 */
package com.velrator.cg.components.display.lcd.ip1.calculate;

import com.velrator.cg.components.codegenerator.iosocket.IInputSocket;
import com.velrator.cg.components.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IDynamicItem;
import com.velrator.cg.components.codegenerator.setting.IOption;

import java.math.RoundingMode;

public class FlcdClockTextCalculator extends AbstractItemValueCalculator {
    private IAllocatableOptionSource source;
    private IOption driveVoltage;
    private IOption displayMode;
    private IOption displayWaveform;
    private IOption timeSlices;
    private IOption displayDataArea;
    
    private IOption fLcdClock;
    private IDynamicItem fLcdClockText;
    
    protected IInputSocket inputfMAIN;
    protected IInputSocket inputfRTC;
    protected IInputSocket inputfIL;
    protected IInputSocket inputfSUB;
    
    @Override
    protected void registerCalculateTriggers(){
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
      
      // The cast needs the "sourceClockValue" item to be an IDynamicItem; otherwise a
      // ClassCastException is thrown while triggers are registered.
      fLcdClockText = (IDynamicItem) source.getOption("sourceClockText").getItem("sourceClockValue");
      registerCalculateTrigger(fLcdClockText);
      
      inputfMAIN = source.getInputSocket("fMAIN");
      registerCalculateTrigger(inputfMAIN);
      
      inputfRTC = source.getInputSocket("fRTC");
      registerCalculateTrigger(inputfRTC);
      
      inputfIL = source.getInputSocket("fIL");
      registerCalculateTrigger(inputfIL);
      
      inputfSUB = source.getInputSocket("fSUB");
      registerCalculateTrigger(inputfSUB);
    }
    
    @Override
    protected void calculateInput() {
      resetItemName();
    }

    /**
     * reset short name
     */
    private void resetItemName() {
       // Unlike the name-based calculator, the selected item's id of the source clock option
       // decides which clock is used.
       String fLCDSelect = fLcdClock.getSelection().getId();
       double value = valueCalculate(fLCDSelect);
       // The result is stored as text rounded half-up to three decimals, so any reader has to
       // parse it back into a number.
       fLcdClockText.setInput(doubleToString(value, RoundingMode.HALF_UP, 3));
    }
    /**
     * @param fLCDSelect
     * @return value
     */
    private double valueCalculate(String fLCDSelect) {
        
        // Each socket value is unboxed from Double before the branch is chosen.
        double fMAIN = (Double) inputfMAIN.getValue();
        double fSUB = (Double) inputfSUB.getValue();
        double fIL = (Double) inputfIL.getValue();
        double value = 0;
       
        // The id must match exactly: "fIL" and "fSUB" pass their socket value through unchanged.
        // Any other id falls back to fMAIN scaled by 1000, e.g. fMAIN 8.0 gives 8000.
        if (fLCDSelect.equals("fIL")) {
            value = fIL;
        } else if (fLCDSelect.equals("fSUB")) {
            value = fSUB;
        } else {
            value = fMAIN * 1000;
        }
        
        return value;
    }
    
    /**
     * Only the text item is written; no register value or actual input is derived.
     */
    @Override
    protected void calculateRegisterValue() {
      
    }

    @Override
    protected void calculateActualInput() {
      
    }
}
