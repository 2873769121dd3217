/*
 * Supplies the channel-specific identifiers for the external one-shot master function: a setting
 * id, a binding id, a slash-separated mapping key and the UI composite source. The behaviour
 * itself is inherited from AbstractExternalOneShotMaster.
 */
package com.velrator.cg.components.timer.tau.l13;

import com.velrator.cg.components.codegenerator.allocatable.ChannelLevel;
import com.velrator.cg.components.codegenerator.composite.ICompositeSource;
import com.velrator.cg.components.timer.tau.ip1.AbstractExternalOneShotMaster;
import com.velrator.cg.components.timer.tau.l13.ui.L13ExternalOneShotMasterSource;

public class L13ExternalOneShotMaster extends AbstractExternalOneShotMaster
{
	public L13ExternalOneShotMaster(String channel)
	{
		super(channel);
	}

	@Override
	protected String getSettingId()
	{
		return "com.velrator.cg.components.rl78.timer.tau.ip1.externalOneShotMaster.l13";
	}

	protected String getBindingId()
	{
		return "com.velrator.cg.components.rl78.timer.tau.l13.externalOneShotMaster";
	}

	@Override
	public String getMappingKey()
	{
		// Every segment reuses the level-1 channel, so channel "0" yields
		// "Channel0/TauOneShotExternalMaster0/OneshotMaster0".
		StringBuilder buffer = new StringBuilder();
		buffer.append("Channel" + getChannel(ChannelLevel.LEVEL1));
		buffer.append("/");
		buffer.append("TauOneShotExternalMaster" + getChannel(ChannelLevel.LEVEL1));
		buffer.append("/");
		buffer.append("OneshotMaster" + getChannel(ChannelLevel.LEVEL1));
		return buffer.toString();
	}

	@Override
	protected ICompositeSource initializeComposite()
	{
		return new L13ExternalOneShotMasterSource(this);
	}
}
