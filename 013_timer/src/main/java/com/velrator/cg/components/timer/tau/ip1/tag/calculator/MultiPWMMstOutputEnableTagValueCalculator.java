/*
 * Builds an expression that sets the output-enable bit of each slave paired with a multi-PWM
 * master. It mirrors the disable calculator but without negation. Slave channel n contributes
 * "_<hex of 2^n>_TAU_CHn_OUTPUT_ENABLE", and terms are joined with " | ".
 */
package com.velrator.cg.components.timer.tau.ip1.tag.calculator;

import com.velrator.cg.components.codegenerator.allocatable.ChannelLevel;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;
import com.velrator.cg.components.timer.tau.ip1.AbstractTAU;

import java.util.List;

public class MultiPWMMstOutputEnableTagValueCalculator extends AbstractTagValueCalculator
{

	@Override
	public String getValue()
	{
		StringBuilder outputEnTag = new StringBuilder();
		
		int mstChannel = Integer.parseInt(this.getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.LEVEL1));
		AbstractTAU tau = (AbstractTAU)this.getTag().getPeers().getAllocatalbe().getParent();
		List<String> slaves = tau.getSlaveOfMultiPWMMaster(mstChannel);
		
		for (String slv : slaves) {
			// Slave channel 5, for example, gives 2^5 = 32 as its bit value.
			int slvChannel = Integer.parseInt(slv.substring(7));
			String defVal = "_" + this.integerToHexString((int)Math.pow(2.0,  slvChannel), 4) +"_";
			// The first term gets no separator, and a master with no slaves yields an empty
			// string.
			if (outputEnTag.isEmpty()) {
				outputEnTag.append(defVal)
				.append("TAU_CH")
				.append(slvChannel)
				.append("_OUTPUT_ENABLE");
			} else {
				outputEnTag.append(" | ")
				.append(defVal)
				.append("TAU_CH")
				.append(slvChannel)
				.append("_OUTPUT_ENABLE");
			}
		}
		
		return outputEnTag.toString();
	}

}
