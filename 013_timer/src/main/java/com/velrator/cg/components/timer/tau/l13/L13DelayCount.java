/*
 * Defines the L13 delay-count function of a TAU channel. It gives its setting and binding ids,
 * builds a mapping key from the level-1 channel, supplies its settings panel and changes the key
 * of one inherited option.
 */
package com.velrator.cg.components.timer.tau.l13;

import com.velrator.cg.components.codegenerator.allocatable.ChannelLevel;
import com.velrator.cg.components.codegenerator.composite.ICompositeSource;
import com.velrator.cg.components.codegenerator.setting.AllocatableOptionSource;
import com.velrator.cg.components.timer.tau.ip1.AbstractDelayCount;
import com.velrator.cg.components.timer.tau.l13.ui.L13DelayCountSource;

public class L13DelayCount extends AbstractDelayCount {

    public L13DelayCount(String channel) {
        super(channel);
    }

    @Override
    protected String getSettingId() {
        return "com.velrator.cg.components.rl78.timer.tau.ip1.delayCount.l13";
    }

    protected String getBindingId() {
        return "com.velrator.cg.components.rl78.timer.tau.l13.delayCount";
    }

    @Override
    public String getMappingKey() {
        // The key has the form ChannelN/TauDelayCountN, with N the level-1 channel; channel "2"
        // gives "Channel2/TauDelayCount2".
        StringBuilder buffer = new StringBuilder();
        buffer.append("Channel" + getChannel(ChannelLevel.LEVEL1));
        buffer.append("/");
        buffer.append("TauDelayCount" + getChannel(ChannelLevel.LEVEL1));
        return buffer.toString();
    }

    @Override
    protected ICompositeSource initializeComposite() {
        return new L13DelayCountSource(this);
    }

    @Override
    protected void initializeOptionSource(AllocatableOptionSource optionSource) {
        super.initializeOptionSource(optionSource);

        // Runs after the base setup so that this key replaces the inherited one; the trailing
        // space belongs to the key and lookups must match it.
        optionSource.getAnyOption("StartTriggerEnable").setMappingKey("Generate interrupt when counting started ");
    }
}
