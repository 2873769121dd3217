/*
 * Builds the TTL input tag for one pin when it has a TTLbuffer option, and returns null otherwise.
 */
package com.velrator.cg.components.port.l12l13.caculator;

import com.velrator.cg.components.codegenerator.allocatable.ChannelLevel;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Arrays;
import java.util.List;

public class RegPimnTTLTagValueCalculator extends AbstractTagValueCalculator{
	private final static String PIMN="_PIMn";
	private final static String TTL_ON="_TTL_ON";
	/**
	 * Entry n is 1 shifted left by n, as two hex digits; the channel must parse to 0–7.
	 */
	private static final List<String> TTLON=Arrays.asList("01","02","04","08","10","20","40","80");

	@Override
	public String getValue() {
		String ttlon=null;
		IAllocatableOptionSource optionSource=getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		// Whether the option exists decides the result, not which of its values is active. For
		// example, channel2 "7" gives "_80_PIMn7_TTL_ON".
		if(optionSource.getOption("TTLbuffer")!=null) {
			String channel2 = getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.LEVEL2);
			ttlon="_"+ TTLON.get(Integer.valueOf(channel2)) + PIMN +channel2+ TTL_ON;
		}
		return ttlon;
	}

}
