/*
 * Computes a frequency for the clock-source item this calculator is attached to and writes it into
 * the item's name as "<value>(<label>)". registerCalculateTriggers looks up the peer display
 * options and the fMAIN, fRTC and fIL input sockets and registers each one as a calculation
 * trigger. calculateInput then picks a value from the item's id and the fRTC and fMAIN socket
 * values and rebuilds the name. The register-value and actual-input hooks do nothing here.
 */
package com.velrator.cg.components.display.lcd.ip1.calculate;

import com.velrator.cg.components.codegenerator.iosocket.IInputSocket;
import com.velrator.cg.components.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IItem;
import com.velrator.cg.components.codegenerator.setting.IOption;

import java.math.RoundingMode;

public class FlcdClockCalculator extends AbstractItemValueCalculator {
    private IAllocatableOptionSource source;
    private IOption driveVoltage;
    private IOption displayMode;
    private IOption displayWaveform;
    private IOption timeSlices;
    private IOption displayDataArea;
    
    protected IInputSocket inputfMAIN;
    protected IInputSocket inputfRTC;
    protected IInputSocket inputfIL;
    
    
    @Override
    protected void registerCalculateTriggers(){
      // Every option and socket below is looked up in the same peer source as the item's own
      // option, so these names must match entries there.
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

      inputfMAIN = source.getInputSocket("fMAIN");
      registerCalculateTrigger(inputfMAIN);
      
      inputfRTC = source.getInputSocket("fRTC");
      registerCalculateTrigger(inputfRTC);
      
      inputfIL = source.getInputSocket("fIL");
      registerCalculateTrigger(inputfIL);
    }
    
    @Override
    protected void calculateInput() {
      resetItemName();
    }

    /**
     * reset short name
     */
    private void resetItemName() {
       IItem item = getItem();
       String fLCDSelect = item.getId();
       // The item's own id, not any selection, decides which clock the value comes from.
       double value = valueCalculate(fLCDSelect);
       resetName(value, item);
    }
    /**
     * @param fLCDSelect
     * @return value
     */
    private double valueCalculate(String fLCDSelect) {
        
        double fRTC = (Double) inputfRTC.getValue();
        double fMAIN = (Double) inputfMAIN.getValue();
        double value = 0;
       
        // Comparing raw bits treats only positive zero as "fRTC is 0"; -0.0 has other bits and
        // takes the else branch. In this branch only ids containing "fMAIN" get a value, e.g.
        // fMAIN 4.0 gives 4000, and every other id stays 0.
        if (Double.doubleToLongBits(fRTC) == Double.doubleToLongBits(0.0)) {
            if (fLCDSelect.contains("fMAIN")) {
                value = fMAIN * 1000;
            }
        } else {
            // With a nonzero fRTC, ids containing fIL or fSUB take fRTC unchanged, e.g. 32.768
            // stays 32.768. The fMAIN check runs afterwards, so it wins for an id that contains
            // both.
            if (fLCDSelect.contains("fIL")||fLCDSelect.contains("fSUB")) {
                value = fRTC;
            }
            if (fLCDSelect.contains("fMAIN")) {
                value = fMAIN * 1000;
            }
        }
        return value;
    }
    /**
     * @param value  value
     * @param item item
     */
    private void resetName(Double value, IItem item) {
        String name = item.getName();
        // On the first call the name has no "(" and the whole name becomes the label. Later calls
        // cut out the text between the first "(" and the first ")", so "4000(fMAIN)" yields
        // "fMAIN" and labels do not nest.
        if (name.contains("(")) {
          name = (String)getItem().getName().substring(name.indexOf("(") + 1, name.indexOf(")"));
        }
        // The value is rounded half-up to three decimals before the label is appended in
        // parentheses.
        getItem().setName(doubleToString(value, RoundingMode.HALF_UP, 3) + "(" + name + ")");
    }
    /**
     * Only the item name changes; no register value or actual input is derived.
     */
    @Override
    protected void calculateRegisterValue() {
      
    }
    @Override
    protected void calculateActualInput() {
      
    }
}
