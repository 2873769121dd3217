/*
 * Provides a TAU channel's divider function and its clock evaluation line. The function side
 * builds its ids and mapping key from the level-1 channel, sets that channel in initialize, and
 * applies only when the option "channel"+channel selects "divider". getAdapter returns one
 * DividerLine per function for AbstractClockEvaluateLine requests. That line reads fCLK, the edge
 * option and the divider value in registerClockTriggers. After clock allocation it puts the
 * fastest usable clock line into its single ClockSelector, records that clock as maxclock and
 * notifies the selector. registerClockTriggers must run before allocation, because
 * refreshMaxFrequency and checkInputValid use the fields it fills.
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
import com.velrator.cg.components.codegenerator.setting.SelectionCondition;
import com.velrator.cg.components.timer.TimerUtility;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractDivider extends AbstractTAUFunction {

    private AbstractClockEvaluateLine dividerLine;

    private String channel;

    /**
     * Creates the line eagerly. createDividerLine can be overridden, so a subclass's version runs
     * here before that subclass's own field initialisers have run.
     */
    protected AbstractDivider(String channel) {
        this.channel = channel;
        if (dividerLine == null) {
            dividerLine = createDividerLine();
        }
    }

    public String getId() {
        return "divider" + channel;
    }

    public String getTagCollectionId() {
        // Joins the level-0 channel with the constructor's channel, e.g. level-0 "0" and channel
        // "2" give "divider02".
        return "divider" + getChannel(ChannelLevel.LEVEL0) + channel;
    }

    public String getName() {
        return "Divider function";
    }

    public String getType() {
        return "divider";
    }

    protected String getSettingId() {
        return "com.velrator.cg.components.rl78.timer.tau.ip1.divider";
    }

    public String getMappingKey() {
        StringBuilder buffer = new StringBuilder();
        // Yields "Channel<n>/TAUFreDiv<n>", where n is the level-1 channel that initialize sets
        // from the constructor argument.
        buffer.append("Channel" + getChannel(ChannelLevel.LEVEL1));
        buffer.append("/");
        buffer.append("TAUFreDiv" + getChannel(ChannelLevel.LEVEL1));
        return buffer.toString();
    }

    public void initialize(Allocatable parent, Allocator allocator) {
        super.initialize(parent, allocator);
        setChannel(ChannelLevel.LEVEL1, channel);
        ICondition condition = new SelectionCondition("channel" + channel, "divider");
        setCondition(condition);
    }

    /**
     * Every AbstractClockEvaluateLine request gets the same DividerLine, created here if it is
     * still null; any other type is passed to the superclass.
     */
    public <T> T getAdapter(Class<T> adapterType) {
        if (adapterType == AbstractClockEvaluateLine.class) {
            if (dividerLine == null) {
                dividerLine = createDividerLine();
            }
            return (T) dividerLine;
        }
        return super.getAdapter(adapterType);
    }

    protected DividerLine createDividerLine() {
        return new DividerLine(this);
    }

    public static class DividerLine extends AbstractClockEvaluateLine {
        private IOption edgeSelectOption;
        private IItem dividerValueItem;
        private IInputSocket inputClock;
        /**
         * The only selector this line fills; refreshMaxFrequency sets or clears it and notifyClock
         * receives it.
         */
        ClockSelector clockselector = new ClockSelector(this);
        /**
         * Clock of the line chosen by the last refreshMaxFrequency; it stays 0 when no candidate
         * line exists.
         */
        double maxclock;

        public DividerLine(Allocatable allocatable) {
            super(allocatable);
        }

        public double getMaxclock() {
            return maxclock;
        }

        /**
         * The divider leaves the clock line list unchanged and offers no selectors; its clock is
         * picked after allocation instead, in doAfterAllocClockforLineNeeders.
         */
        public void changeClockLines(List<ClockLine> clklist) {
            return;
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
            // fCLK comes from the parent's option source, and the edge and divider value from this
            // function's own. The two settings registered here are unregistered as a pair below.
            inputClock = parentSource.getInputSocket("fCLK");
            edgeSelectOption = optionSource.getOption("EdgeSelect");
            dividerValueItem = optionSource.getOption("DividerValue").getItem("DividerValue");
            registerClockTrigger(edgeSelectOption);
            registerClockTrigger(dividerValueItem);
        }

        protected void unregisterClockTriggers() {
            super.unregisterClockTriggers();
            unregisterClockTrigger(edgeSelectOption);
            unregisterClockTrigger(dividerValueItem);
        }

        private void refreshMaxFrequency(List<ClockLine> clocklines) {
            List<ClockLine> unusedlines = new ArrayList<ClockLine>();
            List<ClockLine> usedlines = new ArrayList<ClockLine>();
            List<ClockLine> canbeusedlines = new ArrayList<ClockLine>();
            // Lines named "2" and "3" are never candidates. The others split into lines that
            // already carry an m value (getNowmvalue >= 0) and free lines.
            for (ClockLine line : clocklines) {
                if (line.getLinename().equals("2") || line.getLinename().equals("3")) {
                    continue;
                }
                canbeusedlines.add(line);
            }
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
            // Ties go to the line already in use. maxclock is set even when the divider value is
            // invalid, but in that case the selector is cleared.
            if (maxusedfclk >= maxunusedfclk) {
                if (checkInputValid(dividerValueItem.getInput())) {
                    clockselector.setAllocline(selectusedline);
                } else {
                    clockselector.clear();
                }
                maxclock = maxusedfclk;
            } else {
                maxclock = maxunusedfclk;
                if (checkInputValid(dividerValueItem.getInput())) {
                    // A free line is claimed by writing the chosen exponent and its resulting
                    // clock into it.
                    clockselector.setAllocline(selectunusedline);
                    clockselector.getAllocline().setNowmvalue(m);
                    clockselector.getAllocline().setNowdividedclock(maxunusedfclk);
                } else {
                    clockselector.clear();
                }
            }
        }

        /**
         * The divider value bounds depend on the edge choice: 2 to 0x10000 for both edges,
         * otherwise 4 to 0x20000. TimerUtility.calculateIntInput makes the check.
         */
        protected boolean checkInputValid(String input) {
            int max;
            int min;
            if (edgeSelectOption.isActive("BothEdge")) {
                max = 0x10000;
                min = 2;
            } else {
                max = 0x20000;
                min = 4;
            }
            return TimerUtility.calculateIntInput(input, max, min);
        }
    }
}
