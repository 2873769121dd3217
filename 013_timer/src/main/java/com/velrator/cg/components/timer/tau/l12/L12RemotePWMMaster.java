package com.velrator.cg.components.timer.tau.l12;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.allocatable.ChannelLevel;
import com.velrator.cg.components.codegenerator.component.Allocator;
import com.velrator.cg.components.codegenerator.composite.ICompositeSource;
import com.velrator.cg.components.codegenerator.setting.ICondition;
import com.velrator.cg.components.codegenerator.tag.AllocatableTagSource;
import com.velrator.cg.components.codegenerator.tag.FunctionTagBinding;
import com.velrator.cg.components.timer.tau.ip1.l12l13.AbstractRemotePWMMaster;
import com.velrator.cg.components.timer.tau.l12.condition.L12RemotePWMMasterCondition;
import com.velrator.cg.components.timer.tau.l12.ui.L12RemotePWMMasterSource;

/**
 * Remote PWM Output Master for L12
 */
public class L12RemotePWMMaster extends AbstractRemotePWMMaster {

    /**
     * Create Allocatable Object
     *
     * @param channel channel
     */
    public L12RemotePWMMaster(final String channel) {
        super(channel);
    }

    /**
     * Return Setting ID
     *
     * @return Setting ID
     */
    protected String getSettingId() {
        return "com.velrator.cg.components.rl78.timer.tau.ip1.remotePwmMaster.l12";
    }

    /**
     * Return Binding ID
     *
     * @return Binding ID
     */
    protected String getBindingId() {
        return "com.velrator.cg.components.rl78.timer.tau.l12.remotePwmMaster";
    }

    /**
     * Return Composite Source
     *
     * @return Composite Source
     */
    @Override
    protected ICompositeSource initializeComposite() {
        return new L12RemotePWMMasterSource(this);
    }

    /**
     * Initialize Allocatable
     *
     * @param parent Parent Allocatable
     * @param alloc  Allocator
     */
    @Override
    public void initialize(final Allocatable parent, final Allocator alloc) {
        // The base initialization runs first so the channel is available. The condition set
        // afterwards replaces any condition the base may have set.
        super.initialize(parent, alloc);
        final String channel = getChannel(ChannelLevel.LEVEL1);
        // The condition key is "channel" plus the LEVEL1 channel; channel 4 gives "channel4".
        ICondition condition = new L12RemotePWMMasterCondition("channel" + channel);
        setCondition(condition);
    }

    /**
     * Initialize Function Tag Binding
     *
     * @param tagsource source tag
     * @param binding   function Tag Binding
     */
    @Override
    protected void initializeFunctionTag(final AllocatableTagSource tagsource, final FunctionTagBinding binding) {
        final String channel = getChannel(ChannelLevel.LEVEL1);
        if (channel.equals("2") && binding.getId().endsWith("Carrier")) {
            // do not add
        } else if (channel.equals("6") && binding.getId().endsWith("Mask")) {
            // do not add
        } else {
            super.initializeFunctionTag(tagsource, binding);
        }
    }
}
