/*
 * Builds the trigger expression that starts or stops a multi-PWM master together with each of its
 * slaves. The master's term comes first, then one term per slave, joined with " | ". Each term is
 * "_<hex of 2^n>_TAU_CHn" followed by the start or stop suffix.
 */
package com.velrator.cg.components.timer.tau.ip1.tag.calculator;

import com.velrator.cg.components.codegenerator.allocatable.ChannelLevel;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;
import com.velrator.cg.components.timer.tau.ip1.AbstractTAU;

import java.util.List;

public class MultiPWMMstStartStopTagValueCalculator extends AbstractTagValueCalculator
{

	@Override
	public String getValue()
	{
		// Any tag id not starting with "START" gets the stop suffix.
		String startstopStr = "_STOP_TRG_ON";
		if (this.getTag().getId().startsWith("START")) {
			startstopStr = "_START_TRG_ON";
		}
		
		int mstChannel = Integer.parseInt(this.getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.LEVEL1));
		String defValHalfWord = "_" + this.integerToHexString((int)Math.pow(2.0,  mstChannel), 4) +"_";
		
		// The master's term is always appended, so the result is never empty, even with no slaves.
		StringBuilder tagVal = new StringBuilder();
		tagVal.append(defValHalfWord)
		.append("TAU_CH")
		.append(Integer.toString(mstChannel))
		.append(startstopStr);
		
		AbstractTAU tau = (AbstractTAU)this.getTag().getPeers().getAllocatalbe().getParent();
		List<String> slaves = tau.getSlaveOfMultiPWMMaster(mstChannel);
		
		for (String slv : slaves) {
			int slvChannel = Integer.parseInt(slv.substring(7));
			String defVal = "_" + this.integerToHexString((int)Math.pow(2.0,  slvChannel), 4) +"_";
			tagVal.append(" | ")
			.append(defVal)
			.append("TAU_CH")
			.append(Integer.toString(slvChannel))
			.append(startstopStr);
		}
		
		return tagVal.toString();
	}

}
