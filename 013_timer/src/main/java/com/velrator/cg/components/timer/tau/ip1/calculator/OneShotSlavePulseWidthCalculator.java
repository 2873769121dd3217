/*
 * Derives the pulse-width setting of a one-shot slave channel: the allowed input range, the 16-bit
 * register count, and the actual width that count produces. registerCalculateTriggers must run
 * first. It stores the clock line and unit option that every later step reads. It also ties
 * recalculation to the clock line, the PulseWidthValue item, the PulseWidthUnit option and the
 * parent's fCLK socket. calculateInput writes max and min, which calculateActualInput reuses when
 * it formats the text.
 */
package com.velrator.cg.components.timer.tau.ip1.calculator;

import com.velrator.cg.components.codegenerator.iosocket.IInputSocket;
import com.velrator.cg.components.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IItem;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.timer.TimerUtility;
import com.velrator.cg.components.timer.tau.ip1.AbstractClockEvaluateLine;
import com.velrator.cg.components.timer.tau.ip1.AbstractOneShotSlave;
import com.velrator.cg.components.timer.tau.ip1.IClockEvaluateListner;
import com.velrator.cg.components.timer.tau.ip1.TAUUtility;
import com.velrator.cg.core.issue.IIssue;
import com.velrator.cg.core.issue.SeverityType;

import java.math.RoundingMode;

public class OneShotSlavePulseWidthCalculator extends AbstractItemValueCalculator {
    
    /**
     * Clock line of the owning one-shot slave; its selected clock's allocation line supplies the
     * divided clock used by every conversion.
     */
    protected AbstractClockEvaluateLine evaluateLine;
    
    protected IOption unitOption;
    
    /**
     * Bounds written by calculateInput and passed again to TimerUtility.doubleToString in
     * calculateActualInput; they hold 0 until calculateInput has run with a clock present.
     */
    protected double max;
    
    protected double min;

    @Override
    protected void registerCalculateTriggers() {
        /*
         * This is slave allocatable
         */
        AbstractOneShotSlave oneShotSlave = (AbstractOneShotSlave)this.getItem().getOption().getPeers().getAllocatable();
        
        evaluateLine = oneShotSlave.getAdapter(AbstractClockEvaluateLine.class);
        
        registerCalculateTrigger(evaluateLine);
        
        IAllocatableOptionSource optSource = this.getItem().
        												getOption().getPeers().getAllocatable().getAdapter(IAllocatableOptionSource.class);
        
        /*
         * For the purpose of calculating when input change.
         */
        IItem pulseWidthValue = optSource.getOption("PulseWidthValue").getItem("PulseWidthValue");
        
        this.unitOption = optSource.getOption("PulseWidthUnit");
        
        IAllocatableOptionSource parentSource = this.getItem().getOption().getPeers().
        												getAllocatable().getParent().getAdapter(IAllocatableOptionSource.class);
        
        IInputSocket inputClock = parentSource.getInputSocket("fCLK");
        
        this.registerCalculateTrigger(pulseWidthValue);
        
        this.registerCalculateTrigger(this.unitOption);
        
        this.registerCalculateTrigger(inputClock);
    }

    /*
     * calculate the range of pulseWidthValue
     */
    @Override
    protected void calculateInput() {
        
        // Without a selected clock or allocation line there is no divided clock, so the range and
        // input are left untouched.
        if(this.evaluateLine.getClock() == null 
            		|| this.evaluateLine.getClock().getAllocline() == null) {
            
            return;
        }
        
        String input = this.getItem().getInput();
        
        int fractionDigits = TAUUtility.getFractionDigits(this.unitOption);
        
        int scale = TAUUtility.getScale(this.unitOption);
        
        double dividedclock = this.evaluateLine.getClock().getAllocline().getNowdividedclock();
        
        // The range spans 1 to 65535 counts of the divided clock, scaled to the unit: with
        // dividedclock 1000000 and scale 1000, max is 65.535 and min is 0.001. Max is passed with
        // RoundingMode.DOWN and min with RoundingMode.UP.
        this.max = (65535D / dividedclock) * scale;
        
        this.min = (1D / dividedclock) * scale;
        
        this.calculateDoubleInput(input, this.max, RoundingMode.DOWN, this.min, RoundingMode.UP, fractionDigits);
    }

    @Override
    protected void calculateRegisterValue() {
        
        if(this.evaluateLine.getClock() == null 
        		|| this.evaluateLine.getClock().getAllocline() == null) {
            
            return;
        }
        
        double dividedclock = this.evaluateLine.getClock().getAllocline().getNowdividedclock();
        
        double input = this.getInput();
        
        int scale = TAUUtility.getScale(this.unitOption);
        
        // Converts the width to counts, rounding half up: input 10 with scale 1000 and
        // dividedclock 1000000 gives 10000 + 0.5, truncated to 10000. The result is then clamped
        // to 1..65535.
        int reg = (int)((input / scale) * dividedclock + 0.5);
        
        reg = (reg < 1) ? 1 : reg;
        
        reg = (reg > 65535) ? 65535 : reg;
        
        this.setRegisterValue(reg);
    }

    @Override
    protected void calculateActualInput() {
        
        double dividedclock = -1;
        
        IIssue issue = this.getIssue();
        
        // On an error issue or with no clock line, the divided clock falls back to the parent's
        // fCLK value times 1000000; dividing by 2 to the power 0 leaves it unchanged.
        if((issue!= null && issue.getType() == SeverityType.ERROR)
                || this.evaluateLine.getClock() == null 
                || this.evaluateLine.getClock().getAllocline() == null) {
            
            IAllocatableOptionSource optSource = this.getItem().
														getOption().getPeers().getAllocatable().getParent().getAdapter(IAllocatableOptionSource.class);
            
            IInputSocket inputClock = optSource.getInputSocket("fCLK");
            
            double clock = (Double)inputClock.getValue();
            
            dividedclock = (clock/Math.pow(2D, 0D)) * 1000000D;
        
        } else {
        
            dividedclock = this.evaluateLine.getClock().getAllocline().getNowdividedclock();
        }
        
        long registerValue = this.getRegisterValue();
        
        int scale = TAUUtility.getScale(this.unitOption);
        
        // Reverses calculateRegisterValue: 10000 counts at dividedclock 1000000 and scale 1000
        // give 10.0, formatted with the unit's fraction digits.
        double realvalue = ((double)registerValue / dividedclock) * scale;
        
        int fractionDigits = TAUUtility.getFractionDigits(this.unitOption);
        
        this.setActualInput(TimerUtility.doubleToString(realvalue, this.max, this.min, fractionDigits));
    }
    
    /**
     * Overload for clock lines; it subscribes the listener so each clock evaluation reruns
     * calculate().
     */
    private void registerCalculateTrigger(AbstractClockEvaluateLine evaluateLine) {
        
        evaluateLine.addListener(this.clockeEveluateListener);
    }
    
    private IClockEvaluateListner clockeEveluateListener = new IClockEvaluateListner() {
        
        @Override
        public void notifyClock(ClockEvaluateEvent event) {
            
            OneShotSlavePulseWidthCalculator.this.calculate();
        }
    };
}
