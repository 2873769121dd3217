/*
 * Converts an interval entered in ms, us or ns into a timer register value, and converts that
 * register value back into the interval actually achieved. The fIL and fRTC sockets and the
 * IntervalUnit option are registered as triggers. calculateInput checks the entry against limits.
 * calculateRegisterValue applies register = interval × clock / unit − 1, clamped to
 * regMin..regMax, and calculateActualInput reverses that formula. All three use the same unit
 * divisor and fraction digits from the selected unit. Limits and the actual value are computed
 * only while the RTC clock is usable.
 */
package com.velrator.cg.components.timer.it.ip1.calculate.tag;

import com.velrator.cg.components.codegenerator.iosocket.IInputSocket;
import com.velrator.cg.components.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IItem;
import com.velrator.cg.components.codegenerator.setting.IOption;

import java.math.RoundingMode;

public class TimerValueCalculator extends AbstractItemValueCalculator {
    protected IInputSocket fRTC;
    protected IInputSocket fIL;
    protected IOption optUnit;
    /**
     * These are register limits. The input limits use regMin+1 and regMax+1 because the interval
     * equals (register + 1) × unit / clock.
     */
    protected int regMin = 1;
    protected int regMax = 4095;

    @Override
    protected void registerCalculateTriggers() {
        super.registerCalculateTriggers();
        IAllocatableOptionSource optionSource = getItem().getOption().getPeers();
        this.fIL = optionSource.getInputSocket("fIL");
        this.registerCalculateTrigger(this.fIL);
        this.fRTC = optionSource.getInputSocket("fRTC");
        this.registerCalculateTrigger(this.fRTC);
        this.optUnit = optionSource.getOption("IntervalUnit");
        this.registerCalculateTrigger(this.optUnit);
    }
        
    protected void calculateInput() {       
        if (this.getEffective()) {
            double clock = (Double)this.fRTC.getValue();          
            int fused = this.getFractionDigits();
            IItem item = this.getItem();
            double unit = this.getUnit();
            // Example with clock 32 and unit ms (divisor 1, 6 digits): max = 4096 / 32 = 128 and
            // min = 2 / 32 = 0.0625. The maximum is rounded down and the minimum up, so the
            // rounded limits stay inside the exact range.
            double max = (double)(this.regMax + 1) * unit / clock;
            double min = (double)(this.regMin + 1) * unit / clock;
            this.calculateDoubleInput(item.getInput(), max, RoundingMode.DOWN, min, RoundingMode.UP, fused);
        }
    }
    
    protected void calculateRegisterValue() {
        double doubleInput = this.getInput();
        double clock = (Double)this.fRTC.getValue();
        double unit = this.getUnit();
        // Example: input 10 with clock 32 and divisor 1 gives 10 × 32 − 1 = 319. Input 0.1 gives
        // 2.2, which rounds HALF_UP to 2. The cast requires fRTC to hold a Double.
        int rvt = Integer.parseInt(this.doubleToString((doubleInput / unit * clock) - 1, RoundingMode.HALF_UP, 0));
        rvt = rvt < this.regMin ? this.regMin : rvt;  
        rvt = rvt > this.regMax ? this.regMax : rvt;
        this.setRegisterValue(rvt);
    }
    
    protected void calculateActualInput() {
        double aft = 0;        
        int fused = this.getFractionDigits();
        if (this.getEffective()){
            double clock = (Double)this.fRTC.getValue();
            double unit = this.getUnit();
            double max = Double.parseDouble(this.doubleToString((double)(this.regMax + 1) * unit / clock, RoundingMode.DOWN, fused));
            double min = Double.parseDouble(this.doubleToString((double)(this.regMin + 1) * unit / clock, RoundingMode.UP, fused));
            // This reverses the register formula. Register 319 with clock 32 and divisor 1 gives
            // 320 / 32 = 10, and register 2 gives 3 / 32 = 0.09375. The result is then clamped
            // into the same rounded limits that calculateInput uses.
            aft = (double)(this.getRegisterValue() + 1L) * unit / clock;
            aft = aft < min ? min : aft;
            aft = aft > max ? max : aft;
        } else {
            // Without a usable clock the actual value is shown as 0, formatted with the unit's
            // fraction digits.
            aft = 0;    
        }
        this.setActualInput(this.doubleToString(aft, RoundingMode.HALF_UP, fused));
    }
    
    private double getUnit() {
        // Divisor per unit: ms gives 1, us gives 1000 and ns gives 1000000. When none of these is
        // active the value stays 1000, the same as us.
        double unit = 1000;
        if (this.optUnit.isActive("ms")) {
            unit = 1;
        } else if (this.optUnit.isActive("us")) {
            unit = 1000;
        } else if (this.optUnit.isActive("ns")) {
            unit = 1000000;
        }
        return unit;
    }
    
    private int getFractionDigits() {
        // ms keeps 6 fraction digits and us keeps 3; ns, or no active unit, keeps 0.
        int fused = 0;
        if (this.optUnit.isActive("ms")) {
            fused = 6;
        } else if (this.optUnit.isActive("us")) {
            fused = 3;
        }
        return fused;
    }
    
    private boolean getEffective() {
        // Returns true only when fRTC has no issue and its value is not 0.0, which is the opposite
        // of the condition that raises InputDisabledIssue in InputSelectionCalculator.
        if ((this.checkIssue(this.fRTC) == null) && (Double.doubleToLongBits((Double)this.fRTC.getValue()) != Double.doubleToLongBits(0.0))) {
            return true;
        }
        return false;
    }
}
