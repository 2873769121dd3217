/*
 * Reports, as the string "true" or "false", whether the allocatable behind this tag is valid for
 * its timer function on its channel. The allocatable's type string selects one validity check on
 * the parent unit. That check is passed the first-level channel, parsed as an integer.
 */
package com.velrator.cg.components.timer.tau.ip1.tag.calculator;

import com.velrator.cg.components.codegenerator.allocatable.ChannelLevel;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;
import com.velrator.cg.components.timer.tau.ip1.AbstractTAU;

public class MacroUsedTagValueCalculator extends AbstractTagValueCalculator
{
	@Override
	public String getValue()
	{
		AbstractTAU tau = (AbstractTAU)this.getTag().getPeers().getAllocatalbe().getParent();
		String channel = this.getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.LEVEL1);
		String function = this.getTag().getPeers().getAllocatalbe().getType();
		
		// Starts as true, so any type string not listed in the switch yields "true" without
		// consulting the unit.
		boolean isValid = true;
		switch(function)
		{
		case "pwmSlave":
			// Each case parses the channel itself, so a non-numeric channel throws
			// NumberFormatException only for a listed type.
			isValid = tau.isValidPWMSlave(Integer.parseInt(channel));
			break;
		case "pwmMaster":
			isValid = tau.isValidPWMMaster(Integer.parseInt(channel));
			break;
		case "oneShotSlave":
			isValid = tau.isValidOneShotSlave(Integer.parseInt(channel));
			break;
		case "softOneShotMaster":
			isValid = tau.isValidSoftOneShotMaster(Integer.parseInt(channel));
			break;
		case "externalOneShotMaster":
			isValid = tau.isValidExternalOneShotMaster(Integer.parseInt(channel));
			break;
		case "remotePWMSlave":
			isValid = tau.isValidRemotePWMSlave(Integer.parseInt(channel));
			break;
		case "remotePWMMaster":
			isValid = tau.isValidRemotePWMMaster(Integer.parseInt(channel));
			break;
		case "multiPWMSlave":
		{
			isValid = tau.isValidMultiPWMSlave(Integer.parseInt(channel));
			break;
		}
		case "multiPWMMaster":
		{
			isValid = tau.isValidMultiPWMMaster(Integer.parseInt(channel));
			break;
		}
		}
		
		return isValid ? "true" : "false";
	}
}
