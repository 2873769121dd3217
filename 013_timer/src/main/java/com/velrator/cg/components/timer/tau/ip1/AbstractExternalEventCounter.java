/*
 * Provides a TAU channel's external event counter function and the clock evaluation line that
 * picks its clock. initialize binds the level-1 channel and a condition that the option
 * "channel"+channel selects "externalEventCounter". The option, pin and tag hooks filter what the
 * function exposes. getAdapter hands out one ExternalEventCounterLine, which fetches fCLK,
 * OperationMode and CountValue in registerClockTriggers. After allocation the line picks the
 * fastest usable clock line, stores the count minus one in its single ClockSelector and notifies
 * it. OperationMode decides which clock lines qualify and which counts are allowed; it may be
 * null, and every use checks for that.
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

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractExternalEventCounter extends AbstractTAUFunction {

    private AbstractClockEvaluateLine externalEventCounterLine;

    private String channel;

    /**
     * Creates the line eagerly. The factory can be overridden, so a subclass's version runs here
     * before that subclass's fields are initialised.
     */
    protected AbstractExternalEventCounter(String channel) {
        this.channel = channel;
        if (externalEventCounterLine == null) {
            externalEventCounterLine = createExternalEventCounterLine();
        }
    }

    public String getId() {
        return "externalEventCounter" + channel;
    }

    public String getTagCollectionId() {
        // E.g. level-0 channel "0" and constructor channel "1" give "externalEventCounter01".
        return "externalEventCounter" + getChannel(ChannelLevel.LEVEL0) + channel;
    }

    public String getName() {
        return "External event counter";
    }

    public String getType() {
        return "externalEventCounter";
    }

    protected String getSettingId() {
        return "com.velrator.cg.components.rl78.timer.tau.ip1.externalEventCounter";
    }

    public String getMappingKey() {
        StringBuilder buffer = new StringBuilder();
        // Yields "Channel<n>/TAUExtCnt<n>", where n is the level-1 channel set in initialize.
        buffer.append("Channel" + getChannel(ChannelLevel.LEVEL1));
        buffer.append("/");
        buffer.append("TAUExtCnt" + getChannel(ChannelLevel.LEVEL1));
        return buffer.toString();
    }

    public void initialize(Allocatable parent, Allocator allocator) {
        super.initialize(parent, allocator);
        setChannel(ChannelLevel.LEVEL1, channel);
        ICondition condition = new SelectionCondition("channel" + channel, "externalEventCounter");
        setCondition(condition);
    }

    /**
     * OperationMode is masked on every channel except "1" and "3", so only those two channels
     * expose it.
     */
    protected void initializeOptionSource(AllocatableOptionSource optionSource) {
        super.initializeOptionSource(optionSource);
        if (!channel.equals("1") && !channel.equals("3")) {
            optionSource.getAnyOption("OperationMode").setMasked(true);
        }
    }

    protected void initializePinConflict(AllocatableConflictSource conflictSource,
            IPinConflictBinding pinConflictBinding) {
        // Only the binding with id "Inputpin" joins the conflict source. The superclass method is
        // not called, so all other pin bindings are dropped.
        if (pinConflictBinding.getId().equals("Inputpin")) {
            conflictSource.addPinConflictBinding(pinConflictBinding);
        }
    }

    protected void initializeTag(AllocatableTagSource tagSource, TagBinding binding) {
        // Skips the four input-source tag bindings tested here; every other binding is added.
        if (binding.getId().equals("TAU_INPUT_SOURCE0_TI00")) {
            return;
        }
        if (binding.getId().equals("TAU_INPUT_SOURCE0_ELC")) {
            return;
        }
        if (binding.getId().equals("TAU_INPUT_SOURCE1_TI00")) {
            return;
        }
        if (binding.getId().equals("TAU_INPUT_SOURCE1_ELC")) {
            return;
        }
        tagSource.addBinding(binding);
    }

    /**
     * Every AbstractClockEvaluateLine request gets the same line, created here if it is still
     * null; any other type is passed to the superclass.
     */
    public <T> T getAdapter(Class<T> adapterType) {
        if (adapterType == AbstractClockEvaluateLine.class) {
            if (externalEventCounterLine == null) {
                externalEventCounterLine = createExternalEventCounterLine();
            }
            return (T) externalEventCounterLine;
        }
        return super.getAdapter(adapterType);
    }

    protected ExternalEventCounterLine createExternalEventCounterLine() {
        return new ExternalEventCounterLine(this);
    }

    public static class ExternalEventCounterLine extends AbstractClockEvaluateLine {
        private IOption modeOption;
        private IItem countValueItem;
        private IInputSocket inputClock;
        /**
         * The only selector this line fills and passes to notifyClock after each allocation.
         */
        ClockSelector clockselector = new ClockSelector(this);
        /**
         * Clock of the line chosen last time; it stays 0 when no candidate line exists.
         */
        double maxclock;

        public ExternalEventCounterLine(Allocatable allocatable) {
            super(allocatable);
        }

        public double getMaxclock() {
            return maxclock;
        }

        /**
         * Applies add8bitsClockLine to the list only in Low8bits mode. Before
         * registerClockTriggers has run, modeOption is null and the list is left as it is.
         */
        public void changeClockLines(List<ClockLine> clklist) {
            if (this.modeOption != null && this.modeOption.isActive("Low8bits")) {
                add8bitsClockLine(clklist);
            }
        }

        public List<ClockSelector> getClockSelectors(List<ClockLine> linelist) {
            return new ArrayList<ClockSelector>();
        }

        public boolean checkIfWithMinError(ClockSelector cs, double dividedclock) {
            return false;
        }

        protected void doAfterAllocClockforSelectors(List<ClockLine> clocklines, List<ClockSelector> clklist) {
        }

        /**
         * The line is chosen first, so notifyClock receives the selector already set or cleared.
         */
        protected void doAfterAllocClockforLineNeeders(List<ClockLine> clocklines, List<ClockSelector> clklist) {
            refreshMaxFrequency(clocklines);
            notifyClock(clockselector);
        }

        protected void registerClockTriggers() {
            super.registerClockTriggers();
            IAllocatableOptionSource optionSource = getAllocatable().getAdapter(
                    IAllocatableOptionSource.class);
            IAllocatableOptionSource parentSource = getAllocatable().getParent().getAdapter(
                    IAllocatableOptionSource.class);
            inputClock = parentSource.getInputSocket("fCLK");
            // modeOption is null-checked before registering and unregistering, but countValueItem
            // is registered unconditionally.
            modeOption = optionSource.getOption("OperationMode");
            countValueItem = optionSource.getOption("CountValue").getItem("CountValue");
            if (modeOption != null) {
                registerClockTrigger(modeOption);
            }
            registerClockTrigger(countValueItem);
        }

        protected void unregisterClockTriggers() {
            super.unregisterClockTriggers();
            if (modeOption != null) {
                unregisterClockTrigger(modeOption);
            }
            unregisterClockTrigger(countValueItem);
        }

        private void refreshMaxFrequency(List<ClockLine> clocklines) {
            List<ClockLine> unusedlines = new ArrayList<ClockLine>();
            List<ClockLine> usedlines = new ArrayList<ClockLine>();
            List<ClockLine> canbeusedlines = new ArrayList<ClockLine>();
            // Low8bits reverses the filter: only lines named "2" and "3" qualify. In any other
            // mode, or when there is no mode option, exactly those two lines are excluded.
            for (ClockLine line : clocklines) {
                if (modeOption != null && modeOption.isActive("Low8bits")) {
                    if (line.getLinename().equals("2") || line.getLinename().equals("3")) {
                        canbeusedlines.add(line);
                    } else {
                        continue;
                    }
                } else {
                    if (line.getLinename().equals("2") || line.getLinename().equals("3")) {
                        continue;
                    }
                    canbeusedlines.add(line);
                }
            }
            // Lines that already carry an m value (getNowmvalue >= 0) count as used; all others
            // are free.
            for (ClockLine line : canbeusedlines) {
                if (line.getNowmvalue() >= 0) {
                    usedlines.add(line);
                } else {
                    unusedlines.add(line);
                }
            }
            // Keeps the used line with the highest current divided clock; because the test is a
            // strict >, the first of equal lines wins.
            double maxusedfclk = 0;
            ClockLine selectusedline = null;
            if (!usedlines.isEmpty()) {
                for (ClockLine line : usedlines) {
                    if (line.getNowdividedclock() > maxusedfclk) {
                        maxusedfclk = line.getNowdividedclock();
                        selectusedline = line;
                    }
                }
            }

            double maxunusedfclk = 0;
            ClockLine selectunusedline = null;
            int m = 0;
            // Each free line tries every exponent in its list as fCLK*1e6/2^divide. E.g. fCLK 32
            // with the list {0,2} gives 32e6 and 8e6, so divide 0 wins.
            double fclk = (double) inputClock.getValue();
            if (!unusedlines.isEmpty()) {
                for (ClockLine line : unusedlines) {
                    for (int divide : line.getMdividelist()) {
                        double clock = (fclk * 1e6) / Math.pow(2, divide);
                        if (clock > maxunusedfclk) {
                            maxunusedfclk = clock;
                            m = divide;
                            selectunusedline = line;
                        }
                    }
                }
            }
            // Ties go to the used line. With a valid count the selector gets the line and the
            // count minus one, e.g. an input of 100 stores 99. An invalid count clears the
            // selector, but maxclock is still set.
            if (maxusedfclk >= maxunusedfclk) {
                maxclock = maxusedfclk;
                if (checkInputValid(countValueItem.getInput())) {
                    clockselector.setAllocline(selectusedline);
                    clockselector.setAllockkvalue((TimerUtility.parseBigIntegerInput(countValueItem.getInput()))
                            .intValue() - 1);
                } else {
                    clockselector.clear();
                }

            } else {
                maxclock = maxunusedfclk;
                if (checkInputValid(countValueItem.getInput())) {
                    // A free line is claimed by writing the chosen exponent and its resulting
                    // clock into it, and it gets the same count-minus-one value.
                    clockselector.setAllocline(selectunusedline);
                    clockselector.getAllocline().setNowmvalue(m);
                    clockselector.getAllocline().setNowdividedclock(maxunusedfclk);
                    clockselector.setAllockkvalue((TimerUtility.parseBigIntegerInput(countValueItem.getInput()))
                            .intValue() - 1);
                } else {
                    clockselector.clear();
                }
            }
        }

        /**
         * The count must be 1 to 256 in Low8bits mode and 1 to 65536 otherwise, and
         * TimerUtility.calculateIntInput makes the check.
         */
        protected boolean checkInputValid(String input) {
            int max;
            int min = 1;
            if (modeOption != null && modeOption.isActive("Low8bits")) {
                max = 256;
            } else {
                max = 65536;
            }
            return TimerUtility.calculateIntInput(input, max, min);
        }

    }
}
