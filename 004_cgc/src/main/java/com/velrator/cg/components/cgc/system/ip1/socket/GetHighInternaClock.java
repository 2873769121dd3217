/*
 * Publishes the high-speed internal clock by delegating to GetHighInternalClockUtil. That helper
 * also lists the options that trigger recalculation, and null entries in the list are skipped.
 */
package com.velrator.cg.components.cgc.system.ip1.socket;

import com.velrator.cg.components.cgc.system.ip1.socket.utils.GetHighInternalClockUtil;
import com.velrator.cg.components.codegenerator.iosocket.AbstractOutputSocketValueCalculator;

import java.util.Objects;

/**
 * This class is used to calculate the value of high internal clock 
 *
 */
public class GetHighInternaClock extends AbstractOutputSocketValueCalculator {
    protected GetHighInternalClockUtil hiUtil;

    @Override
    protected void registerCalculateTriggers() {
        this.hiUtil = new GetHighInternalClockUtil(this.getOptions());
        this.hiUtil.getOptionsNeedListen().stream().filter(Objects::nonNull).forEach(option -> this.registerCalculateTrigger(option));
    }

    protected void calculateValue() {
        // hiUtil is created in registerCalculateTriggers, so this runs correctly only after
        // registration.
        this.setValue(hiUtil.getValue());
    }
}
