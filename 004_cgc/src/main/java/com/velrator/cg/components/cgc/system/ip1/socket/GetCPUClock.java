/*
 * Computes the CPU clock for an output socket from the main system clock selection and the
 * CPU/peripheral choice. Registration caches options and builds three helpers, for the high-speed
 * internal, sub and high-speed system clocks. It registers every non-null option or item each
 * helper listens to, so any change recalculates. calculateValue picks a helper from the selections
 * and defaults to 0.0.
 */
package com.velrator.cg.components.cgc.system.ip1.socket;

import com.velrator.cg.components.cgc.system.ip1.IP1Constants;
import com.velrator.cg.components.cgc.system.ip1.socket.utils.GetHighInternalClockUtil;
import com.velrator.cg.components.cgc.system.ip1.socket.utils.GetHighSystermClockUtil;
import com.velrator.cg.components.cgc.system.ip1.socket.utils.GetSubClockUtil;
import com.velrator.cg.components.codegenerator.iosocket.AbstractOutputSocketValueCalculator;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IItem;
import com.velrator.cg.components.codegenerator.setting.IOption;

import java.util.Objects;

public class GetCPUClock extends AbstractOutputSocketValueCalculator {
    /**
     * All fields stay null until registerCalculateTriggers runs, and calculateValue depends on
     * them.
     */
    protected IOption cpuPeripheralOpt;
    
    protected GetHighInternalClockUtil hiUtil;
    protected GetSubClockUtil scUtil;
    protected GetHighSystermClockUtil hscUtil;
    protected IOption mainSysClockSettingOpt;
    protected IOption highSpeedOcoBtnOpt;
    protected IOption highSpeedSysClockOpt;

    @Override
    protected void registerCalculateTriggers() {
        IAllocatableOptionSource optionSource = this.getOptions();
        this.cpuPeripheralOpt = optionSource.getOption("cpuPeripheralOpt");
        if (Objects.nonNull(this.cpuPeripheralOpt)) {
            this.registerCalculateTrigger(this.cpuPeripheralOpt);
        }
        
        this.hiUtil = new GetHighInternalClockUtil(optionSource);
        this.hiUtil.getOptionsNeedListen().stream().filter(Objects::nonNull).forEach(option -> this.registerCalculateTrigger(option));
        
        this.scUtil = new GetSubClockUtil(optionSource);
        this.scUtil.getOptionsNeedListen().stream().filter(Objects::nonNull).forEach(option -> this.registerCalculateTrigger(option));
        
        this.hscUtil = new GetHighSystermClockUtil(optionSource);
        this.hscUtil.getOptionsNeedListen().stream().filter(Objects::nonNull).forEach(option -> this.registerCalculateTrigger(option));
        this.hscUtil.getItemssNeedListen().stream().filter(Objects::nonNull).forEach(item -> this.registerCalculateTrigger(item));
        
        this.mainSysClockSettingOpt = optionSource.getOption("mainSysClockSetting");
        // Unlike cpuPeripheralOpt, these three options are registered without a null check.
        registerCalculateTrigger(mainSysClockSettingOpt);
        
        this.highSpeedOcoBtnOpt = optionSource.getOption("highSpeedOcoBtnOpt");
        registerCalculateTrigger(highSpeedOcoBtnOpt);
        
        this.highSpeedSysClockOpt = optionSource.getOption("highSpeedSysClockOpt");
        registerCalculateTrigger(highSpeedSysClockOpt);
    }

    protected void calculateValue() {
        Double clock = 0.0;
        // Both options are dereferenced without null checks, so they must exist in the option
        // source.
        IItem item = this.mainSysClockSettingOpt.getSelection();
        String cpuItemId = this.cpuPeripheralOpt.getSelection().getId();
        
        // fih with the dynamic CPU choice takes the high-speed internal clock helper's value.
        if (item.getId().equals("fih") && cpuItemId.equals("cpuPeripheralOptDynamic")) {
            clock = this.hiUtil.getValue();
        } 
        
        if (item.getId().equals("fmx") && cpuItemId.equals("cpuPeripheralOptDynamic")) {
            clock = this.hscUtil.getInput();
            // An fmx frequency outside the min/max constants returns before setValue, leaving the
            // previous socket value in place.
            if (clock < IP1Constants.HSC_FREQ_TXT_MIN.longValue() || clock > IP1Constants.HSC_FREQ_TXT_MAX.longValue()) {
                return;
            }
        }
        // Exclusive with the branches above, which need the dynamic choice. Dividing by 1000.0
        // scales the helper's value, for example 32.768 becomes 0.032768.
        if (cpuItemId.equals("cpuPeripheralOpt32768")) {
            clock = this.scUtil.getValue() / 1000.0;
        }
        
        // Any other combination of ids publishes 0.0.
        this.setValue(clock);
    }
}
