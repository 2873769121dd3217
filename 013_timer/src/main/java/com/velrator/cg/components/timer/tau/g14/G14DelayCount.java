/*
 * Adapts the inherited delay-count timer component to this device family by overriding its setup
 * hooks, each of which receives one source or one binding. Most overrides branch on the channel
 * strings returned by getChannel for LEVEL0 and LEVEL1. The option, pin and pin-conflict hooks
 * test only LEVEL1 for "0" or "1", while the tag hook tests the LEVEL0/LEVEL1 pair, so unit 1
 * channel 0 unmasks EventSelect yet still takes the tag hook's final branch. The interrupt hook
 * builds a function id from both levels, and the composite hook supplies the matching UI source.
 */
package com.velrator.cg.components.timer.tau.g14;

import com.velrator.cg.components.codegenerator.allocatable.ChannelLevel;
import com.velrator.cg.components.codegenerator.composite.ICompositeSource;
import com.velrator.cg.components.codegenerator.conflict.AllocatableConflictSource;
import com.velrator.cg.components.codegenerator.conflict.IPinConflictBinding;
import com.velrator.cg.components.codegenerator.interrupt.AllocatableInterruptSource;
import com.velrator.cg.components.codegenerator.pin.AllocatablePinSource;
import com.velrator.cg.components.codegenerator.pin.PinBinding;
import com.velrator.cg.components.codegenerator.setting.AllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.SelectionCondition;
import com.velrator.cg.components.codegenerator.tag.AllocatableTagSource;
import com.velrator.cg.components.codegenerator.tag.TagBinding;
import com.velrator.cg.components.timer.tau.g14.ui.G14DelayCountSource;
import com.velrator.cg.components.timer.tau.ip1.AbstractDelayCount;

/**
 * Extends a class from the Abstract classes to provide specific behavior for an
 * G14 device.
 *
 */
public class G14DelayCount extends AbstractDelayCount {

    /**
     * G14DelayCount
     *
     * @param channel
     */
    public G14DelayCount(final String channel) {
        // The channel string is passed through unchanged; every getChannel lookup below depends on
        // what the superclass derives from it.
        super(channel);
    }

    /**
     * Returns the binding id of this component.
     */
    protected String getBindingId() {

        // The id is a constant, so all instances report the same binding id whatever their
        // channel.
        final String bindingId = "com.velrator.cg.components.rl78.timer.tau.g12g13g14.delayCount";

        // Returned as is, with no per-channel suffix.
        return bindingId;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected ICompositeSource initializeComposite() {

        // Each call builds a new UI source around this component.
        return new G14DelayCountSource(this);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void initializeOptionSource(final AllocatableOptionSource optionSource) {
        // The inherited setup runs first, so the changes below are applied after it and are the
        // last ones made to these options.
        super.initializeOptionSource(optionSource);

        // Only channels "0" and "1" get the event selection; on any other channel these options
        // keep the state the superclass gave them.
        if (getChannel(ChannelLevel.LEVEL1).equals("0") || getChannel(ChannelLevel.LEVEL1).equals("1")) {
            // Unmasks EventSelect; the conditions below depend on its value.
            optionSource.getAnyOption("EventSelect").setMasked(false);
            // The noise filter only applies while EventSelect is "TI".
            optionSource.getOption("NoiseFilterEnable").setCondition(new SelectionCondition("EventSelect", "TI"));
            // Only the falling-edge item is made conditional, so rising edge stays available
            // whatever EventSelect holds.
            optionSource.getOption("EdgeSelect").getItem("FallingEdge")
                    .setCondition(new SelectionCondition("EventSelect", "TI"));
            // Both-edge, like falling-edge, is offered only while EventSelect is "TI".
            optionSource.getOption("EdgeSelect").getItem("BothEdge")
                    .setCondition(new SelectionCondition("EventSelect", "TI"));
        }

    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void initializePin(final AllocatablePinSource pinSource, final PinBinding binding) {

        // Same channel test as the option hook, so the pin depends on the same EventSelect choice.
        if (getChannel(ChannelLevel.LEVEL1).equals("0") || getChannel(ChannelLevel.LEVEL1).equals("1")) {
            // This SelectionCondition comes from the binding package and is a different type from
            // the setting-package one imported for options, hence the qualified name.
            binding.setCondition(new com.velrator.cg.components.codegenerator.binding.SelectionCondition("EventSelect",
                    "TI"));
        }
        // The condition is attached before delegating, so the binding already carries it when the
        // inherited pin handling runs.
        super.initializePin(pinSource, binding);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void initializePinConflict(final AllocatableConflictSource conflictSource,
                                         final IPinConflictBinding pinConflictBinding) {
        // No superclass call here: a conflict binding is added only when its id matches the
        // channel group, and any other id is ignored.
        if (getChannel(ChannelLevel.LEVEL1).equals("0") || getChannel(ChannelLevel.LEVEL1).equals("1")) {
            // Channels "0" and "1" accept only "InputpinG14".
            if (pinConflictBinding.getId().equals("InputpinG14")) {
                conflictSource.addPinConflictBinding(pinConflictBinding);
            }
        } else {
            // All other channels accept only "Inputpin".
            if (pinConflictBinding.getId().equals("Inputpin")) {
                conflictSource.addPinConflictBinding(pinConflictBinding);
            }
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void initializeIntSource(final AllocatableInterruptSource interruptSource) {
        // After the inherited setup, the INTTAU function id is overwritten.
        super.initializeIntSource(interruptSource);
        // LEVEL0 then LEVEL1 are appended to "TAU_INTTM"; for example LEVEL0 "0" and LEVEL1 "1"
        // give "TAU_INTTM01".
        interruptSource.getBinding("INTTAU")
                .setFunctionId("TAU_INTTM" + getChannel(ChannelLevel.LEVEL0) + getChannel(ChannelLevel.LEVEL1));
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void initializeTag(final AllocatableTagSource tagSource, final TagBinding binding) {

        //Add the binding specific to current device
        if (getChannel(ChannelLevel.LEVEL0).equals("0") && getChannel(ChannelLevel.LEVEL1).equals("0")) {

            // For unit 0 channel 0, source-1 tags and TI_PIN_USED are dropped, so only source-0
            // input tags remain.
            if (binding.getId().equals("TAU_INPUT_SOURCE1_TI00") || binding.getId().equals("TAU_INPUT_SOURCE1_ELC")
                    || binding.getId().equals("TI_PIN_USED")) {
                return;
            }
        } else if (getChannel(ChannelLevel.LEVEL0).equals("0") && getChannel(ChannelLevel.LEVEL1).equals("1")) {
            // For unit 0 channel 1 the roles swap: source-0 tags and TI_PIN_USED are dropped.
            if (binding.getId().equals("TAU_INPUT_SOURCE0_TI00") || binding.getId().equals("TAU_INPUT_SOURCE0_ELC")
                    || binding.getId().equals("TI_PIN_USED")) {
                return;
            }
        } else {
            // Every other channel drops all four input-source tags but keeps TI_PIN_USED.
            if (binding.getId().equals("TAU_INPUT_SOURCE0_TI00") || binding.getId().equals("TAU_INPUT_SOURCE0_ELC")
                    || binding.getId().equals("TAU_INPUT_SOURCE1_TI00")
                    || binding.getId().equals("TAU_INPUT_SOURCE1_ELC")) {
                return;
            }

        }
        // Any tag not rejected above is added, including every id not named in the tests.
        tagSource.addBinding(binding);
    }
}
