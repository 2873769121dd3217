/*
 * Configures a remote PWM master whose role depends on its channel. Channel "2" maps as a mask
 * master and drops function tags ending in "Carrier". Every other channel maps as a carrier
 * master, and channel "4" drops tags ending in "Mask". initialize attaches a channel-keyed
 * L13RemotePWMMasterCondition. After clocks are allocated, the inner line class lets each clock
 * selector it provides that still has no line borrow the line already allocated to its paired
 * remote PWM master. It then pins that line's name and notifies listeners of the clock.
 */
package com.velrator.cg.components.timer.tau.l13;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.allocatable.ChannelLevel;
import com.velrator.cg.components.codegenerator.component.Allocator;
import com.velrator.cg.components.codegenerator.composite.ICompositeSource;
import com.velrator.cg.components.codegenerator.setting.ICondition;
import com.velrator.cg.components.codegenerator.tag.AllocatableTagSource;
import com.velrator.cg.components.codegenerator.tag.FunctionTagBinding;
import com.velrator.cg.components.timer.tau.ip1.AbstractClockEvaluateLine;
import com.velrator.cg.components.timer.tau.ip1.AbstractTAU;
import com.velrator.cg.components.timer.tau.ip1.ClockLine;
import com.velrator.cg.components.timer.tau.ip1.ClockSelector;
import com.velrator.cg.components.timer.tau.ip1.l12l13.AbstractRemotePWMMaster;
import com.velrator.cg.components.timer.tau.l13.condition.L13RemotePWMMasterCondition;
import com.velrator.cg.components.timer.tau.l13.ui.L13RemotePWMMasterSource;

import java.util.List;

public class L13RemotePWMMaster extends AbstractRemotePWMMaster
{
	public L13RemotePWMMaster(String channel)
	{
		super(channel);
	}

	protected String getSettingId()
	{
		return "com.velrator.cg.components.rl78.timer.tau.ip1.remotePwmMaster.l13";
	}

	protected String getBindingId()
	{
		return "com.velrator.cg.components.rl78.timer.tau.l13.remotePwmMaster";
	}

	@Override
	protected ICompositeSource initializeComposite()
	{
		return new L13RemotePWMMasterSource(this);
	}

	@Override
	public String getMappingKey()
	{
		StringBuilder buffer = new StringBuilder();
		buffer.append("Channel" + getChannel(ChannelLevel.LEVEL1));
		buffer.append("/");
		// Channel "2" gives "Channel2/TauRemoteMaskMaster2/PWMMaster2", while channel "4" gives
		// "Channel4/TauRemoteCarrierMaster4/PWMMaster4".
		if (getChannel(ChannelLevel.LEVEL1).equals("2"))
		{
			buffer.append("TauRemoteMaskMaster" + getChannel(ChannelLevel.LEVEL1));
		}
		else
		{
			buffer.append("TauRemoteCarrierMaster" + getChannel(ChannelLevel.LEVEL1));
		}
		buffer.append("/");
		buffer.append("PWMMaster" + getChannel(ChannelLevel.LEVEL1));		
		return buffer.toString();
	}

	@Override
	public void initialize(Allocatable parent, Allocator allocator)
	{
		super.initialize(parent, allocator);
		String channel = getChannel(ChannelLevel.LEVEL1);
		// The condition is set after the base initialization, keyed by the channel: "channel2" for
		// channel "2".
		ICondition condition = new L13RemotePWMMasterCondition("channel" + channel);
		setCondition(condition);
	}

	@Override
	protected void initializeFunctionTag(AllocatableTagSource tagSource, FunctionTagBinding binding)
	{
		String channel = getChannel(ChannelLevel.LEVEL1);
		// Returning early leaves the binding unregistered. Channels other than "2" and "4" pass
		// every binding to the base class.
		if (channel.equals("2"))
		{
			if (binding.getId().endsWith("Carrier"))
			{
				return;
			}
		}
		else if (channel.equals("4"))
		{
			if (binding.getId().endsWith("Mask"))
			{
				return;
			}
		}
		super.initializeFunctionTag(tagSource, binding);
	}

	@Override
	protected L13RemotePWMMasterLine createRemotePWMMasterLine()
	{
		return new L13RemotePWMMasterLine(this);
	}

	protected static class L13RemotePWMMasterLine extends AbstractRemotePWMMaster.RemotePWMMasterLine
	{
		public L13RemotePWMMasterLine(Allocatable allocatable)
		{
			super(allocatable);
		}

		protected void doAfterAllocClockforSelectors(List<ClockLine> clocklines, List<ClockSelector> clklist)
		{
			for (ClockSelector cs : clklist)
			{
				// Only selectors whose provider is this line are handled; selectors belonging to
				// other lines are skipped.
				if (cs.getProvider().equals(this))
				{
					if (cs.getAllocline() == null)
					{
						// The pair channel comes from the parent timer unit, and the pair is
						// looked up as the child "remotePWMMaster" plus that channel. The line is
						// shared only if that child exists and already holds a clock with an
						// allocated line.
						AbstractTAU tau = (AbstractTAU) getAllocatable().getParent();
						String channel = getAllocatable().getChannel(ChannelLevel.LEVEL1);
						String pairChannel = tau.getPairMasterOfRemotePWM(Integer.parseInt(channel));
						if (getAllocatable().getParent().getChild("remotePWMMaster" + pairChannel) != null)
						{
							AbstractClockEvaluateLine pairLine = getAllocatable()
									.getParent().getChild("remotePWMMaster" + pairChannel)
									.getAdapter(AbstractClockEvaluateLine.class);
							if ((pairLine.getClock() != null) && (pairLine.getClock().getAllocline() != null))
							{
								cs.getProvider().checkIfWithMinError(cs,
										pairLine.getClock().getAllocline().getNowdividedclock());
								cs.setAllocline(pairLine.getClock().getAllocline());
							}
						}
					}
					// The pinned name is set whenever a line is present, whether this selector
					// allocated it itself or borrowed it from the pair. notifyClock runs for every
					// selector this line provides, even one still without a line.
					if (cs.getAllocline() != null)
					{
						cs.setPinnedlinename(cs.getAllocline().getLinename());
					}
					notifyClock(cs);
				}
			}
		}

	}
}
