/*
 * Decides the pull-up tag for one pin from its UseStatus and Pullup options and its channels. The
 * result is null whenever the pin has no Pullup option.
 */
package com.velrator.cg.components.port.l12l13.caculator;

import com.velrator.cg.components.codegenerator.allocatable.ChannelLevel;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public class PullupTagValueCalculator extends AbstractTagValueCalculator {

	/**
	 * Indexed by the level-2 channel; entry n is 1 shifted left by n, as two hex digits.
	 */
	private final List<String> pullupOn = Arrays.asList("01", "02", "04", "08", "10", "20", "40", "80");
	private static final String PUPULLUPOFF = "_00_PUn0_PULLUP_OFF";
	private static final String PUPULLUPON = "_%s_PUn%s_PULLUP_ON";

	@Override
	public String getValue() {
		String channel1 = getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.LEVEL1);
		String channel2 = getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.LEVEL2);
		IAllocatableOptionSource optionSource = getTag().getPeers().getAllocatalbe()
				.getAdapter(IAllocatableOptionSource.class);
		IOption useStatus = optionSource.getOption("UseStatus");

		boolean isOutChecked = useStatus.isActive("Out");
		boolean isInChecked = useStatus.isActive("In");
		IOption pullUP = optionSource.getOption("Pullup");
		boolean isPullUp = false;
		boolean isPullUpVisable = false;
		if (Objects.nonNull(pullUP)) {
			isPullUp = pullUP.isActive("PullupUse");
			isPullUpVisable = true;
		}
		if (isPullUpVisable) {
			// The check is on the concatenated channels, for example channel1 "4" with channel2
			// "0". That pin has its own rules, tested in order: output gives null, pull-up off
			// gives the fixed OFF tag, and pull-up on without input gives null. Otherwise the pin
			// falls through to the general rule.
			if ("40".equals(channel1+channel2)) {
				if (isOutChecked) {
					return null;
				}
				if (!isPullUp) {
					return PUPULLUPOFF;
				}
				if (!isInChecked && isPullUp) {
					return null;
				}
			}
			// General rule: a pin that is not an output and has PullupUse gets, for channel2 "2",
			// "_04_PUn2_PULLUP_ON". All other cases return null.
			if (isOutChecked == false && isPullUp) {
				return String.format(PUPULLUPON, pullupOn.get(Integer.valueOf(channel2)), channel2);
			}
		}
		return null;
	}
}
