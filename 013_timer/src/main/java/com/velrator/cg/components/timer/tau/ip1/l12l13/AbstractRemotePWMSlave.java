/*
 * Models the slave side of the remote control carrier mask PWM on a TAU channel. It takes its
 * mapping key from the master that the TAU reports for it, sets a PWMSlaveCondition during
 * initialize, and binds a pin only on channel 3. Its clock line offers no selectors and never
 * accepts a clock. After allocation it finds its single master's selector among the allocated ones
 * and notifies with that selector, so the slave follows the master's clock. The duty value is
 * registered as a clock trigger.
 */
package com.velrator.cg.components.timer.tau.ip1.l12l13;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.allocatable.ChannelLevel;
import com.velrator.cg.components.codegenerator.component.Allocator;
import com.velrator.cg.components.codegenerator.pin.AllocatablePinSource;
import com.velrator.cg.components.codegenerator.pin.PinBinding;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.ICondition;
import com.velrator.cg.components.codegenerator.setting.IItem;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.timer.tau.ip1.AbstractClockEvaluateLine;
import com.velrator.cg.components.timer.tau.ip1.AbstractTAU;
import com.velrator.cg.components.timer.tau.ip1.AbstractTAUFunction;
import com.velrator.cg.components.timer.tau.ip1.ClockLine;
import com.velrator.cg.components.timer.tau.ip1.ClockSelector;
import com.velrator.cg.components.timer.tau.ip1.TAUUtility;
import com.velrator.cg.components.timer.tau.ip1.condition.PWMSlaveCondition;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractRemotePWMSlave extends AbstractTAUFunction
{
    private AbstractClockEvaluateLine remotePWMSlaveLine;

    /**
     * Channel as text; it is parsed as an integer to ask the TAU for this slave's master.
     */
    private String channel;

    protected AbstractRemotePWMSlave(String channel)
    {
        this.channel = channel;
        if (remotePWMSlaveLine == null)
        {
            remotePWMSlaveLine = createRemotePWMSlaveLine();
        }
    }

    @Override
    public String getId()
    {
        return "remotePWMSlave" + channel;
    }

    public String getTagCollectionId()
    {
        return "remotePWMSlave" + getChannel(ChannelLevel.LEVEL0) + channel;
    }

    public String getName()
    {
        return "PWM output(remote control carrier wave mask signal)(slave)";
    }

    @Override
    public String getType()
    {
        return "remotePWMSlave";
    }

    public String getMappingKey()
    {
        StringBuilder buffer = new StringBuilder();
        // Uses the master's channel, so a slave maps under its master's key; with no master the
        // result is "Channel/TAURemoteMaskCtrl".
        buffer.append("Channel" + getMasterChannel());
        buffer.append("/");
        buffer.append("TAURemoteMaskCtrl" + getMasterChannel());
        return buffer.toString();
    }

    // channel of this slave's master, or empty if there is none
    protected String getMasterChannel()
    {
        String masterChannel = "";
        AbstractTAU tau = (AbstractTAU) getParent();
        // Before a parent is set there is no TAU to ask, so the empty string is returned.
        if (tau == null)
        {
            return masterChannel;
        }
        int intChannel = Integer.parseInt(channel);
        // When the TAU reports this channel as a valid remote PWM slave, the first listed master
        // supplies the channel, converted to text from TAUUtility.getFunctionChannel.
        if (tau.isValidRemotePWMSlave(intChannel))
        {
            List<String> master = tau.getMasterOfRemotePWMSlave(intChannel);
            return String.valueOf(TAUUtility.getFunctionChannel(master.get(0)));
        }
        return masterChannel;
    }

    @Override
    public void initialize(Allocatable parent, Allocator allocator)
    {
        super.initialize(parent, allocator);
        // LEVEL1 is set after super.initialize; doAfterAllocClockforLineNeeders reads it to find
        // the master.
        setChannel(ChannelLevel.LEVEL1, channel);
        // The condition id is "channel" plus the channel, e.g. "channel3".
        ICondition condition = new PWMSlaveCondition("channel" + channel);
        setCondition(condition);
    }

    /**
     * @see com.velrator.cg.components.timer.tau.ip1.AbstractTAUFunction#initializePin(com.velrator.cg.components.codegenerator.pin.AllocatablePinSource,
     *      com.velrator.cg.components.codegenerator.pin.PinBinding)
     */
    @Override
    protected void initializePin(AllocatablePinSource pinSource, PinBinding binding)
    {
        // Only channel "3" adds the binding; other slave channels get no pin.
        if( channel.equals("3") )
        {
            pinSource.addBinding(binding);
        }
    }

    @Override
    public <T> T getAdapter(Class<T> adapterType)
    {
        if (adapterType == AbstractClockEvaluateLine.class)
        {
            if (remotePWMSlaveLine == null)
            {
                remotePWMSlaveLine = createRemotePWMSlaveLine();
            }
            // Unchecked cast; it holds because the requested type is AbstractClockEvaluateLine.
            return (T) remotePWMSlaveLine;
        }
        return super.getAdapter(adapterType);
    }

    protected RemotePWMSlaveLine createRemotePWMSlaveLine()
    {
        return new RemotePWMSlaveLine(this);
    }

    protected static class RemotePWMSlaveLine extends AbstractClockEvaluateLine
    {
        private IItem dutyItem;

        public RemotePWMSlaveLine(Allocatable allocatable)
        {
            super(allocatable);
        }

        @Override
        public void changeClockLines(List<ClockLine> clklist)
        {
        }

        @Override
        public List<ClockSelector> getClockSelectors(List<ClockLine> clklist)
        {
            // A slave contributes no selector of its own and relies on its master's.
            return new ArrayList<ClockSelector>();
        }

        @Override
        public boolean checkIfWithMinError(ClockSelector cs, double clock)
        {
            // Never accepts a clock, so this line never updates any selector.
            return false;
        }

        @Override
        protected void doAfterAllocClockforSelectors(List<ClockLine> clocklines, List<ClockSelector> clklist)
        {
        }

        @Override
        protected void doAfterAllocClockforLineNeeders(List<ClockLine> clocklines, List<ClockSelector> clklist)
        {
            ClockSelector mascs = null;
            AbstractTAU tau = (AbstractTAU) getAllocatable().getParent();
            // The master list is fetched for this slave's LEVEL1 channel, parsed as an integer.
            List<String> masChannel = tau.getMasterOfRemotePWMSlave(Integer.parseInt(getAllocatable().getChannel(
                    ChannelLevel.LEVEL1)));
            // With no master or with several masters, the slave gets no clock notice.
            if (masChannel.size() != 1)
            {
                return;
            }
            for (ClockSelector cs : clklist)
            {
                // Takes the first selector whose provider's LEVEL1 channel equals the master's
                // function channel; for example, master channel 1 picks the selector provided by
                // channel 1.
                if (Integer.parseInt(cs.getProvider().getAllocatable().getChannel(ChannelLevel.LEVEL1)) == TAUUtility
                        .getFunctionChannel(masChannel.get(0)))
                {
                    mascs = cs;
                    break;
                }
            }
            // Notifies only when the master's selector was found and has a line.
            if (mascs != null && mascs.getAllocline() != null)
            {
                notifyClock(mascs);
            }
        }

        @Override
        protected void registerClockTriggers()
        {
            super.registerClockTriggers();
            IAllocatableOptionSource optionSource = getAllocatable().getAdapter(IAllocatableOptionSource.class);
            // Both the option and the item are "dutyValue", read from this function's own options;
            // unregisterClockTriggers releases the same item.
            IOption cycleOption = optionSource.getOption("dutyValue");
            dutyItem = cycleOption.getItem("dutyValue");
            registerClockTrigger(dutyItem);
        }

        @Override
        protected void unregisterClockTriggers()
        {
            super.unregisterClockTriggers();
            unregisterClockTrigger(dutyItem);
        }
    }
}
