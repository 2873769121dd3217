/*
 * Supplies the setting id, binding id, UI composite source and a mapping key for a one-shot slave
 * channel, nested under its master's entry. The master segment varies because a one-shot master
 * can be either the soft or the external kind. getMasterKey decides which by checking the parent's
 * options.
 */
package com.velrator.cg.components.timer.tau.l13;

import com.velrator.cg.components.codegenerator.allocatable.ChannelLevel;
import com.velrator.cg.components.codegenerator.composite.ICompositeSource;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.timer.tau.ip1.AbstractOneShotSlave;
import com.velrator.cg.components.timer.tau.l13.ui.L13OneShotSlaveSource;

import java.util.ArrayList;
import java.util.List;

public class L13OneShotSlave extends AbstractOneShotSlave
{
	public L13OneShotSlave(String channel)
	{
		super(channel);
	}

	@Override
	protected String getSettingId()
	{
		return "com.velrator.cg.components.rl78.timer.tau.ip1.oneShotSalve.l13";
	}

	protected String getBindingId()
	{
		return "com.velrator.cg.components.rl78.timer.tau.l13.oneShotSalve";
	}

	@Override
	public String getMappingKey()
	{
		// A slave on "3" whose master on "2" is the external kind gives
		// "Channel2/TauOneShotExternalMaster2/OneShotSlave3".
		StringBuilder buffer = new StringBuilder();
		String mstChannel = getMasterChannel();
		buffer.append("Channel" + mstChannel);
		buffer.append("/");
		buffer.append(getMasterKey(mstChannel));
		buffer.append("/");
		buffer.append("OneShotSlave" + getChannel(ChannelLevel.LEVEL1));
		return buffer.toString();
	}

	@Override
	protected ICompositeSource initializeComposite()
	{
		return new L13OneShotSlaveSource(this);
	}

	@Override
	protected String getMasterKey(String channel)
	{
		String masterTpye = "";
		// Get channel for show the functions that has used this channel.
		List<IOption> tauOptions = new ArrayList<IOption>(getParent().getAdapter(
				IAllocatableOptionSource.class).getOptions());

		// The master channel string is parsed and used as an index into the parent's option list,
		// so that list is read in channel order. Channel "2" checks the third option. If
		// "softOneShotMaster" is active there, the segment is "TauOneShotSoftMaster2"; in every
		// other case it is "TauOneShotExternalMaster2".
		if (tauOptions.get(Integer.parseInt(channel)).isActive("softOneShotMaster"))
		{
			masterTpye = "TauOneShotSoftMaster" + channel;
		}
		else
		{
			masterTpye = "TauOneShotExternalMaster" + channel;
		}
		
		return masterTpye;
	}

}
