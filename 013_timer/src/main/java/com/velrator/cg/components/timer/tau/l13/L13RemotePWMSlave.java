/*
 * Defines the L13 remote PWM slave channel. It supplies its setting and binding identifiers,
 * builds a mapping key nested under its master channel, creates its UI composite source and
 * installs a per-channel condition after the inherited initialization. Its nested line class comes
 * from createRemotePWMSlaveLine and runs after clocks are allocated. It asks the parent TAU for
 * this slave's master, finds the clock selector whose provider sits on that master's channel, and
 * passes it to notifyClock so the slave follows its master's clock.
 */
package com.velrator.cg.components.timer.tau.l13;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.allocatable.ChannelLevel;
import com.velrator.cg.components.codegenerator.component.Allocator;
import com.velrator.cg.components.codegenerator.composite.ICompositeSource;
import com.velrator.cg.components.codegenerator.setting.ICondition;
import com.velrator.cg.components.timer.tau.ip1.AbstractTAU;
import com.velrator.cg.components.timer.tau.ip1.ClockLine;
import com.velrator.cg.components.timer.tau.ip1.ClockSelector;
import com.velrator.cg.components.timer.tau.ip1.TAUUtility;
import com.velrator.cg.components.timer.tau.ip1.l12l13.AbstractRemotePWMSlave;
import com.velrator.cg.components.timer.tau.l13.condition.L13RemotePWMSlaveCondition;
import com.velrator.cg.components.timer.tau.l13.ui.L13RemotePWMSlaveSource;

import java.util.List;

/**
 * This class is L13 remote PWM slave component.
 */
public class L13RemotePWMSlave extends AbstractRemotePWMSlave {

	/**
	 * Instantiates a new l13 remote pwm slave.
	 * 
	 * @param channel
	 *            the channel
	 */
	public L13RemotePWMSlave(String channel) {
		super(channel);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.velrator.cg.components.codegenerator.allocatable.Allocatable#getSettingId()
	 */
	protected String getSettingId() {
		return L13TAUConstants.TAU_REMOTE_PWM_SLAVE_IP1_L13_ID;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.velrator.cg.components.codegenerator.allocatable.Allocatable#getBindingId()
	 */
	protected String getBindingId() {
		return L13TAUConstants.L13_REMOTE_PWM_SLAVE_BINDING_ID;
	}

	@Override
	public String getMappingKey() {
		StringBuilder buffer = new StringBuilder();
		// The key has three "/"-separated segments: the master channel, a master segment and this
		// slave's level-1 channel. For example, master "2" and slave "3" give
		// "Channel2/TauRemoteMaskMaster2/PWMSlave3".
		buffer.append("Channel" + getMasterChannel());
		buffer.append("/");
		// Only master channel "2" gets the MaskMaster segment; any other master, such as "4", gets
		// "TauRemoteCarrierMaster4". getMasterChannel must not return null, because equals is
		// called on it.
		if (getMasterChannel().equals("2"))
			buffer.append("TauRemote" + "MaskMaster" + getMasterChannel());
		else
			buffer.append("TauRemote" + "CarrierMaster" + getMasterChannel());
		buffer.append("/");
		buffer.append("PWMSlave" + getChannel(ChannelLevel.LEVEL1));
		return buffer.toString();
	}
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see com.velrator.cg.components.codegenerator.allocatable.Allocatable#initializeComposite()
	 */
	@Override
	protected ICompositeSource initializeComposite() {
		return new L13RemotePWMSlaveSource(this);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.velrator.cg.components.timer.tau.ip1.l12l13.AbstractRemotePWMSlave#initialize(com.velrator.cg.components.codegenerator.allocatable.Allocatable,
	 * com.velrator.cg.components.codegenerator.component.Allocator)
	 */
	@Override
	public void initialize(Allocatable parent, Allocator allocator) {
		// The inherited initialization runs before the condition is set. The condition id is
		// "channel" plus the level-1 channel, so slave "5" gets "channel5".
		super.initialize(parent, allocator);
		String channel = getChannel(ChannelLevel.LEVEL1);
		ICondition condition = new L13RemotePWMSlaveCondition("channel" + channel);
		setCondition(condition);
	}


	@Override
	protected L13RemotePWMSlaveLine createRemotePWMSlaveLine(){
		return new L13RemotePWMSlaveLine(this);
	}

	protected static class L13RemotePWMSlaveLine extends RemotePWMSlaveLine {

		/**
		 * @param allocatable
		 */
		public L13RemotePWMSlaveLine(Allocatable allocatable) {
			super(allocatable);
		}

		@Override
		protected void doAfterAllocClockforLineNeeders(
				List<ClockLine> clocklines, List<ClockSelector> clklist) {
			ClockSelector mascs = null;
			AbstractTAU tau = (AbstractTAU) getAllocatable().getParent();
			// The parent must be an AbstractTAU or the cast throws, and the level-1 channel must
			// parse as an int or Integer.parseInt throws NumberFormatException.
			List<String> masChannel = tau.getMasterOfRemotePWMSlave(Integer.parseInt(getAllocatable().getChannel(ChannelLevel.LEVEL1)));
			// With no master or more than one master, the owner is ambiguous, so no selector is
			// looked up and no clock is propagated.
			if (masChannel.size() != 1) return;
			// Find clock selection
			for (ClockSelector cs : clklist) {
				// Compare between master channel with all clock selection
				// channel
				if (Integer.parseInt(cs.getProvider().getAllocatable().getChannel(ChannelLevel.LEVEL1)) == 
					TAUUtility.getFunctionChannel(masChannel.get(0))) {
					// The first selector whose provider's level-1 channel equals the function
					// channel derived from the master id is taken, and later matches are ignored.
					// The clock is propagated only if a match was found and it already has an
					// allocated line.
					mascs = cs;
					break;
				}
			}
			// Notify slave channels of new clock
			if (mascs != null && mascs.getAllocline() != null)
				notifyClock(mascs);
		}

	}
}
