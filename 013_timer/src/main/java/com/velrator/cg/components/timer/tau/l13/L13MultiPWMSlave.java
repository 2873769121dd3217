/*
 * Supplies the setting id, binding id, mapping key and UI composite source for a multi-PWM slave
 * channel. Its mapping key is placed under its master's entry.
 */
package com.velrator.cg.components.timer.tau.l13;

import com.velrator.cg.components.codegenerator.allocatable.ChannelLevel;
import com.velrator.cg.components.codegenerator.composite.AbstractCompositeSource;
import com.velrator.cg.components.timer.tau.ip1.AbstractMultiPWMSlave;
import com.velrator.cg.components.timer.tau.l13.ui.L13MultiPWMSlaveSource;

public class L13MultiPWMSlave extends AbstractMultiPWMSlave
{
	public L13MultiPWMSlave(String channel)
	{
		super(channel);
	}

	@Override
	protected String getSettingId()
	{
		return "com.velrator.cg.components.rl78.timer.tau.ip1.multiPWMSlave.l13";
	}

	protected String getBindingId()
	{
		return "com.velrator.cg.components.rl78.timer.tau.l13.multiPWMSlave";
	}

	@Override
	public String getMappingKey()
	{
		// The first two segments come from the master channel and the last from the slave's own
		// channel. A slave on "1" with master "0" gives "Channel0/TauMultiPwmMaster0/PWMSlave1".
		StringBuilder buffer = new StringBuilder();
		buffer.append("Channel" + getMasterChannel());
		buffer.append("/");
		buffer.append("TauMultiPwmMaster" + getMasterChannel());
		buffer.append("/");
		buffer.append("PWMSlave" + getChannel(ChannelLevel.LEVEL1));
		return buffer.toString();
	}

	@Override
	protected AbstractCompositeSource initializeComposite()
	{
		return new L13MultiPWMSlaveSource(this);
	}

}
