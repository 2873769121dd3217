/*
 * Computes the RTC clock from the RTC combo selection. The 32768 choice takes the sub clock
 * helper's value, "rtcCmbOpt1" gives a fixed 15.0, and any other selection gives 0.0. The combo
 * and the helper's listened options are registered, so a change to either recalculates the value.
 */
package com.velrator.cg.components.cgc.system.ip1.socket;

import com.velrator.cg.components.cgc.system.ip1.socket.utils.GetSubClockUtil;
import com.velrator.cg.components.codegenerator.iosocket.AbstractOutputSocketValueCalculator;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IItem;
import com.velrator.cg.components.codegenerator.setting.IOption;

import java.util.Objects;

/**
 * This class is used to calculate the value of RTC clock 
 *
 */
public class GetRTCClock extends AbstractOutputSocketValueCalculator {
    protected IOption rtcCmbOpt;
    protected GetSubClockUtil su;
    
    @Override
    protected void registerCalculateTriggers() {
        IAllocatableOptionSource optionSource = this.getOptions();
        this.rtcCmbOpt = optionSource.getOption("rtcCmbOpt");
        // Registered without a null check, and calculateValue dereferences it, so rtcCmbOpt must
        // exist.
        this.registerCalculateTrigger(this.rtcCmbOpt);
        
        this.su = new GetSubClockUtil(optionSource);
        this.su.getOptionsNeedListen().stream().filter(Objects::nonNull).forEach(option -> this.registerCalculateTrigger(option));
    }

    protected void calculateValue() {
        IItem item = this.rtcCmbOpt.getSelection();
        Double clock;
        if (item.getId().equals("rtcCmbOpt32768")) {
            clock = this.su.getValue();
        }
        else if (item.getId().equals("rtcCmbOpt1")) {
            // A fixed constant, not derived from any option or from the sub clock helper.
            clock = 15.0;
        }
        else {
        	clock = 0.0;
        }
        this.setValue(clock);
    }
}
