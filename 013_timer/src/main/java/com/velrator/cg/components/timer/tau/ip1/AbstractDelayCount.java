/*
 * Defines the delay count TAU function for one channel and the clock line that picks a clock and a
 * register count for the requested delay. The function derives its ids, mapping key and selection
 * condition from the channel. It masks OperationMode except on channels 1 and 3, filters pin
 * conflicts and tags, and exposes its DelayCountLine through getAdapter. When attached, the line
 * reads the fCLK socket and the OperationMode, DelayTimeValue and DelayTimeUnit options, and
 * listens to them so that a change triggers a new evaluation. It offers a 16-bit or low 8-bit
 * clock selector only when the delay lies in range, and keeps the divided clock with the smallest
 * error.
 */
package com.velrator.cg.components.timer.tau.ip1;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.allocatable.ChannelLevel;
import com.velrator.cg.components.codegenerator.component.Allocator;
import com.velrator.cg.components.codegenerator.conflict.AllocatableConflictSource;
import com.velrator.cg.components.codegenerator.conflict.IPinConflictBinding;
import com.velrator.cg.components.codegenerator.iosocket.IInputSocket;
import com.velrator.cg.components.codegenerator.setting.AllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.ICondition;
import com.velrator.cg.components.codegenerator.setting.IItem;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.codegenerator.setting.SelectionCondition;
import com.velrator.cg.components.codegenerator.tag.AllocatableTagSource;
import com.velrator.cg.components.codegenerator.tag.TagBinding;
import com.velrator.cg.components.timer.TimerUtility;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

/**
 * <p/>
 * Delay count function abstract
 *
 */
public abstract class AbstractDelayCount extends AbstractTAUFunction {
    /**
     * Made in the constructor and rebuilt on demand in getAdapter if it is ever null.
     */
    private AbstractClockEvaluateLine delayCountLine;
    private String channel;

    protected AbstractDelayCount(String channel) {
        this.channel = channel;
        // The overridable factory runs during construction, so an override would run before the
        // subclass's own fields are set.
        if (delayCountLine == null) {
            delayCountLine = createDelayCountLine();
        }
    }

    @Override
    public String getId() {
        return "delayCount" + channel;
    }

    public String getTagCollectionId() {
        // Joins the unit with the channel; for example, unit "0" and channel "2" give
        // "delayCount02".
        return "delayCount" + this.getChannel(ChannelLevel.LEVEL0) + channel;
    }

    public String getName() {
        return "Delay count function";
    }

    @Override
    public String getType() {
        return "delayCount";
    }

    protected String getSettingId() {
        return "com.velrator.cg.components.rl78.timer.tau.ip1.delayCount";
    }

    public String getMappingKey() {
        StringBuilder buffer = new StringBuilder();
        // Uses LEVEL1, which initialize sets from the channel; for example, channel "3" gives
        // "Channel3/TAUDelay3".
        buffer.append("Channel" + this.getChannel(ChannelLevel.LEVEL1));
        buffer.append("/");
        buffer.append("TAUDelay" + this.getChannel(ChannelLevel.LEVEL1));
        return buffer.toString();
    }

    public void initialize(Allocatable parent, Allocator allocator) {
        super.initialize(parent, allocator);
        setChannel(ChannelLevel.LEVEL1, this.channel);
        // Ties this function to the "delayCount" selection of the option named "channel" plus the
        // channel.
        ICondition condition = new SelectionCondition("channel" + this.channel,
                "delayCount");
        setCondition(condition);
    }

    protected void initializeOptionSource(AllocatableOptionSource optionSource) {
        super.initializeOptionSource(optionSource);
        if (!channel.equals("1") && !channel.equals("3")) {
            optionSource.getAnyOption("OperationMode").setMasked(true);
        }
    }

    protected void initializePinConflict(
            AllocatableConflictSource conflictSource,
            IPinConflictBinding pinConflictBinding) {
        // Only the "Inputpin" binding takes part in conflict checking; every other binding is
        // dropped.
        if (pinConflictBinding.getId().equals("Inputpin")) {
            conflictSource.addPinConflictBinding(pinConflictBinding);
        }
    }

    @Override
    protected void initializeTag(AllocatableTagSource tagSource,
            TagBinding binding) {
        // The four input source tags are left out; every other binding is added.
        if (binding.getId().equals("TAU_INPUT_SOURCE0_TI00")
                || binding.getId().equals("TAU_INPUT_SOURCE0_ELC")
                || binding.getId().equals("TAU_INPUT_SOURCE1_TI00")
                || binding.getId().equals("TAU_INPUT_SOURCE1_ELC")) {

        } else {
            tagSource.addBinding(binding);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T> T getAdapter(Class<T> adapterType) {
        // Every call returns the same line instance while it exists.
        if (adapterType == AbstractClockEvaluateLine.class) {
            if (delayCountLine == null) {
                delayCountLine = createDelayCountLine();
            }
            return (T) (delayCountLine);
        }
        return super.getAdapter(adapterType);
    }

    protected DelayCountLine createDelayCountLine() {
        return new DelayCountLine(this);
    }

    protected static class DelayCountLine extends AbstractClockEvaluateLine {

        private IOption modeOption;
        private IItem delayTime;
        private IOption unitOption;
        private IInputSocket inputClock;

        public DelayCountLine(Allocatable allocatable) {
            super(allocatable);
            // Field initializers run before this constructor body, so csLow8bits already exists
            // here.
            csLow8bits.setTag("8bit");
        }

        @Override
        public void changeClockLines(List<ClockLine> clocklines) {
            // With no mode option the line list stays unchanged; otherwise, unless 16-bit mode is
            // active, lines "2" and "3" are added if they are absent.
            if (this.modeOption != null && !this.modeOption.isActive("16bits")) {
                add8bitsClockLine(clocklines);
            }
        }

        private ClockSelector cs16bits = new ClockSelector(this);
        private ClockSelector csLow8bits = new ClockSelector(this);
        /**
         * Replaced by addClockSelectors on each evaluation; when a mode option exists but neither
         * mode is active, the list from the previous call is returned.
         */
        List<ClockSelector> clklist;

        @Override
        public List<ClockSelector> getClockSelectors(List<ClockLine> linelist) {
            cs16bits.clear();
            csLow8bits.clear();
            if (modeOption == null) {// no operation mode option: 16 bits only
                addClockSelectors(cs16bits);
            } else if (modeOption.isActive("16bits")) {
                addClockSelectors(cs16bits);
            } else if (modeOption.isActive("Low8bits")) {
                addClockSelectors(csLow8bits);
            }
            return clklist;
        }

        @Override
        protected void doAfterAllocClockforSelectors(List<ClockLine> clocklines,
                List<ClockSelector> clklist) {
            for (ClockSelector cs : clklist) {
                // Only this line's own selectors that were given a clock line are reported to
                // listeners.
                if (cs.getProvider().equals(this)
                        && cs.getAllocline() != null) {
                    notifyClock(cs);
                }
            }
        }

        @Override
        protected void doAfterAllocClockforLineNeeders(     
                List<ClockLine> clocklines, List<ClockSelector> clklist) {
        }

        @Override
        protected void registerClockTriggers() {
            super.registerClockTriggers();
            // Values are read at attach time, so the parent's option source must expose the fCLK
            // socket and this source the delay options.
            IAllocatableOptionSource optionSource = getAllocatable().getAdapter(IAllocatableOptionSource.class);
            IAllocatableOptionSource parentSource = getAllocatable()
                    .getParent().getAdapter(
                            IAllocatableOptionSource.class);
            inputClock = parentSource.getInputSocket("fCLK");
            modeOption = optionSource.getOption("OperationMode");
            delayTime = optionSource.getOption("DelayTimeValue").getItem(
                    "DelayTimeValue");
            unitOption = optionSource.getOption("DelayTimeUnit");
            registerClockTrigger(delayTime);
            registerClockTrigger(unitOption);
            if (modeOption != null) {
                registerClockTrigger(modeOption);
            }
        }

        @Override
        protected void unregisterClockTriggers() {
            super.unregisterClockTriggers();
            unregisterClockTrigger(delayTime);
            unregisterClockTrigger(unitOption);
            if (modeOption != null) {
                unregisterClockTrigger(modeOption);
            }
        }

        @Override
        public boolean checkIfWithMinError(ClockSelector cs, double dividedclock) {
            boolean valid = false;
            int regmax = 65535;
            double input = TimerUtility.parseBigDecimalInput(
                    delayTime.getInput())
                    .divide(
                            BigDecimal.valueOf(TAUUtility
                                    .getScale(unitOption))).doubleValue();
            if (modeOption != null && modeOption.isActive("Low8bits")) {
                regmax = 255;
            }
            // Rounds the delay to the nearest clock count; the period is reg+1 counts. For
            // example, 0.001 at 1,000,000 gives 1000 counts, so reg is 999.
            int reg = (int) (input * dividedclock + 0.5) - 1;
            reg = reg < 1 ? 1 : reg;// special deal for 0,for the least of this
            // value is 1
            reg = reg > regmax ? regmax : reg;
            double realvalue = (reg + 1) / dividedclock;

            double err = Math.abs(realvalue - input);
            // The error is absolute, and only a strictly smaller one replaces the selector's best,
            // so on a tie the earlier candidate stays.
            if (err < cs.getErrorpercent()) {
                cs.setAllockkvalue(reg);
                cs.setErrorpercent(err);
                valid = true;
            }
            return valid;
        }

        private void addClockSelectors(ClockSelector cs) {
            // A new list each time; it stays empty when the delay is out of range, so no selector
            // is offered.
            clklist = new ArrayList<ClockSelector>();
            if (checkInputValid(delayTime.getInput(), unitOption)) {
                clklist.add(cs);
            }
        }

        protected boolean checkInputValid(String input, IOption unitOption) {
            int fractionDigits = TAUUtility.getFractionDigits(unitOption);
            int scale = TAUUtility.getScale(unitOption);
            double max, min;
            // The clock is in MHz, so counts per time unit are clock times 1,000,000 divided by
            // the unit's scale.
            double clock = ((Double) inputClock.getValue()).doubleValue();
            if (modeOption != null && modeOption.isActive("Low8bits")) {
                max = ((256) * Math.pow(2, 14))
                        / ((clock * 1000000) / scale);
                min = (4) / ((clock * 1000000) / scale);
            } else {
                // For example, 32 MHz with a scale of 1000 gives 32000 counts per unit, a 16-bit
                // maximum of 65536 times 32768 divided by 32000, about 67108.86, and a minimum of
                // 0.0000625.
                max = ((65536) * Math.pow(2, 15))
                        / ((clock * 1000000) / scale);
                min = (2) / ((clock * 1000000) / scale);
            }

            // The maximum is passed with RoundingMode.DOWN and the minimum with RoundingMode.UP,
            // at the unit's fraction digits.
            return TimerUtility.calculateDoubleInput(input, max,
                    RoundingMode.DOWN, min, RoundingMode.UP, fractionDigits);
        }

    }
}
