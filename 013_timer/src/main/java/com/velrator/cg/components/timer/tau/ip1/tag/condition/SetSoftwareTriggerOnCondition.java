/*
 * Decides whether the software-trigger-on code applies, from the device group, unit, channel, pin
 * count and the parent unit's pior0. In both named groups an odd channel always fails. The parent
 * cast and the pior0 read happen before the group is checked, so they run for every device.
 */
package com.velrator.cg.components.timer.tau.ip1.tag.condition;

import com.velrator.cg.components.codegenerator.allocatable.ChannelLevel;
import com.velrator.cg.components.codegenerator.binding.AbstractComplexCondition;
import com.velrator.cg.components.timer.TimerUtility;
import com.velrator.cg.components.timer.tau.ip1.AbstractTAU;

/**
 * SetSoftwareTriggerOnCondition.
 */
public class SetSoftwareTriggerOnCondition extends AbstractComplexCondition {

	@Override
	protected boolean calculateEffective() {
		String device = TimerUtility.getGroup(this.getAllocatalbe().getAllocator().getProject());
		String unit = this.getAllocatalbe().getChannel(ChannelLevel.LEVEL0);
		String channel = this.getAllocatalbe().getChannel(ChannelLevel.LEVEL1);
		int pinCount = TimerUtility.getPinCount(this.getAllocatalbe().getAllocator().getProject());
		AbstractTAU tau = (AbstractTAU)this.getAllocatalbe().getParent();
		String pior0 = tau.getPIOR("pior0");

		// First group: even channels 0 and 2 always pass, and other even channels need pior0 "1";
		// channel must be numeric or parseInt throws.
		if (device.equals("RL78G12")) {
			if (Integer.parseInt(channel) % 2 == 1) {
				return false;
			}
			if (channel.equals("0") || channel.equals("2")) {
				return true;
			}
			return "1".equals(pior0);
		} else if (device.equals("RL78G13")) {
			if (Integer.parseInt(channel) % 2 == 1) {
				return false;
			} else if (unit.equals("0")) {
				// Unit 0: channel 2 needs 24 pins; 4 and 6 need 30 with pior0 "1", else 44;
				// channel 0 reaches the final true.
				if (channel.equals("2")) {
					if (pinCount >=24) {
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
						if (pinCount >= 44) {
							return true;
						}
						return false;
					}
				}
			} else {
				// Other units: channel 6 needs 30 pins, and other even channels pass.
				if (channel.equals("6")) {
					if (pinCount >= 30) {
						return true;
					}
					return false;
				}
			}
		}
		// Groups other than the two named always pass.
		return true;
	}

}
