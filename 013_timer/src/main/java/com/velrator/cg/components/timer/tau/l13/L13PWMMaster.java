/*
 * Supplies the setting id, binding id, mapping key and UI composite source for the PWM master
 * function on one channel. Its behaviour comes from AbstractPWMMaster.
 */
package com.velrator.cg.components.timer.tau.l13;

import com.velrator.cg.components.codegenerator.allocatable.ChannelLevel;
import com.velrator.cg.components.codegenerator.composite.ICompositeSource;
import com.velrator.cg.components.timer.tau.ip1.AbstractPWMMaster;
import com.velrator.cg.components.timer.tau.l13.ui.L13PWMMasterSource;

public class L13PWMMaster extends AbstractPWMMaster
{
	public L13PWMMaster(String channel)
	{
		super(channel);
	}

	@Override
	protected String getSettingId()
	{
		return "com.velrator.cg.components.rl78.timer.tau.ip1.pwmMaster.l13";
	}

	protected String getBindingId()
	{
		return "com.velrator.cg.components.rl78.timer.tau.l13.pwmMaster";
	}

	@Override
	public String getMappingKey()
	{
		// Each of the three segments uses the level-1 channel, so channel "0" gives
		// "Channel0/TauPwmMaster0/PWMMaster0".
		StringBuilder buffer = new StringBuilder();
		buffer.append("Channel" + getChannel(ChannelLevel.LEVEL1));
		buffer.append("/");
		buffer.append("TauPwmMaster" + getChannel(ChannelLevel.LEVEL1));
		buffer.append("/");
		buffer.append("PWMMaster" + getChannel(ChannelLevel.LEVEL1));
		return buffer.toString();
	}

	@Override
	protected ICompositeSource initializeComposite()
	{
		return new L13PWMMasterSource(this);
	}
}
