/*
 * Configures an L12 interval measurement timer channel, supplying its setting and binding IDs and
 * its UI source. The channel value at LEVEL1 drives each customisation. Channel "1" keeps the
 * input source choice and registers the TI input pin conflict. Other channels mask the input
 * source, make the interval range and pin bindings always apply, and register the plain input pin
 * conflict. A nested clock-line class ignores clock line changes and sorts every line except 2 and
 * 3 into used and unused lists.
 */
package com.velrator.cg.components.timer.tau.l12;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.allocatable.ChannelLevel;
import com.velrator.cg.components.codegenerator.composite.ICompositeSource;
import com.velrator.cg.components.codegenerator.conflict.AllocatableConflictSource;
import com.velrator.cg.components.codegenerator.conflict.IPinConflictBinding;
import com.velrator.cg.components.codegenerator.pin.AllocatablePinSource;
import com.velrator.cg.components.codegenerator.pin.PinBinding;
import com.velrator.cg.components.codegenerator.setting.AllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.TrueCondition;
import com.velrator.cg.components.timer.TimerUtility;
import com.velrator.cg.components.timer.tau.ip1.AbstractIntervalMeasurement;
import com.velrator.cg.components.timer.tau.ip1.ClockLine;
import com.velrator.cg.components.timer.tau.l12.ui.L12IntervalMeasurementSource;

import java.util.List;

/**
 * Interval Measurement Timer for L12
 */
public class L12IntervalMeasurement
        extends AbstractIntervalMeasurement {

    /**
     * Create Allocatable Object
     *
     * @param channel channel
     */
    public L12IntervalMeasurement(final String channel) {
        super(channel);
    }

    /**
     * Return Setting ID
     *
     * @return Setting ID
     */
    @Override
    protected String getSettingId() {
        return "com.velrator.cg.components.rl78.timer.tau.ip1.internalMeasurement.l12";
    }

    /**
     * Return Binding ID
     *
     * @return Binding ID
     */
    protected String getBindingId() {
        return "com.velrator.cg.components.rl78.timer.tau.l12.internalMeasurement";
    }

    /**
     * Return Composite Source
     *
     * @return Composite Source
     */
    @Override
    protected ICompositeSource initializeComposite() {
        // The UI source is given this allocatable, so it can reach the options set up below.
        return new L12IntervalMeasurementSource(this);
    }

    /**
     * Initialize Option Source
     *
     * @param optionSource Option Source
     */
    @Override
    protected void initializeOptionSource(final AllocatableOptionSource optionSource) {
        // The base setup runs first, so the masks and condition below are applied on top of it.
        super.initializeOptionSource(optionSource);
        // The pin count only matters for channel "1" on the branch below.
        final int pinCount = TimerUtility.getPinCount(getProject());
        final String channel = getChannel(ChannelLevel.LEVEL1);
        // Three cases: channel "3" masks all of InputSource and gives IntervalRange a
        // TrueCondition; channel "1" with 32 pins masks only the FSUB item; channel "1" with any
        // other pin count leaves the options as the base set them.
        if (!channel.equals("1")) {
            // normal channel
            optionSource.getAnyOption("InputSource").setMasked(true);
            optionSource.getAnyOption("IntervalRange")
                    .setCondition(new TrueCondition());
        } else if (pinCount == 32) {
            optionSource.getAnyOption("InputSource").getAnyItem("FSUB")
                    .setMasked(true);
        }
    }

    /**
     * Initialize Pin Conflict
     *
     * @param conflictSource conflict source
     * @param binding        binding
     */
    protected void initializePinConflict(final AllocatableConflictSource conflictSource,
                                         final IPinConflictBinding binding) {
        // The channel value must be non-null, since equals is called on it.
        final String channel = getChannel(ChannelLevel.LEVEL1);
        // Only one binding ID is registered per channel kind, "InputpinTI" for channel "1" and
        // "Inputpin" otherwise; every other binding is dropped, and no base method is called.
        if (channel.equals("1")) {
            if (binding.getId().equals("InputpinTI")) {
                conflictSource.addPinConflictBinding(binding);
            }
        } else {
            if (binding.getId().equals("Inputpin")) {
                conflictSource.addPinConflictBinding(binding);
            }
        }
    }

    /**
     * Initialize Pin
     *
     * @param pinSource pin source
     * @param binding   binding
     */
    @Override
    protected void initializePin(final AllocatablePinSource pinSource, final PinBinding binding) {
        final String channel = getChannel(ChannelLevel.LEVEL1);
        // For channels other than "1", the binding's condition is replaced by one that is always
        // true; the binding package's TrueCondition is fully qualified because the setting
        // package's TrueCondition already holds the simple name.
        if (!channel.equals("1")) {
            // normal channel
            binding.setCondition(new com.velrator.cg.components.codegenerator.binding.TrueCondition());
        }
        // Base pin handling runs for every channel, after any condition change.
        super.initializePin(pinSource, binding);
    }

    /**
     * Create the clock line handling for L12.
     */
    @Override
    protected L12IntervalMeasurementLine createIntervalMeasurementLine() {
        // The channel passed in is the inherited field, not the LEVEL1 lookup used above.
        return new L12IntervalMeasurementLine(this, channel);
    }

    /**
     * ClockLine handling for L12. Lines 2 and 3 are left out.
     */
    protected static class L12IntervalMeasurementLine
            extends AbstractIntervalMeasurement.IntervalMeasurementLine {

        /**
         * Constructor
         *
         * @param alloc   allocatable
         * @param channel channel
         */
        public L12IntervalMeasurementLine(final Allocatable alloc, final String channel) {
            super(alloc, channel);
        }

        /**
         * Does nothing, so the list passed in is left unchanged.
         */
        @Override
        public void changeClockLines(final List<ClockLine> clklist) {
            // for L12, the clock lines do not change
        }

        @Override
        protected void setUsedLines(final List<ClockLine> clocklines,
                                    final List<ClockLine> unusedLines, final List<ClockLine> usedLines) {
            // Lines are appended to the caller's lists, which are not cleared first.
            for (ClockLine clk : clocklines) {
                if (!clk.getLinename().equals("2") && !clk.getLinename().equals("3")) {
                    // A value of 0 or more counts as used, and a negative value counts as unused.
                    if (clk.getNowmvalue() >= 0) {
                        usedLines.add(clk);
                    } else {
                        unusedLines.add(clk);
                    }
                }
            }
        }
    }
}
