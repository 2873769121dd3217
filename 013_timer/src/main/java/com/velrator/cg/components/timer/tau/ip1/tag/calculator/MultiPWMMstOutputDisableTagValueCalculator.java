/*
 * Builds an expression that clears the output-enable bit of each slave paired with a multi-PWM
 * master. Slave channel n contributes the term "~_<hex of 2^n>_TAU_CHn_OUTPUT_ENABLE". Terms are
 * joined with " & " in the order the unit lists the slaves.
 */
package com.velrator.cg.components.timer.tau.ip1.tag.calculator;

import com.velrator.cg.components.codegenerator.allocatable.ChannelLevel;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;
import com.velrator.cg.components.timer.tau.ip1.AbstractTAU;

import java.util.List;

public class MultiPWMMstOutputDisableTagValueCalculator extends AbstractTagValueCalculator
{

	@Override
	public String getValue()
	{
		StringBuilder outputDisTag = new StringBuilder();
		
		int mstChannel = Integer.parseInt(this.getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.LEVEL1));
		AbstractTAU tau = (AbstractTAU)this.getTag().getPeers().getAllocatalbe().getParent();
		List<String> slaves = tau.getSlaveOfMultiPWMMaster(mstChannel);
		
		for (String slv : slaves) {
			// Drops the first seven characters of the slave entry and parses the rest, so slave
			// channel 2 gives bit value 4.
			int slvChannel = Integer.parseInt(slv.substring(7));
			String defVal = "_" + this.integerToHexString((int)Math.pow(2.0,  slvChannel), 4) +"_";
			if (outputDisTag.isEmpty()) {
				outputDisTag.append("~")
				.append(defVal)
				.append("TAU_CH")
				.append(slvChannel)
				.append("_OUTPUT_ENABLE");
			} else {
				outputDisTag.append(" & ~")
				.append(defVal)
				.append("TAU_CH")
				.append(slvChannel)
				.append("_OUTPUT_ENABLE");
			}
		}
		
		// A master with no slaves yields an empty string.
		return outputDisTag.toString();
	}

}
