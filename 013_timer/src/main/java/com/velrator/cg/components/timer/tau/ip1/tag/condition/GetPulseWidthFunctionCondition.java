/*
 * Decides whether the pulse-width function applies, from the device group, the unit and channel
 * numbers, the project pin count and the unit's pior0 setting. In the first group tested, channels
 * 4, 6 and 7 need pior0 set to "1" and other channels pass. In the second group, checkUnit0 and
 * checkUnit1 apply pin-count limits for each channel. Any other group always passes.
 */
package com.velrator.cg.components.timer.tau.ip1.tag.condition;

import com.velrator.cg.components.codegenerator.allocatable.ChannelLevel;
import com.velrator.cg.components.codegenerator.binding.AbstractComplexCondition;
import com.velrator.cg.components.timer.TimerUtility;
import com.velrator.cg.components.timer.tau.ip1.AbstractTAU;

/**
 * GetPulseWidthFunctionCondition.
 */
public class GetPulseWidthFunctionCondition extends AbstractComplexCondition {

	@Override
	protected boolean calculateEffective() {
		String device = TimerUtility.getGroup(this.getAllocatalbe().getAllocator().getProject());
		if (device.equals("RL78G12")) {
			String channel = this.getAllocatalbe().getChannel(ChannelLevel.LEVEL1);
			if (channel.equals("4") || channel.equals("6") || channel.equals("7")) {
				// The allocatable's parent is cast as the unit to read pior0; "1".equals also
				// returns false when the setting is null.
				AbstractTAU tau = (AbstractTAU)this.getAllocatalbe().getParent();
				String pior0 = tau.getPIOR("pior0");
				return "1".equals(pior0);
			} else {
				return true;
			}
		} else if (device.equals("RL78G13")) {
			String unit = this.getAllocatalbe().getChannel(ChannelLevel.LEVEL0);
			// Any unit other than "0" goes to the unit-1 rules.
			if (unit.equals("0")) {
				return checkUnit0();
			} else {
				return checkUnit1();
			}
		}
		return true;
	}

	private boolean checkUnit0() {
		String channel = this.getAllocatalbe().getChannel(ChannelLevel.LEVEL1);
		int pinCount = TimerUtility.getPinCount(this.getAllocatalbe().getAllocator().getProject());
		AbstractTAU tau = (AbstractTAU)this.getAllocatalbe().getParent();
		String pior0 = tau.getPIOR("pior0");
		// Limits: channel 3 needs 24 pins; 4 and 6 need 30 with pior0 "1", else 64; 7 needs 30 or
		// 44. E.g. channel 7 with 48 pins and pior0 "0" passes, since 48 >= 44.
		if (channel.equals("0") || channel.equals("1") || channel.equals("2") || channel.equals("5")) {
			return true;
		} else if (channel.equals("3")) {
			if (pinCount >= 24) {
				return true;
			}
			return false;
		} else if (channel.equals("4") || channel.equals("6")) {
			if ("1".equals(pior0)) {
				if (pinCount >= 30) {
					return true;
				}
				return false;
			} else {
				if (pinCount >= 64) {
					return true;
				}
				return false;
			}
		} else if (channel.equals("7")) {
			if ("1".equals(pior0)) {
				if (pinCount >= 30) {
					return true;
				}
				return false;
			} else {
				if (pinCount >= 44) {
					return true;
				}
				return false;
			}
		}
		// Channel names not listed fail in unit 0.
		return false;
	}

	private boolean checkUnit1() {
		String channel = this.getAllocatalbe().getChannel(ChannelLevel.LEVEL1);
		int pinCount = TimerUtility.getPinCount(this.getAllocatalbe().getAllocator().getProject());
		// Only channel 3 (24 pins) and channel 6 (30 pins) are limited here; all other channels
		// pass.
		if (channel.equals("3")) {
			if (pinCount >= 24) {
				return true;
			}
			return false;
		} else if (channel.equals("6")) {
			if (pinCount >= 30) {
				return true;
			}
			return false;
		}
		return true;
	}
}
