package com.velrator.cg.components.timer.tau.g14;

import com.velrator.cg.components.codegenerator.allocatable.ChannelLevel;
import com.velrator.cg.components.codegenerator.composite.ICompositeSource;
import com.velrator.cg.components.codegenerator.interrupt.AllocatableInterruptSource;
import com.velrator.cg.components.timer.tau.g14.ui.G14IntervalTimerSource;
import com.velrator.cg.components.timer.tau.ip1.AbstractIntervalTimer;

/**
 * Extends a class from the Abstract classes to provide specific behavior for an
 * G14 device.
 *
 */
public class G14IntervalTimer extends AbstractIntervalTimer {

    /**
     * Constructor: G14IntervalTimer
     *
     * @param channel grouping of channel information
     */
    public G14IntervalTimer(final String channel) {
        super(channel);
    }

    /**
     * Returns the binding id of this component.
     */
    protected String getBindingId() {

        return "com.velrator.cg.components.rl78.timer.tau.g12g13g14.intervalTimer";
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected ICompositeSource initializeComposite() {

        return new G14IntervalTimerSource(this);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void initializeIntSource(final AllocatableInterruptSource interruptSource) {
        super.initializeIntSource(interruptSource);
        // Both the full and the upper interrupt ids get this channel's name. For example unit 0
        // channel 2 gives "TAU_INTTM02" and "TAU_INTTM02H".
        interruptSource.getBinding("INTTAU")
                .setFunctionId("TAU_INTTM" + getChannel(ChannelLevel.LEVEL0) + getChannel(ChannelLevel.LEVEL1));
        interruptSource.getBinding("INTTAUH")
                .setFunctionId("TAU_INTTM" + getChannel(ChannelLevel.LEVEL0) + getChannel(ChannelLevel.LEVEL1) + "H");
    }
}
