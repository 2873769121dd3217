/*
 * Supplies the setting id, binding id, mapping key and UI composite source for the interval timer
 * on one channel. All other behaviour is inherited from AbstractIntervalTimer.
 */
package com.velrator.cg.components.timer.tau.l13;

import com.velrator.cg.components.codegenerator.allocatable.ChannelLevel;
import com.velrator.cg.components.codegenerator.composite.ICompositeSource;
import com.velrator.cg.components.timer.tau.ip1.AbstractIntervalTimer;
import com.velrator.cg.components.timer.tau.l13.ui.L13IntervalTimerSource;

public class L13IntervalTimer extends AbstractIntervalTimer
{
	public L13IntervalTimer(String channel)
	{
		super(channel);
	}

	@Override
	protected String getSettingId()
	{
		return "com.velrator.cg.components.rl78.timer.tau.ip1.intervalTimer.l13";
	}

	protected String getBindingId()
	{
		return "com.velrator.cg.components.rl78.timer.tau.l13.intervalTimer";
	}

	@Override
	public String getMappingKey()
	{
		// The key has two segments, both built from the level-1 channel: channel "3" gives
		// "Channel3/TauInterval3".
		StringBuilder buffer = new StringBuilder();
		buffer.append("Channel" + getChannel(ChannelLevel.LEVEL1));
		buffer.append("/");
		buffer.append("TauInterval" + getChannel(ChannelLevel.LEVEL1));
		return buffer.toString();
	}

	@Override
	protected ICompositeSource initializeComposite()
	{
		return new L13IntervalTimerSource(this);
	}

}
