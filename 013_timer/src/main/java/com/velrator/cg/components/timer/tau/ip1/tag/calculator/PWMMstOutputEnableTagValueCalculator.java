package com.velrator.cg.components.timer.tau.ip1.tag.calculator;

import com.velrator.cg.components.codegenerator.allocatable.ChannelLevel;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;
import com.velrator.cg.components.timer.tau.ip1.AbstractTAU;

import java.util.List;

/**
 * Builds an OR expression of the output-enable bits of every slave of this PWM master.
 */
public class PWMMstOutputEnableTagValueCalculator extends
		AbstractTagValueCalculator {

	/*
	 * (non-Javadoc)
	 * @see com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator#getValue()
	 * Return the value similar to below.
	 * If make PWM (Master ch0, Slave ch1) and (Master ch2, Slave ch3), then,
	 * OUTPUT_ENABLE = _0002_TAU_CH1_OUTPUT_ENABLE | _0008_TAU_CH3_OUTPUT_ENABLE;
	 */
	public String getValue() {
		StringBuilder outputEnTag = new StringBuilder();
		
		// Get channel number and slave channel name
		int mstChannel = Integer.parseInt(getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.LEVEL1));
		AbstractTAU tau = (AbstractTAU)getTag().getPeers().getAllocatalbe().getParent();
		List<String> slaves = tau.getSlaveOfPWMMaster(mstChannel);
		
		// Append to outputEnTag to create OUTPUT_ENABLE value
		for(String slv: slaves){
			// Parses the slave channel from the name starting at index 7, as in the disable
			// calculator; the two must stay in step.
			int slvChannel = Integer.parseInt(slv.substring(7));
			String defVal = "_" + integerToHexString((int)Math.pow(2, slvChannel), 4) + "_";
			// Only the first term omits the " | " joiner; with no slaves the result is the empty
			// string.
			if(outputEnTag.isEmpty()){
				outputEnTag.append(defVal).append("TAU_CH").append(slvChannel).append("_OUTPUT_ENABLE");
			} else {
				outputEnTag.append(" | ").append(defVal).append("TAU_CH").append(slvChannel).append("_OUTPUT_ENABLE");
			}
		}
		
		return outputEnTag.toString();
	}
}
