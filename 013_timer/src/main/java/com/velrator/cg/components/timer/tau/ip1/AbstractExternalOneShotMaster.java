/*
 * Provides a TAU channel's one-shot pulse master function with an external trigger, plus a clock
 * evaluation line that scores candidate clocks by delay-time error. initialize binds the level-1
 * channel and an ExternalOneShotMasterCondition keyed by "channel"+channel. Unlike the divider or
 * event counter, this line offers a ClockSelector through getClockSelectors. checkIfWithMinError
 * rates each candidate divided clock and keeps the lowest error and its register value. After
 * allocation the line notifies its own allocated selectors. registerClockTriggers must run first,
 * because these steps use the delay item, unit option and fCLK socket it fetches.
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
import com.velrator.cg.components.timer.tau.ip1.condition.ExternalOneShotMasterCondition;

import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

public abstract class AbstractExternalOneShotMaster extends AbstractTAUFunction {

    private AbstractClockEvaluateLine externalOneShotMasterLine;

    private String channel;

    /**
     * Creates the line eagerly; getAdapter recreates it only if it is still null.
     */
    protected AbstractExternalOneShotMaster(String channel) {
        this.channel = channel;
        if (externalOneShotMasterLine == null) {
            externalOneShotMasterLine = createExternalOneShotMaster();
        }
    }

    public String getId() {
        return "externalOneShotMaster" + channel;
    }

    public String getTagCollectionId() {
        return "externalOneShotMaster" + getChannel(ChannelLevel.LEVEL0) + channel;
    }

    public String getName() {
        return "One-shot pulse output (external trigger)(master)";
    }

    public String getType() {
        return "externalOneShotMaster";
    }

    protected String getSettingId() {
        return "com.velrator.cg.components.rl78.timer.tau.ip1.externalOneShotMaster";
    }

    public String getMappingKey() {
        StringBuilder buffer = new StringBuilder();
        buffer.append("Channel" + getChannel(ChannelLevel.LEVEL1));
        buffer.append("/");
        // Yields "Channel<n>/TAUOneShotExternalMaster<n>", where n is the level-1 channel set in
        // initialize.
        buffer.append("TAUOneShotExternalMaster" + getChannel(ChannelLevel.LEVEL1));
        return buffer.toString();
    }

    public void initialize(Allocatable parent, Allocator allocator) {
        super.initialize(parent, allocator);
        setChannel(ChannelLevel.LEVEL1, channel);
        ICondition condition = new ExternalOneShotMasterCondition("channel" + channel);
        setCondition(condition);
    }

    /**
     * Every AbstractClockEvaluateLine request gets the same line instance; any other type is
     * passed to the superclass.
     */
    public <T> T getAdapter(Class<T> adapterType) {
        if (adapterType == AbstractClockEvaluateLine.class) {
            if (externalOneShotMasterLine == null) {
                externalOneShotMasterLine = createExternalOneShotMaster();
            }
            return (T) externalOneShotMasterLine;
        }
        return super.getAdapter(adapterType);
    }

    protected ExternalOneShotMasterLine createExternalOneShotMaster() {
        return new ExternalOneShotMasterLine(this);
    }

    protected static class ExternalOneShotMasterLine extends AbstractClockEvaluateLine {
        private IOption unitOption;
        private IItem delayTimeItem;
        private IInputSocket inputClock;
        List<ClockSelector> clklist;

        public ExternalOneShotMasterLine(Allocatable allocatable) {
            super(allocatable);
        }

        public void changeClockLines(List<ClockLine> clklist) {
            // do nothing
        }

        /**
         * Builds a new list on each call and keeps it in the field. The list holds one selector
         * when the delay time is valid and is empty otherwise, so an invalid delay requests no
         * clock.
         */
        public List<ClockSelector> getClockSelectors(List<ClockLine> linelist) {
            this.clklist = new ArrayList<ClockSelector>();
            if (checkInputValid(delayTimeItem.getInput())) {
                clklist.add(new ClockSelector(this));
            }
            return clklist;
        }

        /**
         * reg is the rounded count minus 2, clamped to 0..65535, and realvalue is the time that
         * reg+2 counts take. E.g. delay 100, scale 1e6 and dividedclock 1e6 give input 1e-4 and
         * 100 counts, so reg is 98, realvalue is 1e-4 and the error is 0. The selector changes
         * only when the error beats its stored errorpercent, so the best candidate across calls is
         * kept.
         */
        public boolean checkIfWithMinError(ClockSelector cs, double dividedclock) {
            boolean valid = false;
            int scale = TAUUtility.getScale(unitOption);
            if (!checkInputValid(delayTimeItem.getInput())) {
                return valid;
            } else {
                double delayTime = (TimerUtility.parseBigDecimalInput(delayTimeItem.getInput())).doubleValue();
                double input = delayTime / scale;
                int reg = (int) (input * dividedclock + .5 - 2);
                reg = reg > 0 ? reg : 0;
                reg = reg > 65535 ? 65535 : reg;
                double realvalue = (double) (reg + 2) / dividedclock;
                double err = Math.abs(input - realvalue);
                if (err < cs.getErrorpercent()) {
                    cs.setAllockkvalue(reg);
                    cs.setErrorpercent(err);
                    valid = true;
                }
                return valid;
            }
        }

        /**
         * Notifies only the selectors this line provided that received a clock line.
         */
        protected void doAfterAllocClockforSelectors(List<ClockLine> clocklines, List<ClockSelector> clklist) {
            for (ClockSelector cs : clklist) {
                if (cs.getProvider().equals(this) && (cs.getAllocline() != null)) {
                    notifyClock(cs);
                }
            }
        }

        protected void doAfterAllocClockforLineNeeders(List<ClockLine> clocklines, List<ClockSelector> clklist) {
        }

        protected void registerClockTriggers() {
            super.registerClockTriggers();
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

        protected void unregisterClockTriggers() {
            super.unregisterClockTriggers();
            unregisterClockTrigger(delayTimeItem);
            unregisterClockTrigger(unitOption);
        }

        /**
         * The delay range scales with fCLK*1e6 and the unit scale: at least 2 counts, at most
         * 65537*2^15 counts. The max is passed with RoundingMode.DOWN and the min with
         * RoundingMode.UP, both at the unit's fraction digits. E.g. fCLK 32 gives a min of 6.25e-8
         * times the scale.
         */
        protected boolean checkInputValid(String input) {
            int fractionDigits = TAUUtility.getFractionDigits(unitOption);
            int scale = TAUUtility.getScale(unitOption);
            double clock = (double) inputClock.getValue();
            double max = ((65537) * Math.pow(2, 15) / (clock * 1e6)) * scale;
            double min = (2 / (clock * 1e6)) * scale;
            return TimerUtility.calculateDoubleInput(input, max, RoundingMode.DOWN, min, RoundingMode.UP, fractionDigits);
        }
    }

}
