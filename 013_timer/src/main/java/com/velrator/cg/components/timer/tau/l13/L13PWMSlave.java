/*
 * Supplies the setting id, binding id, mapping key and UI composite source for a PWM slave
 * channel. Its key is grouped under its master's entry.
 */
package com.velrator.cg.components.timer.tau.l13;

import com.velrator.cg.components.codegenerator.allocatable.ChannelLevel;
import com.velrator.cg.components.codegenerator.composite.ICompositeSource;
import com.velrator.cg.components.timer.tau.ip1.AbstractPWMSlave;
import com.velrator.cg.components.timer.tau.l13.ui.L13PWMSlaveSource;

public class L13PWMSlave extends AbstractPWMSlave
{

	public L13PWMSlave(String channel)
	{
		super(channel);
	}

	@Override
	protected String getSettingId()
	{
		return "com.velrator.cg.components.rl78.timer.tau.ip1.pwmSlave.l13";
	}

	protected String getBindingId()
	{
		return "com.velrator.cg.components.rl78.timer.tau.l13.pwmSlave";
	}

	@Override
	public String getMappingKey()
	{
		// A slave on "2" with master "0" gives "Channel0/TauPwmMaster0/PWMSlave2".
		StringBuilder buffer = new StringBuilder();
		buffer.append("Channel" + getMasterChannel());
		buffer.append("/");
		buffer.append("TauPwmMaster" + getMasterChannel());
		buffer.append("/");
		buffer.append("PWMSlave" + getChannel(ChannelLevel.LEVEL1));
		return buffer.toString();
	}

	@Override
	protected ICompositeSource initializeComposite()
	{
		return new L13PWMSlaveSource(this);
	}
}
