/*
 * Builds a pin's output tag from its Output1 option and its level-2 channel number.
 */
package com.velrator.cg.components.port.l12l13.caculator;

import com.velrator.cg.components.codegenerator.allocatable.ChannelLevel;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;

/**
 * Port IP Calculator
 *
 * OutTagValueCalculator
 */
public class OutTagValueCalculator extends AbstractTagValueCalculator{
	/**
	 * Indexed by the level-2 channel, which must parse to 0–7; anything else throws.
	 */
	private final String[] outputZero = { "00", "00", "00", "00", "00", "00", "00", "00" };
	/**
	 * Each entry is the two-digit hex value of 1 shifted left by its index, so entry 3 is "08".
	 */
	private final String[] outputOne = { "01", "02", "04", "08", "10", "20", "40", "80" };	
	private static final String OUTPUT_1 = "_OUTPUT_1";
	private static final String OUTPUT_0 = "_OUTPUT_0";
	private static final String PN = "Pn";
	
	@Override
	public String getValue() {
		IAllocatableOptionSource optionSource=getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		IOption output1 = optionSource.getOption("Output1");
		String channel2 = getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.LEVEL2);
		int index = Integer.parseInt(channel2);
		// For channel2 "3", Output1Use gives "_08_Pn3_OUTPUT_1"; any other state gives
		// "_00_Pn3_OUTPUT_0".
		if(output1.isActive("Output1Use")) {
			return  "_"+outputOne[index]+ "_" + PN + channel2+OUTPUT_1;
		}
		return  "_"+outputZero[index]+ "_" + PN + channel2+OUTPUT_0;
	}
}
