/*
 * Models a TAU channel function that drives a PWM output for a remote control carrier mask,
 * together with the clock evaluation line that picks a divided clock and a 16-bit count for it.
 * The function hands out that line through getAdapter. The line reads the cycle value, the cycle
 * unit and the parent's fCLK socket when its triggers are registered, and offers its one clock
 * selector only while the cycle is within reach. It scores each candidate divided clock by the
 * period error. After allocation it lines up with the paired remote PWM master on the same TAU, so
 * that both use the line with the lower divided clock, and only then notifies the selector.
 */
package com.velrator.cg.components.timer.tau.ip1.l12l13;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.allocatable.ChannelLevel;
import com.velrator.cg.components.codegenerator.component.Allocator;
import com.velrator.cg.components.codegenerator.iosocket.IInputSocket;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IItem;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.timer.TimerUtility;
import com.velrator.cg.components.timer.tau.ip1.AbstractClockEvaluateLine;
import com.velrator.cg.components.timer.tau.ip1.AbstractTAU;
import com.velrator.cg.components.timer.tau.ip1.AbstractTAUFunction;
import com.velrator.cg.components.timer.tau.ip1.ClockLine;
import com.velrator.cg.components.timer.tau.ip1.ClockSelector;
import com.velrator.cg.components.timer.tau.ip1.TAUUtility;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

public abstract class AbstractRemotePWMMaster extends AbstractTAUFunction
{
    private AbstractClockEvaluateLine remotePWMMasterLine;

    /**
     * Channel number as text; getNewClkAndReg parses it as an integer, and it is appended to the
     * ids.
     */
    private String channel; 

    protected AbstractRemotePWMMaster(String channel)
    {
        this.channel = channel;
        // Creates the line up front; getAdapter keeps the same lazy null check.
        if (remotePWMMasterLine == null)
        {
            remotePWMMasterLine = createRemotePWMMasterLine();
        }
    }

    @Override
    public String getId()
    {
        // getNewClkAndReg finds a paired master by rebuilding this id ("remotePWMMaster" plus
        // channel, e.g. "remotePWMMaster2"), so the two formats must match.
        return "remotePWMMaster" + channel;
    }

    public String getTagCollectionId()
    {
        // Prefixes the channel with the LEVEL0 channel; for example, LEVEL0 "0" and channel "2"
        // give "remotePWMMaster02".
        return "remotePWMMaster" + getChannel(ChannelLevel.LEVEL0) + channel;
    }

    public String getName()
    {
        return "PWM output(remote control carrier wave mask signal)";
    }

    @Override
    public String getType()
    {
        return "remotePWMMaster";
    }

    public String getMappingKey()
    {
        // Built from the LEVEL1 channel that initialize sets, e.g. "Channel2/TAURemoteMaskCtrl2".
        StringBuilder buffer = new StringBuilder();
        buffer.append("Channel" + getChannel(ChannelLevel.LEVEL1));
        buffer.append("/");
        buffer.append("TAURemoteMaskCtrl" + getChannel(ChannelLevel.LEVEL1));
        return buffer.toString();
    }

    @Override
    public void initialize(Allocatable parent, Allocator allocator)
    {
        super.initialize(parent, allocator);
        // LEVEL1 is set after super.initialize; getMappingKey and getNewClkAndReg read it from
        // this point on.
        setChannel(ChannelLevel.LEVEL1, channel);
    }

    @Override
    public <T> T getAdapter(Class<T> adapterType)
    {
        if (adapterType == AbstractClockEvaluateLine.class)
        {
            if (remotePWMMasterLine == null)
            {
                remotePWMMasterLine = createRemotePWMMasterLine();
            }
            // Unchecked cast; it matches because the caller asked for AbstractClockEvaluateLine.
            return (T) remotePWMMasterLine;
        }
        return super.getAdapter(adapterType);
    }

    protected RemotePWMMasterLine createRemotePWMMasterLine()
    {
        return new RemotePWMMasterLine(this);
    }

    protected static class RemotePWMMasterLine extends AbstractClockEvaluateLine
    {
        /**
         * unitOption, cycleItem and inputClock stay null until registerClockTriggers runs, yet the
         * selector and range checks read them.
         */
        private IOption unitOption;

        private IItem        cycleItem;

        private IInputSocket inputClock;

        private List<ClockSelector> clklist;

        /**
         * A single selector tagged "remoteclock"; every call of getClockSelectors offers this same
         * instance.
         */
        private ClockSelector clockselector = new ClockSelector(this);

        public RemotePWMMasterLine(Allocatable allocatable)
        {
            super(allocatable);
            clockselector.setTag("remoteclock");
        }

        @Override
        public void changeClockLines(List<ClockLine> clklist)
        {
        }

        @Override
        public List<ClockSelector> getClockSelectors(List<ClockLine> linelist)
        {
            // A fresh list on each call: empty when the cycle input is out of range, otherwise
            // holding the one selector.
            clklist = new ArrayList<ClockSelector>();
            if (checkInputValid(cycleItem.getInput()))
            {
                clklist.add(clockselector);
            }
            return clklist;
        }

        @Override
        public boolean checkIfWithMinError(ClockSelector cs, double dividedclock)
        {
            boolean valid = false;
            int scale = TAUUtility.getScale(unitOption);
            if (!checkInputValid(cycleItem.getInput()))
            {
                return valid;
            }
            // Divides the cycle by scale, then rounds input × dividedclock to the nearest tick
            // count and subtracts one, since the achieved period is reg + 1 ticks. For example,
            // input 0.0001 at dividedclock 1000000 gives 100 + 0.5 − 1 = 99.5, which truncates to
            // 99; realvalue is then 100 / 1000000 = 0.0001 and err is 0.
            double cycle = TimerUtility.parseBigDecimalInput(cycleItem.getInput()).doubleValue();
            double input = cycle / scale;
            int reg = (int) (input * dividedclock + 0.5 - 1.0);
            // Clamps to the register range 0..65535.
            reg = reg > 0 ? reg : 0;
            reg = reg > 65535 ? 65535 : reg;
            double realvalue = (reg + 1) / dividedclock;
            double err = Math.abs(input - realvalue);
            // Only an error below the selector's current one replaces its register value and
            // error, so repeated calls keep the best divided clock.
            if (err < cs.getErrorpercent())
            {
                cs.setAllockkvalue(reg);
                cs.setErrorpercent(err);
                valid = true;
            }
            return valid;
        }

        @Override
        protected void doAfterAllocClockforSelectors(List<ClockLine> clocklines, List<ClockSelector> clklist)
        {
            for (ClockSelector cs : clklist)
            {
                // Handles only the selectors this line provides that got a line. getNewClkAndReg
                // runs before notifyClock so that the notice carries the final clock and register
                // value.
                if (cs.getProvider().equals(this) && cs.getAllocline() != null)
                {
                    getNewClkAndReg(cs);
                    notifyClock(cs);
                }
            }
        }

        @Override
        protected void doAfterAllocClockforLineNeeders(List<ClockLine> clocklines, List<ClockSelector> clklist)
        {
        }

        @Override
        protected void registerClockTriggers()
        {
            super.registerClockTriggers();
            // The cycle value and unit come from this function's options, and the fCLK input clock
            // comes from the parent.
            IAllocatableOptionSource optionSource = getAllocatable().getAdapter(IAllocatableOptionSource.class);
            IAllocatableOptionSource parentSource = getAllocatable().getParent()
                    .getAdapter(IAllocatableOptionSource.class);
            IOption cycleOption = optionSource.getOption("cycleValue");
            cycleItem = cycleOption.getItem("cycleValue");
            registerClockTrigger(cycleItem);
            unitOption = optionSource.getOption("cycleUnit");
            registerClockTrigger(unitOption);
            // The input clock is read but is not registered as a trigger.
            inputClock = parentSource.getInputSocket("fCLK");
        }

        @Override
        protected void unregisterClockTriggers()
        {
            super.unregisterClockTriggers();
            // Releases the same two triggers registered above.
            unregisterClockTrigger(cycleItem);
            unregisterClockTrigger(unitOption);
        }

        /**
         * Checks that the cycle input lies within the range reachable from the input clock.
         */
        protected boolean checkInputValid(String input)
        {
            int fractionDigits = TAUUtility.getFractionDigits(unitOption);
            int scale = TAUUtility.getScale(unitOption);
            // The socket value is unboxed as a Double, so it must be set before any range check.
            double clock = (Double) inputClock.getValue();
            // Both bounds count clock periods of 1/(clock × 1000000), scaled by scale: max is
            // 65536 × 2^15 periods and min is one period. At clock 32, max is 2147483648 /
            // 32000000 = 67.108864 × scale and min is 0.00000003125 × scale.
            double max = 65536.0 * Math.pow(2.0, 15.0) / (clock * 1000000.0) * scale;
            double min = 1.0 / (clock * 1000000.0) * scale;
            // max is passed with RoundingMode.DOWN and min with RoundingMode.UP, at the unit's
            // fraction digits.
            return TimerUtility.calculateDoubleInput(input, max, RoundingMode.DOWN, min, RoundingMode.UP,
                    fractionDigits);
        }

        protected void getNewClkAndReg(ClockSelector cs)
        {
            AbstractTAU tau = (AbstractTAU) getAllocatable().getParent();
            String channel = getAllocatable().getChannel(ChannelLevel.LEVEL1);
            // The pair is looked up by the LEVEL1 channel as an integer, then fetched by the id
            // that getId builds.
            String pairChannel = tau.getPairMasterOfRemotePWM(Integer.parseInt(channel));
            Allocatable pairRemoteMaster = tau.getChild("remotePWMMaster" + pairChannel);
            
            // no paired master exists
            if(pairRemoteMaster == null)
            {
                // With no paired master, the clock and register chosen in checkIfWithMinError stay
                // as they are.
                return;
            }
            // The cast holds because the pair's line is only assigned from
            // createRemotePWMMasterLine.
            RemotePWMMasterLine pairMstLine = (RemotePWMMasterLine) pairRemoteMaster.getAdapter(AbstractClockEvaluateLine.class);
            // -1 marks that the pair has no allocated clock; the value stays -1 when the pair's
            // selector or its line is null.
            double pairMstDividedClock = -1.0;
            if (pairMstLine.getClock() != null && pairMstLine.getClock().getAllocline() != null)
            {
                pairMstDividedClock = pairMstLine.getClock().getAllocline().getNowdividedclock();
            }
            // paired master has no allocated clock yet
            if(BigDecimal.valueOf(pairMstDividedClock).compareTo(BigDecimal.valueOf(-1))==0)
            {
                return;
            }
            
            // Both masters end up on the line with the lower divided clock. If this line has
            // 2000000 and the pair has 500000, both take the pair's line; when the pair's clock is
            // equal or higher, both take this line. The pair is pinned to the same line name
            // either way.
            if (pairMstDividedClock < cs.getAllocline().getNowdividedclock())
            {
                cs.setNowdividedclock(pairMstDividedClock);
                cs.setPinnedlinename(pairMstLine.getClock().getAllocline().getLinename());
                pairMstLine.getClock().setPinnedlinename(pairMstLine.getClock().getAllocline().getLinename());
            }
            else
            {
                cs.setNowdividedclock(cs.getAllocline().getNowdividedclock());
                cs.setPinnedlinename(cs.getAllocline().getLinename());
                pairMstLine.getClock().setPinnedlinename(cs.getAllocline().getLinename());
            }

            // Recomputes the register with the same rounding and clamp as checkIfWithMinError, now
            // at the clock actually kept.
            double input = TimerUtility.parseBigDecimalInput(cycleItem.getInput()).doubleValue() / TAUUtility.getScale(unitOption);
            int reg = (int) (input * cs.getNowdividedclock() + 0.5 - 1.0);
            reg = reg > 0 ? reg : 0;
            reg = reg > 65535 ? 65535 : reg;
            cs.setAllockkvalue(reg);
        }
    }
}
