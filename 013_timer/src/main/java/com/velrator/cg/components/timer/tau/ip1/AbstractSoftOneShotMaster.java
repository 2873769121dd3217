/*
 * Models a timer channel's software-triggered one-shot pulse (master) in the code generator, with
 * a nested line that picks a clock and a register count for the requested delay. The constructor
 * builds the line, and initialize sets the level-1 channel and an activation condition. getAdapter
 * hands the line to clock evaluation. The line's registerClockTriggers must run before its other
 * methods, since it fills the delay item, unit option and fCLK input socket that
 * getClockSelectors, checkIfWithMinError and checkInputValid read.
 */
package com.velrator.cg.components.timer.tau.ip1;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.allocatable.ChannelLevel;
import com.velrator.cg.components.codegenerator.component.Allocator;
import com.velrator.cg.components.codegenerator.iosocket.IInputSocket;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.ICondition;
import com.velrator.cg.components.codegenerator.setting.IItem;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.timer.TimerUtility;
import com.velrator.cg.components.timer.tau.ip1.condition.SoftOneShotMasterCondition;

import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

public abstract class AbstractSoftOneShotMaster extends AbstractTAUFunction {

    /**
     * Clock evaluation line returned by getAdapter; it keeps this function as its allocatable.
     */
    private AbstractClockEvaluateLine softOneShotMasterLine;

    /**
     * Channel string given at construction; it is appended to the id and becomes the level-1
     * channel in initialize.
     */
    private String channel;

    protected AbstractSoftOneShotMaster(String channel) {
        this.channel = channel;
        if (softOneShotMasterLine == null) {
            softOneShotMasterLine = createSoftOneShotMaster();
        }
    }

    @Override
    public String getId() {
        return "softOneShotMaster" + channel;
    }

    public String getTagCollectionId() {
        // Joins the level-0 channel and this channel, so LEVEL0 "0" with channel "2" gives
        // "softOneShotMaster02".
        return "softOneShotMaster" + getChannel(ChannelLevel.LEVEL0) + channel;
    }

    public String getName() {
        return "One-shot pulse output (software trigger)(master)";
    }

    @Override
    public String getType() {
        return "softOneShotMaster";
    }

    protected String getSettingId() {
        return "com.velrator.cg.components.rl78.timer.tau.ip1.softOneShotMaster";
    }

    public String getMappingKey() {
        // Reads the level-1 channel, which initialize sets, so channel "2" gives
        // "Channel2/TAUOneShotSoftMaster2".
        StringBuilder buffer = new StringBuilder();
        buffer.append("Channel" + getChannel(ChannelLevel.LEVEL1));
        buffer.append("/");
        buffer.append("TAUOneShotSoftMaster" + getChannel(ChannelLevel.LEVEL1));
        return buffer.toString();
    }

    @Override
    public void initialize(Allocatable parent, Allocator allocator) {
        super.initialize(parent, allocator);
        setChannel(ChannelLevel.LEVEL1, channel);

        // set condition
        final ICondition condition = new SoftOneShotMasterCondition("channel" + channel);
        setCondition(condition);
    }

    @Override
    public <T> T getAdapter(Class<T> adapterType) {
        // Only the clock evaluation line type is answered here; every other adapter type goes to
        // the superclass.
        if (adapterType == AbstractClockEvaluateLine.class) {
            if (softOneShotMasterLine == null) {
                softOneShotMasterLine = createSoftOneShotMaster();
            }
            return (T) softOneShotMasterLine;
        }
        return super.getAdapter(adapterType);
    }

    protected SoftOneShotMasterLine createSoftOneShotMaster() {
        return new SoftOneShotMasterLine(this);
    }

    protected static class SoftOneShotMasterLine extends AbstractClockEvaluateLine {

        private IOption unitOption;

        private IItem delayTimeItem;

        private IInputSocket inputClock;
        List<ClockSelector> clklist;

        public SoftOneShotMasterLine(Allocatable allocatable) {
            super(allocatable);
        }

        public void changeClockLines(List<ClockLine> clklist) {
        }

        /**
         * Builds a fresh list on each call, holding one selector for this line when the delay
         * input is in range and nothing otherwise, so no clock is chosen for an invalid delay.
         */
        public List<ClockSelector> getClockSelectors(List<ClockLine> linelist) {
            clklist = new ArrayList<ClockSelector>();
            if (checkInputValid(delayTimeItem.getInput())) {

                clklist.add(new ClockSelector(this));
            }
            return clklist;
        }

        public boolean checkIfWithMinError(ClockSelector cs, double dividedclock) {
            boolean valid = false;
            int scale = TAUUtility.getScale(unitOption);
            if (!checkInputValid(delayTimeItem.getInput())) {
                return valid;
            }
            double delayTime = TimerUtility.parseBigDecimalInput(delayTimeItem.getInput()).doubleValue(); // The items input needs to be matched with the user defined unit;
            // Applies the unit scale so the delay can be multiplied by the divided clock.
            double input = delayTime / scale;
            // Adding 0.5 before truncation rounds, and subtracting 2 makes count plus 2 periods
            // equal the delay; e.g. input 0.1 with divided clock 100 gives (int)(10.5 - 2) = 8.
            int reg = (int) (input * dividedclock + 0.5 - 2); // rounding
            // Clamps the count to 0..65535.
            reg = reg > 0 ? reg : 0;
            reg = reg > 65535 ? 65535 : reg;
            // Rebuilds the delay from the clamped count, e.g. (8 + 2) / 100 = 0.1, so the error is
            // 0.
            double realvalue = (reg + 2) / dividedclock;
            double err = Math.abs(input - realvalue);

            // The selector keeps the best count and error over the divided clocks tried; a tie
            // with the stored error leaves the earlier result.
            if (err < cs.getErrorpercent()) {
                // the smaller error is selected
                cs.setAllockkvalue(reg);
                cs.setErrorpercent(err);
                valid = true;
            }
            return valid;
        }

        @Override
        protected void doAfterAllocClockforSelectors(List<ClockLine> clocklines, List<ClockSelector> clklist) {
            // Only selectors provided by this line that received an allocated clock line are
            // notified; the rest are skipped.
            for (ClockSelector cs : clklist) {
                if (!cs.getProvider().equals(this)) {
                    continue;
                }
                if (cs.getAllocline() != null) {
                    notifyClock(cs);
                }
            }
        }

        @Override
        protected void doAfterAllocClockforLineNeeders(List<ClockLine> clocklines, List<ClockSelector> clklist) {
        }

        /**
         * Must run before checkInputValid and checkIfWithMinError, which read the fields set here.
         * The delay item and the unit option are registered, so edits to either trigger
         * re-evaluation. The fCLK socket comes from the parent's option source.
         */
        protected void registerClockTriggers() {
            super.registerClockTriggers();

            // soft one shot master
            IAllocatableOptionSource optionSource = getAllocatable().getAdapter(
                    IAllocatableOptionSource.class);
            IAllocatableOptionSource parentSource = getAllocatable().getParent().getAdapter(
                    IAllocatableOptionSource.class);
            IOption delayTimeOption = optionSource.getOption("DelayTimeValue");
            delayTimeItem = delayTimeOption.getItem("DelayTimeValue");
            registerClockTrigger(delayTimeItem);
            unitOption = optionSource.getOption("DelayTimeUnit");
            registerClockTrigger(unitOption);
            inputClock = parentSource.getInputSocket("fCLK");
        }

        /**
         * Unregister all triggers for value change
         */
        protected void unregisterClockTriggers() {
            super.unregisterClockTriggers();
            unregisterClockTrigger(delayTimeItem);
            unregisterClockTrigger(unitOption);
        }

        protected boolean checkInputValid(String input) {
            int fractionDigits = TAUUtility.getFractionDigits(unitOption);
            int scale = TAUUtility.getScale(unitOption);
            // fCLK is multiplied by 1000000 below and divides the bounds, so it must be nonzero.
            double clock = (Double) inputClock.getValue();
            // Bounds are in the user's unit: min is 2 fCLK periods times scale, e.g. fCLK 2 with
            // scale 1000000 gives min 1, and max spans 65537 × 2^15 periods.
            double max = 65537 * Math.pow(2, 15) / (clock * 1000000) * scale;
            double min = 2 / (clock * 1000000) * scale;

            // Passes max with rounding down and min with rounding up, together with the unit's
            // fraction digits.
            return TimerUtility.calculateDoubleInput(input, max, RoundingMode.DOWN, min, RoundingMode.UP, fractionDigits);
        }
    }
}
