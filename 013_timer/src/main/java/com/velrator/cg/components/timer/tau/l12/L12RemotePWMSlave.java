/*
 * Binds the remote PWM slave function to its L12 setting identifier, binding identifier and UI
 * composite source. After the inherited initialization it attaches a condition named after the
 * option of its level-1 channel.
 */
package com.velrator.cg.components.timer.tau.l12;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.allocatable.ChannelLevel;
import com.velrator.cg.components.codegenerator.component.Allocator;
import com.velrator.cg.components.codegenerator.composite.ICompositeSource;
import com.velrator.cg.components.codegenerator.setting.ICondition;
import com.velrator.cg.components.timer.tau.ip1.l12l13.AbstractRemotePWMSlave;
import com.velrator.cg.components.timer.tau.l12.condition.L12RemotePWMSlaveCondition;
import com.velrator.cg.components.timer.tau.l12.ui.L12RemotePWMSlaveSource;

public class L12RemotePWMSlave extends AbstractRemotePWMSlave
{
	public L12RemotePWMSlave(String channel)
	{
		super(channel);
	}
	
	@Override
	protected String getSettingId()
	{
		return L12TAUConstants.TAU_REMOTE_PWM_SLAVE_IP1_L12_ID;
	}
	
	@Override
	protected String getBindingId()
	{
		return L12TAUConstants.L12_REMOTE_PWM_SLAVE_BINDING_ID;
	}
	
	@Override
	protected ICompositeSource initializeComposite()
	{
		return new L12RemotePWMSlaveSource(this);
	}
	
	@Override
	public void initialize(Allocatable parent, Allocator configuration)
	{
		// The inherited initialization runs first, so the base setup is done before the channel is
		// read and the condition is set.
		super.initialize(parent, configuration);
		String channel = getChannel(ChannelLevel.LEVEL1);
		// The condition name is "channel" followed by the level-1 channel, so channel "3" gives
		// "channel3". This is the same form L12TAU uses to look up a channel's option.
		ICondition condition = new L12RemotePWMSlaveCondition("channel" + channel);
		setCondition(condition);
	}
}
