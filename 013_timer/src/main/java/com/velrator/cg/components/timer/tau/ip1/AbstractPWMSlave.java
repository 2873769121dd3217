/*
 * Models a PWM slave channel that follows the clock of its PWM master, which it finds through the
 * parent timer unit. The constructor creates the clock evaluate line that getAdapter returns, and
 * initialize records the channel at LEVEL1 and sets the slave condition. The line calculates
 * nothing itself: after allocation it locates the master's selector and notifies that clock, and
 * it registers the duty item as a trigger.
 */
package com.velrator.cg.components.timer.tau.ip1;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.allocatable.ChannelLevel;
import com.velrator.cg.components.codegenerator.component.Allocator;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.ICondition;
import com.velrator.cg.components.codegenerator.setting.IItem;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.timer.tau.ip1.condition.PWMSlaveCondition;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractPWMSlave extends AbstractTAUFunction
{
	private AbstractClockEvaluateLine pwmSlaveLine;
	
	private String channel;
	
	/**Constructor with channel**/
	protected AbstractPWMSlave(String channel) {
		this.channel = channel;
		
		if(null == pwmSlaveLine)
		{
			pwmSlaveLine = createPWMSlaveLine();
		}		
	}
	
	@Override
	public String getId()
	{
		return "pwmSlave" + this.channel;
	}
	
	public String getTagCollectionId()
	{
		// Unit channel "0" with channel "7" gives "pwmSlave07".
		return "pwmSlave" + this.getChannel(ChannelLevel.LEVEL0)+this.channel;
	}
	
	public String getName()
	{
		return "PWM output(slave)";
	}

	@Override
	public String getType()
	{
		return "pwmSlave";
	}
	
	protected String getSettingId()
	{
		return "com.velrator.cg.components.rl78.timer.tau.ip1.pwmSlave";
	}
	
	public String getMappingKey()
	{
		StringBuilder buffer = new StringBuilder();
		
		// With master 6 and slave 7 the key is "Channel6/TAUPWMMaster6/PWMSlave7", and
		// getMasterChannel is evaluated twice.
		buffer.append("Channel" + this.getMasterChannel());
		buffer.append("/");
		buffer.append("TAUPWMMaster" + this.getMasterChannel());
		buffer.append("/");
		buffer.append("PWMSlave" + this.getChannel(ChannelLevel.LEVEL1));
		
		return buffer.toString();
	}
	
	/**
	 * to get master channel of this pwm slave
	 * @return master channel
	 */
	protected String getMasterChannel()
	{
		String masterChannel = "";
		
		// With no parent, or a channel the unit does not list as a valid PWM slave, the result is
		// an empty string; otherwise only the first master is used.
		final AbstractTAU tau = (AbstractTAU)this.getParent();
		
		if(null == tau)
		{
			return masterChannel;
		}
		
		int intChannel = Integer.parseInt(channel);
		
		if(tau.isValidPWMSlave(intChannel))
		{
			List<String> master = tau.getMasterOfPWMSlave(intChannel);
		
			return String.valueOf(TAUUtility.getFunctionChannel(master.get(0)));
		}
		
		return masterChannel;
	}
	

	@Override
	public void initialize(Allocatable parent, Allocator allocator)
	{
		super.initialize(parent,allocator);
		
		// getMappingKey's slave part and the allocation hook both depend on this LEVEL1 value.
		setChannel(ChannelLevel.LEVEL1,this.channel);
		
		ICondition condition = new PWMSlaveCondition("channel" + this.channel);
		setCondition(condition);
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public <T> T getAdapter(Class<T> adapterType)
	{		
		// Any other adapter type is delegated; the line is recreated if null so later calls share
		// one instance.
		if(adapterType != AbstractClockEvaluateLine.class)
		{
			return super.getAdapter(adapterType);
		}
		
		if(null == pwmSlaveLine)
		{
			pwmSlaveLine = createPWMSlaveLine();
		}
		
		return (T)pwmSlaveLine;
	}
	
	/**
	 * Runs inside the constructor, before any subclass constructor body.
	 */
	protected PWMSlaveLine createPWMSlaveLine()
	{
		return new PWMSlaveLine(this);
	}
	
	protected static class PWMSlaveLine extends AbstractClockEvaluateLine
	{		
		private IItem dutyItem;
		
		public PWMSlaveLine(Allocatable allocatable)
		{
			super(allocatable);
		}
		
		/**
		 * The slave produces no selectors and accepts no divider, so the allocator assigns it
		 * nothing directly.
		 */
		@Override
		public void changeClockLines(List<ClockLine> clklist)
		{
			
		}
		
		@Override
		public List<ClockSelector> getClockSelectors(List<ClockLine> clklist)
		{
			return new ArrayList<ClockSelector>();
		}
		
		@Override
		public boolean checkIfWithMinError(ClockSelector cs, double clock)
		{
			return false;
		}
		
		@Override
		protected void doAfterAllocClockforSelectors(
				List<ClockLine> clocklines, List<ClockSelector> clklist)
		{
			
		}
		
		@Override
		protected void doAfterAllocClockforLineNeeders(
				List<ClockLine> clocklines, List<ClockSelector> clklist)
		{
			ClockSelector mascs = null;
			
			AbstractTAU tau = (AbstractTAU)this.getAllocatable().getParent();
			
			List<String> masChannel = tau.getMasterOfPWMSlave
			(Integer.parseInt(this.getAllocatable().getChannel(ChannelLevel.LEVEL1)));
			
			// Any master count other than one stops the method without a notification.
			if(masChannel.size() != 1)
			{
				return;
			}
			
			for(ClockSelector cs : clklist)
			{
				// Stops at the first selector provided on the master's channel and notifies it
				// only if it holds an allocated clock line.
				if(Integer.parseInt(cs.getProvider().getAllocatable().
				getChannel(ChannelLevel.LEVEL1)) == TAUUtility.getFunctionChannel(masChannel.get(0)))
				{
					mascs = cs;
					
					break;
				}
			}
			
			if(mascs != null && mascs.getAllocline() != null)
			{
				this.notifyClock(mascs);
			}			
		}		
		
		@Override		
		protected void registerClockTriggers()
		{
			super.registerClockTriggers();
			
			IAllocatableOptionSource optionSource = this.getAllocatable().getAdapter(IAllocatableOptionSource.class);
			
			// The duty item is stored so that unregisterClockTriggers can remove exactly this
			// trigger.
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
