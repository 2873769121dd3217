/*
 * Supplies the setting id, binding id, mapping key and UI composite source for the multi-PWM
 * master function on one channel. The rest of its behaviour comes from AbstractMultiPWMMaster.
 */
package com.velrator.cg.components.timer.tau.l13;

import com.velrator.cg.components.codegenerator.allocatable.ChannelLevel;
import com.velrator.cg.components.codegenerator.composite.ICompositeSource;
import com.velrator.cg.components.timer.tau.ip1.AbstractMultiPWMMaster;
import com.velrator.cg.components.timer.tau.l13.ui.L13MultiPWMMasterSource;

public class L13MultiPWMMaster extends AbstractMultiPWMMaster
{
	public L13MultiPWMMaster(String channel)
	{
		super(channel);
	}

	@Override
	protected String getSettingId()
	{
		return "com.velrator.cg.components.rl78.timer.tau.ip1.multiPWMMaster.l13";
	}

	protected String getBindingId()
	{
		return "com.velrator.cg.components.rl78.timer.tau.l13.multiPWMMaster";
	}

	@Override
	public String getMappingKey()
	{
		// All three segments use this master's own level-1 channel, so channel "0" gives
		// "Channel0/TauMultiPwmMaster0/PWMMaster0".
		StringBuilder buffer = new StringBuilder();
		buffer.append("Channel" + getChannel(ChannelLevel.LEVEL1));
		buffer.append("/");
		buffer.append("TauMultiPwmMaster" + getChannel(ChannelLevel.LEVEL1));
		buffer.append("/");
		buffer.append("PWMMaster" + getChannel(ChannelLevel.LEVEL1));
		return buffer.toString();
	}

	@Override
	protected ICompositeSource initializeComposite()
	{
		return new L13MultiPWMMasterSource(this);
	}

}
