package com.velrator.cg.components.timer.tau.l12;

import com.velrator.cg.components.codegenerator.composite.ICompositeSource;
import com.velrator.cg.components.timer.tau.ip1.AbstractIntervalTimer;
import com.velrator.cg.components.timer.tau.l12.ui.L12IntervalTimerSource;

/**
 * Interval Timer for L12
 */
public class L12IntervalTimer
        extends AbstractIntervalTimer {

    /**
     * Create Allocatable Object
     *
     * @param channel channel
     */
    public L12IntervalTimer(final String channel) {
        super(channel);
    }

    /**
     * Return Setting ID
     *
     * @return Setting ID
     */
    @Override
    protected String getSettingId() {
        // The ip1 setting ID carries an l12 suffix, while the binding ID below follows the l12
        // path. Both must match exactly.
        return "com.velrator.cg.components.rl78.timer.tau.ip1.intervalTimer.l12";
    }

    /**
     * Return Binding ID
     *
     * @return Binding ID
     */
    protected String getBindingId() {
        return "com.velrator.cg.components.rl78.timer.tau.l12.intervalTimer";
    }

    /**
     * Return Composite Source
     *
     * @return Composite Source
     */
    @Override
    protected ICompositeSource initializeComposite() {
        // Supplies the L12-specific UI source for the interval timer.
        return new L12IntervalTimerSource(this);
    }
}
