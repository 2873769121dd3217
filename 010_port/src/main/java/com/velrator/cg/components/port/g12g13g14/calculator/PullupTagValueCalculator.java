/*
 * Chooses the pull-up tag for one pin from its "UseStatus" and "Pullup" options. It returns
 * "_XX_PUnN_PULLUP_ON", one of two OFF constants, or null for no tag. A pin with no "Pullup"
 * option gets null. Pin P40 and, on two device keys, pin P125 follow their own rules first. Every
 * other pin gets ON only when pull-up is used and "Out" is not active.
 */
package com.velrator.cg.components.port.g12g13g14.calculator;

import com.velrator.cg.components.codegenerator.allocatable.ChannelLevel;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;
import com.velrator.cg.components.port.g12g13g14.G121314Utility;
import com.velrator.cg.core.service.platform.IPlatform;
import com.velrator.cg.core.service.platform.PlatformUtility;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public class PullupTagValueCalculator extends AbstractTagValueCalculator {
	private final List<String> pullupOn = Arrays.asList("01", "02", "04", "08", "10", "20", "40", "80");

	private static final String PUPULLUPOFF = "_00_PUn0_PULLUP_OFF";
	private static final String PUPULLUPON = "_%s_PUn%s_PULLUP_ON";
	private static final String PU5PULLUPOFF = "_00_PUn5_PULLUP_OFF";

	@Override
	public String getValue() {

		String channel1 = this.getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.LEVEL1);
		String channel2 = this.getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.LEVEL2);

		IAllocatableOptionSource optionSource = this.getTag().getPeers().getAllocatalbe()
				.getAdapter(IAllocatableOptionSource.class);

		IOption useStatus = optionSource.getOption("UseStatus");
		boolean isOutChecked = useStatus.isActive("Out");
		boolean isInChecked = useStatus.isActive("In");

		IOption pullUP = optionSource.getOption("Pullup");
		boolean isPullUp = false;
		// These defaults apply when the "Pullup" option is absent: isPullUpVisable stays false, so
		// the method falls straight through to null.
		boolean isPullUpVisable = false;
		boolean isPullUpEnable = true;
		if (Objects.nonNull(pullUP)) {
			isPullUp = pullUP.isActive("PullupUse");
			isPullUpEnable = pullUP.getEnabled();
			isPullUpVisable = true;
		}

		if (isPullUpVisable) {
			// For P40: "Out" active gives null; pull-up unused gives "_00_PUn0_PULLUP_OFF";
			// pull-up used without "In" gives null. Pull-up used with "In" active falls through to
			// the general rule and yields "_01_PUn0_PULLUP_ON".
			if ("40".equals(channel1 + channel2)) {
				if (isOutChecked) {
					return null;
				} else {
					if (!isPullUp) {
						return PUPULLUPOFF;
					} else {
						if (!isInChecked && isPullUp) {
							return null;
						}
					}
				}
			}
			IPlatform plat = PlatformUtility.getPlatform(this.getTag().getPeers().getAllocatalbe().getProject());
			int pinCount = plat.getPinCount();
			String group = plat.getGroup();
			// The device key is the group, "_", the pin count and "pin", e.g. group X with 20 pins
			// gives "X_20pin".
			String pin = group + "_" + pinCount + "pin";
			// For P125 on these two keys: neither pull-up nor the reset pin used gives
			// "_00_PUn5_PULLUP_OFF". A disabled "Pullup" option gives null, and pull-up used
			// without "In" gives null. Otherwise, with "Out" inactive and either pull-up or the
			// reset pin used, the result is "_20_PUn5_PULLUP_ON". Every remaining case ends in
			// null.
			if ("125".equals(channel1 + channel2) && (pin.equals("RL78G12_20pin")
					|| pin.equals("RL78G12_24pin"))) {
				boolean isResetPinUsed = G121314Utility.getResetPinUsed(this.getTag().getPeers().getAllocatalbe());
				if (!isPullUp && !isResetPinUsed) {
					return PU5PULLUPOFF;
				} else {
					if (!isPullUpEnable) {
						return null;
					} else {
						if (!isInChecked && isPullUp) {
							return null;
						} else {
							if (!isOutChecked && (isPullUp || isResetPinUsed)) {
								return String.format(PUPULLUPON, pullupOn.get(Integer.valueOf(channel2)), channel2);
							}
						}
					}
				}
			} else {
				// Channel2 selects the mask, so P23 with pull-up gives "_08_PUn3_PULLUP_ON".
				if (!isOutChecked && isPullUp) {
					return String.format(PUPULLUPON, pullupOn.get(Integer.valueOf(channel2)), channel2);
				}
			}
		}

		return null;
	}

}
