/*
 * Adapts the inherited interval measurement component to this device family, with unit 0 channels
 * 0 and 1 treated differently from all other channels. For those two channels the input source
 * stays selectable, with some items masked per channel and, for channel 1, per package pin count
 * from TimerUtility. The pin then depends on InputSource being "TI", the "InputpinTI" conflict
 * applies, and each channel keeps only its own input-source tags. All other channels hide
 * InputSource, make the range and noise filter options unconditional, use the "Inputpin" conflict
 * and drop every input-source tag. The interrupt hook names the INTTAU function from both channel
 * levels.
 */
package com.velrator.cg.components.timer.tau.g14;

import com.velrator.cg.components.codegenerator.allocatable.ChannelLevel;
import com.velrator.cg.components.codegenerator.binding.SelectionCondition;
import com.velrator.cg.components.codegenerator.composite.ICompositeSource;
import com.velrator.cg.components.codegenerator.conflict.AllocatableConflictSource;
import com.velrator.cg.components.codegenerator.conflict.IPinConflictBinding;
import com.velrator.cg.components.codegenerator.interrupt.AllocatableInterruptSource;
import com.velrator.cg.components.codegenerator.pin.AllocatablePinSource;
import com.velrator.cg.components.codegenerator.pin.PinBinding;
import com.velrator.cg.components.codegenerator.setting.AllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.TrueCondition;
import com.velrator.cg.components.codegenerator.tag.AllocatableTagSource;
import com.velrator.cg.components.codegenerator.tag.TagBinding;
import com.velrator.cg.components.timer.TimerUtility;
import com.velrator.cg.components.timer.tau.g14.ui.G14IntervalMeasurementSource;
import com.velrator.cg.components.timer.tau.ip1.AbstractIntervalMeasurement;

/**
 * Extends a class from the Abstract classes to provide specific behavior for an
 * G14 device.
 *
 */
public class G14IntervalMeasurement extends AbstractIntervalMeasurement {

    /**
     * G14: Constructor
     *
     * @param channel grouping of channel information
     */
    public G14IntervalMeasurement(final String channel) {
        // The channel string is stored and interpreted by the superclass.
        super(channel);
    }

    /**
     * Returns the binding id of this component.
     */
    protected String getBindingId() {

        // A constant id, the same for every instance.
        return "com.velrator.cg.components.rl78.timer.tau.g12g13g14.internalMeasurement";
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected ICompositeSource initializeComposite() {

        // A new UI source wraps this component each time.
        return new G14IntervalMeasurementSource(this);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void initializeOptionSource(final AllocatableOptionSource optionSource) {
        // Masking runs after the inherited setup so that it is applied after it.
        super.initializeOptionSource(optionSource);
        // All per-channel masking is kept in the helper below.
        maskInputSource(optionSource);
    }

    /**
     * @param optionSource - Option Source
     */
    private void maskInputSource(final AllocatableOptionSource optionSource) {
        // The project's pin count only matters for unit 0 channel 1.
        int noPins = TimerUtility.getPinCount(getProject());
        // LEVEL0 is treated as the unit and LEVEL1 as the channel throughout this class.
        String unit = getChannel(ChannelLevel.LEVEL0);
        // Only the LEVEL1 string is read here; it is compared below as text, not as a number.
        String channel = getChannel(ChannelLevel.LEVEL1);
        // Unit 0 channel 0 keeps InputSource but hides its FIL and FSUB items.
        if (unit.equals("0") && channel.equals("0")) {
            // getAnyOption/getAnyItem look up the option and item by id before masking.
            optionSource.getAnyOption("InputSource").getAnyItem("FIL").setMasked(true);
            // FSUB is hidden here for every pin count, unlike the channel-1 branch.
            optionSource.getAnyOption("InputSource").getAnyItem("FSUB").setMasked(true);
        } else if (unit.equals("0") && channel.equals("1")) {
            // FSUB is hidden only at pin counts 30, 32 or 36; any other count leaves every item
            // visible.
            if (noPins == 30 || noPins == 32 || noPins == 36) {
                // For other pin counts FIL and FSUB both stay available on channel 1.
                optionSource.getAnyOption("InputSource").getAnyItem("FSUB").setMasked(true);
            }
        } else {
            // All other units and channels lose the InputSource option entirely.
            optionSource.getAnyOption("InputSource").setMasked(true);
            // With no input source to choose, IntervalRange is given a condition that always
            // holds.
            optionSource.getAnyOption("IntervalRange").setCondition(new TrueCondition());
            // The noise filter option likewise gets an always-true condition.
            optionSource.getAnyOption("NoiseFilterEnable").setCondition(new TrueCondition());

        }

    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void initializePin(final AllocatablePinSource pinSource, final PinBinding binding) {
        // Same unit/channel split as the option masking, so the pin follows the InputSource
        // choice.
        String unit = getChannel(ChannelLevel.LEVEL0);
        // Read once here and reused in the condition below.
        String channel = getChannel(ChannelLevel.LEVEL1);
        // Only unit 0 channels 0 and 1 tie the pin to InputSource.
        if ((unit.equals("0") && channel.equals("0")) || (unit.equals("0") && channel.equals("1"))) {
            // Here SelectionCondition is the imported binding-package class, so no qualified name
            // is needed.
            binding.setCondition(new SelectionCondition("InputSource", "TI"));
        }
        // The condition is set before delegating, so the inherited handling sees it.
        super.initializePin(pinSource, binding);
    }

    /**
     * Adds the pin conflict binding that matches the input pin of this channel.
     */
    protected void initializePinConflict(final AllocatableConflictSource conflictSource,
                                         final IPinConflictBinding pinConflictBinding) {
        // Unlike the option hook, nothing is delegated to the superclass here.
        String unit = getChannel(ChannelLevel.LEVEL0);
        // The channel string is taken from LEVEL1, as in the other hooks.
        String channel = getChannel(ChannelLevel.LEVEL1);
        // Unit 0 channels 0 and 1 accept only "InputpinTI"; others accept only "Inputpin".
        if ((unit.equals("0") && channel.equals("0")) || (unit.equals("0") && channel.equals("1"))) {
            // Any other id is ignored on these channels.
            if (pinConflictBinding.getId().equals("InputpinTI")) {
                // The matching binding is registered unchanged.
                conflictSource.addPinConflictBinding(pinConflictBinding);
            }
        } else {
            // Other channels use the plain input pin conflict.
            if (pinConflictBinding.getId().equals("Inputpin")) {
                // Registered unchanged like the branch above.
                conflictSource.addPinConflictBinding(pinConflictBinding);
            }
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void initializeIntSource(final AllocatableInterruptSource interruptSource) {
        // The inherited interrupt setup runs before the INTTAU id is set.
        super.initializeIntSource(interruptSource);
        // For example unit "0", channel "1" gives "TAU_INTTM01".
        interruptSource.getBinding("INTTAU")
                .setFunctionId("TAU_INTTM" + getChannel(ChannelLevel.LEVEL0) + getChannel(ChannelLevel.LEVEL1));

    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void initializeTag(final AllocatableTagSource tagSource, final TagBinding binding) {
        // Read once and reused by every branch below.
        String unit = getChannel(ChannelLevel.LEVEL0);
        // Compared below against "0" and "1" as text.
        String channel = getChannel(ChannelLevel.LEVEL1);
        // Tags whose ids do not start with TAU_INPUT_SOURCE skip this filtering and are always
        // added.
        if (binding.getId().startsWith("TAU_INPUT_SOURCE")) {
            // Unit 0 channel 0 keeps only tags prefixed TAU_INPUT_SOURCE0.
            if (unit.equals("0") && channel.equals("0")) {
                // Only ids under the source-0 prefix pass for this channel.
                if (!binding.getId().startsWith("TAU_INPUT_SOURCE0")) {
                    // Returning early leaves the tag unregistered.
                    return;
                }
            } else if (unit.equals("0") && channel.equals("1")) {
                // Unit 0 channel 1 keeps only tags prefixed TAU_INPUT_SOURCE1.
                if (!binding.getId().startsWith("TAU_INPUT_SOURCE1")) {
                    // Returning early leaves the tag unregistered.
                    return;
                }
            } else {
                // All other channels drop every input-source tag, matching the masked InputSource
                // option.
                return;
            }
        }
        // Remaining tags are registered with the tag source.
        tagSource.addBinding(binding);
    }

}
