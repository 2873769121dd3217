package com.velrator.cg.components.timer.tau.ip1.tag.calculator;

import com.velrator.cg.components.codegenerator.allocatable.ChannelLevel;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;
import com.velrator.cg.components.timer.tau.ip1.AbstractTAU;

import java.util.List;

/**
 * Builds the start or stop trigger expression covering the master channel and all its slaves.
 */
public class PWMMstStartStopTagValueCalculator extends
		AbstractTagValueCalculator {

	@Override
	/*
	 * _START/STOP_TRG_VALUE.
	 * 
	 * (non-Javadoc)
	 * @see com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator#getValue()
	 * Return value similar to below.
	 * If make PWM (Master ch0, Slave ch1), then,
	 * YYY_START_TRG = _0001_TAU_CH0_START_TRG_ON | _0002_TAU_CH1_START_TRG_ON;
	 * or
	 * YYY_START_TRG = _0001_TAU_CH0_STOP_TRG_ON | _0002_TAU_CH1_STOP_TRG_ON;
	 * YYY is Name of the device.
	 */
	public String getValue() {
		String startstopStr;
		
		// Any tag id starting with "START" selects start triggers; every other id, not only stop
		// ids, gets stop triggers.
		if(getTag().getId().startsWith("START") == true){		// Master channel is start trigger
			startstopStr = "_START_TRG_ON";
		} else {		// Master channel is stop trigger
			startstopStr = "_STOP_TRG_ON";
		}
		
		// Get channel number and slave channel name
		int mstChannel = Integer.parseInt(getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.LEVEL1));
		// The master's own bit always comes first, so the value is never empty even when there are
		// no slaves; for example ch0 gives "_0001_".
		String defValHalfWord = "_" + integerToHexString((int)Math.pow(2, mstChannel), 4) + "_";
		StringBuilder tagVal = new StringBuilder();
		tagVal.append(defValHalfWord).append("TAU_CH").append(Integer.toString(mstChannel)).append(startstopStr);
		
		AbstractTAU tau = (AbstractTAU)getTag().getPeers().getAllocatalbe().getParent();
		
		List<String> slaves = tau.getSlaveOfPWMMaster(mstChannel);
		
		// Append to tagVal to create YYY_START_TRG value
		for(String slv: slaves){
			// Each slave is joined with " | " after the master term; the channel is parsed from
			// index 7 of the slave name.
			int slvChannel = Integer.parseInt(slv.substring(7));
			defValHalfWord = "_" + integerToHexString((int)Math.pow(2, slvChannel), 4) + "_";
			tagVal.append(" | ").append(defValHalfWord).append("TAU_CH").append(Integer.toString(slvChannel)).append(startstopStr);
		}
		
		return tagVal.toString();
	}
}
