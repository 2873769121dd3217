/*
 * Returns the TTL input buffer tag for one pin when it has a "TTLbuffer" option, and null
 * otherwise. Only the option's presence is checked, not its active state.
 */
package com.velrator.cg.components.port.g12g13g14.calculator;

import com.velrator.cg.components.codegenerator.allocatable.ChannelLevel;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public class RegPimnTTLTagValueCalculator extends AbstractTagValueCalculator {

	private static final String PIMN = "_PIMn";
	private static final String TTL_ON = "_TTL_ON";
	private static final List<String> TTLON = Arrays.asList("01", "02", "04", "08", "10", "20", "40", "80");

	@Override
	public String getValue() {
		IAllocatableOptionSource optionSource = this.getTag().getPeers().getAllocatalbe()
				.getAdapter(IAllocatableOptionSource.class);
		IOption ttlbuff = optionSource.getOption("TTLbuffer");
		String result = null;
		if (Objects.nonNull( ttlbuff)) {
			String channel2 = this.getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.LEVEL2);
			// The channel selects the mask, so "6" gives "_40_PIMn6_TTL_ON"; a channel outside 0
			// to 7 makes the list lookup throw.
			result  = "_" + TTLON.get(Integer.valueOf(channel2)) + PIMN + channel2 + TTL_ON;
		}
		return result;
	}
}
