/*
 * Models a timer channel's square wave output in the code generator, with a nested line that
 * chooses a clock and an interval count for the requested width. Construction builds the line.
 * initialize sets the level-1 channel and a selection condition, and initializeOptionSource masks
 * the operation mode except on channels 1 and 3. The line works in 16-bit mode, or in low 8-bit
 * mode through a separate tagged selector and extra clock lines; a null mode option is treated as
 * 16-bit. registerClockTriggers must run before the other line methods because it fills the
 * options and the fCLK socket they read.
 */
package com.velrator.cg.components.timer.tau.ip1;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.allocatable.ChannelLevel;
import com.velrator.cg.components.codegenerator.component.Allocator;
import com.velrator.cg.components.codegenerator.iosocket.IInputSocket;
import com.velrator.cg.components.codegenerator.setting.AllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.ICondition;
import com.velrator.cg.components.codegenerator.setting.IItem;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.codegenerator.setting.SelectionCondition;
import com.velrator.cg.components.timer.TimerUtility;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

public abstract class AbstractSquareWave extends AbstractTAUFunction {

    /**
     * Clock evaluation line returned by getAdapter; it keeps this function as its allocatable.
     */
    private AbstractClockEvaluateLine squareWaveLine;

    /**
     * Channel string from construction; it is used in the ids, becomes the level-1 channel and
     * decides whether the operation mode is masked.
     */
    private String channel;

    protected AbstractSquareWave(String channel) {
        this.channel = channel;
        if (squareWaveLine == null) {
            squareWaveLine = createSquareWaveLine();
        }
    }

    @Override
    public String getId() {
        return "squareWave" + channel;
    }

    public String getTagCollectionId() {
        // Joins the level-0 channel and this channel, e.g. LEVEL0 "0" and channel "3" give
        // "squareWave03".
        return "squareWave" + getChannel(ChannelLevel.LEVEL0) + channel;
    }

    public String getName() {
        return "Square wave output";
    }

    @Override
    public String getType() {
        return "squareWave";
    }

    protected String getSettingId() {
        return "com.velrator.cg.components.rl78.timer.tau.ip1.squareWave";
    }

    public String getMappingKey() {
        // Reads the level-1 channel set in initialize, so channel "3" gives "Channel3/TAUSquare3".
        StringBuilder buffer = new StringBuilder();
        buffer.append("Channel" + getChannel(ChannelLevel.LEVEL1));
        buffer.append("/");
        buffer.append("TAUSquare" + getChannel(ChannelLevel.LEVEL1));
        return buffer.toString();
    }

    @Override
    public void initialize(Allocatable parent, Allocator allocator) {
        super.initialize(parent, allocator);
        setChannel(ChannelLevel.LEVEL1, channel);

        // set condition
        final ICondition condition = new SelectionCondition("channel" + channel, "squareWave");
        // Builds the condition from the channel option id "channel" + channel and the selection id
        // "squareWave".
        setCondition(condition);
    }

    @Override
    protected void initializeOptionSource(AllocatableOptionSource optionSource) {
        super.initializeOptionSource(optionSource);

        // Masks OperationMode on every channel except "1" and "3", matching the 8-bit note on
        // csLow8bits.
        if (!channel.equals("1") && !channel.equals("3")) {
            optionSource.getAnyOption("OperationMode").setMasked(true);
        }
    }

    @Override
    public <T> T getAdapter(Class<T> adapterType) {
        if (adapterType == AbstractClockEvaluateLine.class) {
            if (squareWaveLine == null) {
                squareWaveLine = createSquareWaveLine();
            }
            return (T) squareWaveLine;
        }
        return super.getAdapter(adapterType);
    }

    protected SquareWaveLine createSquareWaveLine() {
        return new SquareWaveLine(this);
    }

    protected static class SquareWaveLine extends AbstractClockEvaluateLine {

        private IOption modeOption;

        private IItem squareWidth;

        private IOption unitOption;

        private IInputSocket inputClock;

        List<ClockSelector> clklist;

        /**
         * Selector for 16-bit mode; it is created once and cleared on every getClockSelectors
         * call, so each evaluation starts with no stored count or error.
         */
        private ClockSelector cs16bits = new ClockSelector(this);

        // Only CH1, CH3 support
        private ClockSelector csLow8bits = new ClockSelector(this);

        public SquareWaveLine(Allocatable allocatable) {
            super(allocatable);

            // Tags the 8-bit selector so it can be told apart from the 16-bit one.
            csLow8bits.setTag("8bit");
        }

        public void changeClockLines(List<ClockLine> clklist) {
            // Adds the 8-bit clock lines only when a mode option exists and 16-bit is not active.
            if (modeOption != null) {
                if (!modeOption.isActive("16bits")) {
                    add8bitsClockLine(clklist);
                }
            }
        }

        public List<ClockSelector> getClockSelectors(List<ClockLine> linelist) {
            // Clears both selectors, then picks one by mode: 16-bit when there is no mode option
            // or 16-bit is active, and low 8-bit when that is active. addClockSelectors then fills
            // clklist.
            cs16bits.clear();
            csLow8bits.clear();
            if (modeOption == null) {
                addClockSelectors(cs16bits);
            } else if (modeOption.isActive("16bits")) {
                addClockSelectors(cs16bits);
            } else if (modeOption.isActive("Low8bits")) {
                addClockSelectors(csLow8bits);
            }
            return clklist;
        }

        public boolean checkIfWithMinError(ClockSelector cs, double dividedclock) {
            boolean valid = false;
            int regmax = 65535;
            final double input = TimerUtility.parseBigDecimalInput(squareWidth.getInput())
                    .divide(BigDecimal.valueOf(TAUUtility.getScale(unitOption))).doubleValue(); // The items input needs to be matched with the user defined unit;
            if (modeOption != null && modeOption.isActive("Low8bits")) {
                regmax = 255;
            }
            // Adding 0.5 before truncation rounds, and subtracting 1 makes count plus 1 periods
            // equal the width; e.g. input 0.1 with divided clock 100 gives (int)10.5 - 1 = 9.
            int reg = (int) (input * dividedclock + 0.5) - 1; // rounding
            // Clamps the count to 1..regmax, which is 65535, or 255 in low 8-bit mode.
            reg = reg < 1 ? 1 : reg;
            reg = reg > regmax ? regmax : reg;
            // Rebuilds the width from the clamped count, e.g. (9 + 1) / 100 = 0.1, giving error 0.
            double realvalue = (reg + 1) / dividedclock;
            double err = Math.abs(realvalue - input);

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
            // Only selectors provided by this line that got an allocated clock line are notified.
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
         * Must run before the other line methods, which read the sockets and options set here. The
         * mode option is registered only when present, so switching modes re-evaluates the clocks.
         * The width item and the unit option are always registered.
         */
        protected void registerClockTriggers() {
            super.registerClockTriggers();

            IAllocatableOptionSource optionSource = getAllocatable().getAdapter(
                    IAllocatableOptionSource.class);
            IAllocatableOptionSource parentSource = getAllocatable().getParent().getAdapter(
                    IAllocatableOptionSource.class);

            inputClock = parentSource.getInputSocket("fCLK");

            modeOption = optionSource.getOption("OperationMode");
            squareWidth = optionSource.getOption("SquareWave").getItem("SquareWave");
            unitOption = optionSource.getOption("SquareWaveUnit");

            registerClockTrigger(squareWidth);
            registerClockTrigger(unitOption);
            if (modeOption != null) {
                registerClockTrigger(modeOption);
            }
        }

        /**
         * Unregister all triggers for value change
         */
        protected void unregisterClockTriggers() {
            // Mirrors registerClockTriggers, including the null check on the mode option.
            super.unregisterClockTriggers();

            unregisterClockTrigger(squareWidth);
            unregisterClockTrigger(unitOption);
            if (modeOption != null) {
                unregisterClockTrigger(modeOption);
            }
        }

        private void addClockSelectors(ClockSelector cs) {
            // Replaces clklist on every call, so an out-of-range width leaves getClockSelectors
            // returning an empty list.
            clklist = new ArrayList<ClockSelector>();
            if (checkInputValid(squareWidth.getInput(), unitOption)) {
                clklist.add(cs);
            }
        }

        protected boolean checkInputValid(String input, IOption unitOption) {
            int fractionDigits = TAUUtility.getFractionDigits(unitOption);
            int scale = TAUUtility.getScale(unitOption);
            double clock = (Double) inputClock.getValue();
            double max, min;

            // Low 8-bit bounds are min 4 periods and max 256 × 2^15 periods of fCLK, in the user's
            // unit; e.g. fCLK 2 with scale 1000000 gives min 2.
            if (modeOption != null && modeOption.isActive("Low8bits")) {
                max = 256 * Math.pow(2, 15) / (clock * 1000000 / scale);
                min = 4 / (clock * 1000000 / scale);
            } else {
                // 16-bit bounds are min 2 periods and max 65536 × 2^15 periods of fCLK; e.g. fCLK
                // 2 with scale 1000000 gives min 1.
                max = 65536 * Math.pow(2, 15) / (clock * 1000000 / scale);
                min = 2 / (clock * 1000000 / scale);
            }

            // Max is rounded down and min rounded up at the unit's fraction digits before the
            // width is checked.
            return TimerUtility.calculateDoubleInput(input, max, RoundingMode.DOWN, min, RoundingMode.UP, fractionDigits);
        }
    }
}
