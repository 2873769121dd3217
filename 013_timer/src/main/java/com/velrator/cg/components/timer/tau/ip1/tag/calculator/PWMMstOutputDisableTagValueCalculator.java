package com.velrator.cg.components.timer.tau.ip1.tag.calculator;

import com.velrator.cg.components.codegenerator.allocatable.ChannelLevel;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;
import com.velrator.cg.components.timer.tau.ip1.AbstractTAU;

import java.util.List;

/**
 * Builds an expression that clears the output-enable bit of every slave of this PWM master, one
 * bit per slave channel.
 */
public class PWMMstOutputDisableTagValueCalculator extends
		AbstractTagValueCalculator {

	/*
	 * (non-Javadoc)
	 * @see com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator#getValue()
	 * Return the value similar to below.
	 * If make PWM (Master ch0, Slave ch1) and (Master ch2, Slave ch3), then,
	 * OUTPUT_DISABLE = ~_0002_TAU_CH1_OUTPUT_ENABLE & ~_0008_TAU_CH3_OUTPUT_ENABLE;
	 */
	public String getValue() {
		StringBuilder outputDisTag = new StringBuilder();
		
		// Get channel number and slave channel name
		int mstChannel = Integer.parseInt(getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.LEVEL1));
		AbstractTAU tau = (AbstractTAU)getTag().getPeers().getAllocatalbe().getParent();
		List<String> slaves = tau.getSlaveOfPWMMaster(mstChannel);
		
		// Append to outputDisTag to create OUTPUT_DISABLE value
		for(String slv: slaves){
			// The channel number is taken from the slave name from the eighth character onward, so
			// a name shorter than 8 characters throws, and a non-digit suffix fails to parse.
			int slvChannel = Integer.parseInt(slv.substring(7));
			// Bit mask is 2^channel in four hex digits; for example channel 3 gives "_0008_".
			String defVal = "_" + integerToHexString((int)Math.pow(2, slvChannel), 4) + "_";
			// Only the first term omits the " & " joiner; with no slaves the result is the empty
			// string.
			if(outputDisTag.isEmpty()){
				outputDisTag.append("~").append(defVal).append("TAU_CH").append(slvChannel).append("_OUTPUT_ENABLE");
			} else {
				outputDisTag.append(" & ~").append(defVal).append("TAU_CH").append(slvChannel).append("_OUTPUT_ENABLE");
			}
		}
		
		return outputDisTag.toString();
	}
}
