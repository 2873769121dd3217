/*
 * Models a one-shot pulse slave channel that takes its clock from a one-shot master found through
 * the parent timer unit. The constructor builds the clock evaluate line returned by getAdapter,
 * and initialize records the channel at LEVEL1 with the slave condition. getMappingKey resolves
 * the master channel and then checks the parent's options to tell a soft master from an external
 * one. The line allocates nothing itself: after allocation it notifies the master's selector, and
 * it treats the pulse width value and unit as clock triggers.
 */
package com.velrator.cg.components.timer.tau.ip1;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.allocatable.ChannelLevel;
import com.velrator.cg.components.codegenerator.component.Allocator;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.ICondition;
import com.velrator.cg.components.codegenerator.setting.IItem;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.timer.tau.ip1.condition.OneShotSlaveCondition;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractOneShotSlave extends AbstractTAUFunction
{
	private AbstractClockEvaluateLine oneShotSlaveLine;

	protected String channel;
	
	/**
	 * constructor with channel
	 * @param channel
	 */
	protected AbstractOneShotSlave(String channel)
	{
		this.channel = channel;
		
		if(null == oneShotSlaveLine)
		{
			oneShotSlaveLine = createOneShotSlaveLine();
		}		
	}
	
	@Override
	public String getId()
	{
		return "oneShotSlave" + this.channel;
	}
	
	public String getTagCollectionId()
	{
		// Unit channel "1" with channel "5" gives "oneShotSlave15".
		return "oneShotSlave" + this.getChannel(ChannelLevel.LEVEL0)+this.channel;
	}

	public String getName()
	{
		return "One-shot pulse output (slave)";
	}
	
	@Override
	public String getType()
	{
		return "oneShotSlave";
	}
	
	protected String getSettingId()
	{
		return "com.velrator.cg.components.rl78.timer.tau.ip1.oneShotSalve";
	}
		
	public String getMappingKey()
	{		
		StringBuilder buffer = new StringBuilder();
		
		// The master channel is resolved once and reused for both parts. For example, master 4
		// driven by software gives "Channel4/TAUOneShotSoftMaster4".
		String masterChannel = this.getMasterChannel();
		buffer.append("Channel" + masterChannel);
		buffer.append("/");
		buffer.append(this.getMasterKey(masterChannel));
		
		return buffer.toString();
	}
	
	/**
	 * to get master channel of this  one-shot pulse
	 * @return master channel
	 */
	protected String getMasterChannel()
	{
		String masterChannel = "";
		
		// Gives an empty string when there is no parent or the channel is not a valid one-shot
		// slave; otherwise the first master entry is turned into its channel number.
		final AbstractTAU tau = (AbstractTAU)this.getParent();
		
		if(null == tau)
		{
			return masterChannel;
		}
		
		int intChannel = Integer.parseInt(channel);
		
		if(tau.isValidOneShotSlave(intChannel))
		{
			List<String> master = tau.getMasterOfOneShotSlave(intChannel);
		
			return String.valueOf(TAUUtility.getFunctionChannel(master.get(0)));
		}
		
		return masterChannel;
	}
	
	/**
	 * get one-shot master of this slave(soft or external)
	 * @param channel
	 * @return key
	 */
	protected String getMasterKey(String channel)
	{
		String masterTpye = "";
	//  get master channel type
		List<IOption> tauOptions = new ArrayList<IOption>(this.getParent().
		getAdapter(IAllocatableOptionSource.class).getOptions());
		
		// If the master channel's option has "softOneShotMaster" active, the key names a soft
		// master; every other state falls through to the external master key.
		if(tauOptions.get(Integer.parseInt(channel)).isActive("softOneShotMaster"))
		{
			masterTpye = "TAUOneShotSoftMaster" + channel;
		}
		else
		{
			masterTpye = "TAUOneShotExternalMaster" + channel;
		}
		
		return masterTpye;
	}
	
	@Override
	public void initialize(Allocatable parent, Allocator allocator)
	{
		super.initialize(parent,allocator);
		
		// The allocation hook later parses this LEVEL1 value to ask the parent unit for the
		// master.
		setChannel(ChannelLevel.LEVEL1,this.channel);	
		ICondition condition = new OneShotSlaveCondition("channel" + this.channel);
		setCondition(condition);
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public <T> T getAdapter(Class<T> adapterType)
	{		
		// Requests for any other adapter type go to the superclass; only the clock evaluate line
		// is cached here.
		if(adapterType != AbstractClockEvaluateLine.class)
		{
			return super.getAdapter(adapterType);
		}
		
		if(null == oneShotSlaveLine)
		{
			oneShotSlaveLine = createOneShotSlaveLine();
		}
		
		return (T)oneShotSlaveLine;
	}
	
	protected OneShotSlaveLine createOneShotSlaveLine()
	{
		return new OneShotSlaveLine(this);
	}
	
	protected static class OneShotSlaveLine extends AbstractClockEvaluateLine
	{
		private IOption unitOption;
		private IItem pulseWidthItem;
		
		public OneShotSlaveLine(Allocatable allocatable)
		{
			super(allocatable);
		}
		
		/**
		 * The slave provides no selectors and rejects every error check, so it only receives a
		 * clock through its master.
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
			
			List<String> masChannel = tau.getMasterOfOneShotSlave
			(Integer.parseInt(this.getAllocatable().getChannel(ChannelLevel.LEVEL1)));
			
			// Without exactly one master there is no selector to follow, so the method returns
			// early.
			if(masChannel.size() != 1)
			{
				return;
			}
			
			for(ClockSelector cs : clklist)
			{
				// Finds the selector whose provider sits on the master's channel, stopping at the
				// first match. A selector that got no clock line is left unnotified.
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
			
			IAllocatableOptionSource optionSource = this.getAllocatable()
			.getAdapter(IAllocatableOptionSource.class);
			
			// The pulse width value and its unit are both triggers, so changing either one re-runs
			// clock evaluation for this slave.
			IOption pulseWidthOption = optionSource.getOption("PulseWidthValue");
			pulseWidthItem = pulseWidthOption.getItem("PulseWidthValue");
			registerClockTrigger(pulseWidthItem);
			
			unitOption = optionSource.getOption("PulseWidthUnit");
			registerClockTrigger(unitOption);					
		}
		
		@Override
		protected void unregisterClockTriggers()
		{
			super.unregisterClockTriggers();
			
			unregisterClockTrigger(pulseWidthItem);
			unregisterClockTrigger(unitOption);
		}
	}
}
