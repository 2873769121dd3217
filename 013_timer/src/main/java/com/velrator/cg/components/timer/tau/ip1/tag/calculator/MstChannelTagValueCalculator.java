/*
 * Finds the master channel paired with this slave channel and returns it as text. The tag id's
 * prefix picks one of four slave-to-master lookups on the parent unit. Only the first entry of the
 * returned list is used, and its first seven characters are dropped to leave the channel part.
 */
package com.velrator.cg.components.timer.tau.ip1.tag.calculator;

import com.velrator.cg.components.codegenerator.allocatable.ChannelLevel;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;
import com.velrator.cg.components.timer.tau.ip1.AbstractTAU;

public class MstChannelTagValueCalculator extends AbstractTagValueCalculator 
{

	@Override
	public String getValue() 
	{
		int slvChannel = Integer.parseInt(this.getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.LEVEL1));
		
		AbstractTAU tau = (AbstractTAU)this.getTag().getPeers().getAllocatalbe().getParent();
		
		String masChannel = "";
		String tagId = this.getTag().getId();
		if (tagId.startsWith("multiPWMSlave")) {
			masChannel = tau.getMasterOfMultiPWMSlave(slvChannel).get(0).substring(7);
		} else if (tagId.startsWith("oneShotSlave")) {
			masChannel = tau.getMasterOfOneShotSlave(slvChannel).get(0).substring(7);
		} else if (tagId.startsWith("pwmSlave")) {
			masChannel = tau.getMasterOfPWMSlave(slvChannel).get(0).substring(7);
		} else if (tagId.startsWith("remotePWMSlave")) {
			masChannel = tau.getMasterOfRemotePWMSlave(slvChannel).get(0).substring(7);
		}
		// A tag id that matches none of the four prefixes returns an empty string.
		return masChannel;
	}

}
