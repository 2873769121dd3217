/*
 * Returns the bit value 2^m of the master channel m that drives this one-shot slave, formatted by
 * integerToHexString with width 4.
 */
package com.velrator.cg.components.timer.tau.ip1.tag.calculator;

import com.velrator.cg.components.codegenerator.allocatable.ChannelLevel;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;
import com.velrator.cg.components.timer.tau.ip1.AbstractTAU;

public class OneShotSlvDefvalHalfwordTagValueCalculator extends AbstractTagValueCalculator
{
	@Override
	public String getValue()
	{
		int slvChannel = Integer.parseInt(this.getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.LEVEL1));
		AbstractTAU tau = (AbstractTAU)this.getTag().getPeers().getAllocatalbe().getParent();
		// Only the first listed master is used, and its first seven characters are dropped before
		// parsing, so master channel 1 gives 2.
		int masChannel = Integer.parseInt(tau.getMasterOfOneShotSlave(slvChannel).get(0).substring(7));
		return this.integerToHexString((int)Math.pow(2.0,  masChannel), 4);
	}
}
