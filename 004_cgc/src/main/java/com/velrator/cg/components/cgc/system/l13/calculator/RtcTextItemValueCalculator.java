/*
 * Sets the text item "dynamicItem1" of peer option "rtcCmbOptText" to "32.768" when item
 * "rtcCmbOpt32768" of peer option "rtcCmbOpt" is active, and to "15" otherwise. The trigger on
 * "rtcCmbOpt" reruns this on each change of that option, while register value and actual input
 * stay untouched.
 */
package com.velrator.cg.components.cgc.system.l13.calculator;

import com.velrator.cg.components.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IItem;
import com.velrator.cg.components.codegenerator.setting.IOption;

public class RtcTextItemValueCalculator extends AbstractItemValueCalculator {

	protected void calculateInput() {

		IAllocatableOptionSource optionSource = getItem().getOption().getPeers();
		IOption rtcCmbOpt = optionSource.getOption("rtcCmbOpt");
		IOption rtcCmbTextOpt = optionSource.getOption("rtcCmbOptText");
		IItem item = rtcCmbTextOpt.getItem("dynamicItem1");
		// Any other active item of the combo, or none at all, takes the else branch.
		if (rtcCmbOpt.isActive("rtcCmbOpt32768")) {
			item.setInput("32.768");
		} else {
			item.setInput("15");
		}
	}

	protected void calculateRegisterValue() {
	}

	protected void calculateActualInput() {
	}

	@Override
	protected void registerCalculateTriggers() {

		IAllocatableOptionSource optionSource = getItem().getOption().getPeers();
		IOption rtcCmbOpt = optionSource.getOption("rtcCmbOpt");
		registerCalculateTrigger(rtcCmbOpt);
	}
}
