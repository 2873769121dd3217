/*
 * Defines the L13 external event counter function of a TAU channel: its setting and binding ids, a
 * mapping key built from the level-1 channel, and the source of its settings panel.
 */
package com.velrator.cg.components.timer.tau.l13;

import com.velrator.cg.components.codegenerator.allocatable.ChannelLevel;
import com.velrator.cg.components.codegenerator.composite.ICompositeSource;
import com.velrator.cg.components.timer.tau.ip1.AbstractExternalEventCounter;
import com.velrator.cg.components.timer.tau.l13.ui.L13ExternalEventCounterSource;

public class L13ExternalEventCounter extends AbstractExternalEventCounter {

    /**
     * The Constructor
     *
     * @param channel
     *            The TAU function channel
     */
    public L13ExternalEventCounter(String channel) {
        super(channel);
    }

    @Override
    protected String getSettingId() {
        return "com.velrator.cg.components.rl78.timer.tau.ip1.externalEventCounter.l13";
    }

    protected String getBindingId() {
        return "com.velrator.cg.components.rl78.timer.tau.l13.externalEventCounter";
    }

    @Override
    public String getMappingKey() {
        // The key has the form ChannelN/TauExtCountN, with N the level-1 channel; channel "0"
        // gives "Channel0/TauExtCount0".
        StringBuilder buffer = new StringBuilder();
        buffer.append("Channel" + getChannel(ChannelLevel.LEVEL1));
        buffer.append("/");
        buffer.append("TauExtCount" + getChannel(ChannelLevel.LEVEL1));
        return buffer.toString();
    }

    @Override
    protected ICompositeSource initializeComposite() {
        // Each call creates a new panel source tied to this counter.
        return new L13ExternalEventCounterSource(this);
    }

}
