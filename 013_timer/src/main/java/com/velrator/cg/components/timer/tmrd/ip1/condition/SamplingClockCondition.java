/*
 * Decides whether a sampling clock setting applies. That is true when at least one of five input
 * paths pairs an enabled pin or ELC option with an enabled digital filter.
 * registerConditionTriggers stores twelve options and registers each as a selection trigger, so
 * any change reruns calculateEffective. That method also reads the level-0 channel each time,
 * because channel "0" adds a clock-source rule for TRDIOA. When not effective, getTrueOperation
 * names the TRDIOA pin option with no selection and an empty action.
 */
package com.velrator.cg.components.timer.tmrd.ip1.condition;

import com.velrator.cg.components.codegenerator.allocatable.ChannelLevel;
import com.velrator.cg.components.codegenerator.setting.AbstractComplexCondition;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.codegenerator.setting.ITrueOperation;

public class SamplingClockCondition extends AbstractComplexCondition {

	private IOption trdioaPin;

	private IOption trdiobPin;

	private IOption trdiocPin;

	private IOption trdiodPin;

	private IOption elc;

	private IOption trdioaFilter;

	private IOption trdiobFilter;

	private IOption trdiocFilter;

	private IOption trdiodFilter;

	private IOption trdgrcRegisterFun;

	private IOption trdgrdRegisterFun;

	private IOption countSource;

	@Override
	protected void registerConditionTriggers() {
		// all the selectionTrigger changes will trigger calculateEffective
		IAllocatableOptionSource as = this.getAllocatalbe().getAdapter(
				IAllocatableOptionSource.class);

		// trdioaPin
		trdioaPin = as.getOption("TRDIOAPin");
		registerSelectionTrigger(trdioaPin);

		// trdiobPin
		trdiobPin = as.getOption("TRDIOBPin");
		registerSelectionTrigger(trdiobPin);

		// trdiocPin
		trdiocPin = as.getOption("TRDIOCPin");
		registerSelectionTrigger(trdiocPin);

		// trdiodPin
		trdiodPin = as.getOption("TRDIODPin");
		registerSelectionTrigger(trdiodPin);

		// elc
		elc = as.getOption("PinELC");
		registerSelectionTrigger(elc);

		// trdioaFilter
		trdioaFilter = as.getOption("DigitalFilterA");
		registerSelectionTrigger(trdioaFilter);

		// trdiobFilter
		trdiobFilter = as.getOption("DigitalFilterB");
		registerSelectionTrigger(trdiobFilter);

		// trdiocFilter
		trdiocFilter = as.getOption("DigitalFilterC");
		registerSelectionTrigger(trdiocFilter);

		// trdiodFilter
		trdiodFilter = as.getOption("DigitalFilterD");
		registerSelectionTrigger(trdiodFilter);

		// trdgrcRegisterFun
		trdgrcRegisterFun = as.getOption("TRDGRCSelect");
		registerSelectionTrigger(trdgrcRegisterFun);

		// trdgrdRegisterFun
		trdgrdRegisterFun = as.getOption("TRDGRDSelect");
		registerSelectionTrigger(trdgrdRegisterFun);

		// clockSource
		countSource = as.getOption("clockSource");
		registerSelectionTrigger(countSource);

	}

	@Override
	protected boolean calculateEffective() {

		boolean faEnable = false;
		boolean fbEnable = false;
		boolean fcEnable = false;
		boolean fcClockEnable = false;
		boolean fdEnable = false;
		boolean fdClockEnable = false;
		boolean elcClockEnable = false;
		// Read on every evaluation, not cached, so the channel in use is always current.
		String channel = this.getAllocatalbe().getChannel(ChannelLevel.LEVEL0);

		// TRDIOA
		if ("0".equals(channel)) {

			// On channel 0 an "input" count source rules out the TRDIOA path, even when the pin
			// and the filter are both enabled.
			faEnable = isChecked(trdioaPin) && isChecked(trdioaFilter) && !countSource.isActive("input");

		} else {

			faEnable = isChecked(trdioaPin) && isChecked(trdioaFilter);

		}

		// TRDIOB
		fbEnable = isChecked(trdiobPin) && isChecked(trdiobFilter);

		// TRDIOC
		fcEnable = trdgrcRegisterFun.isActive("general") && isChecked(trdiocPin);
		// The TRDIOC and TRDIOD paths also need their register function set to "general" before
		// the pin and filter enables count.
		fcClockEnable = fcEnable && isChecked(trdiocFilter);

		// TRDIOD
		fdEnable = trdgrdRegisterFun.isActive("general") && isChecked(trdiodPin);
		fdClockEnable = fdEnable && isChecked(trdiodFilter);

		// PinELC
		elcClockEnable = isChecked(elc) && trdgrdRegisterFun.isActive("general") && isChecked(trdiodFilter);

		// False only when all five paths are off; any single active path makes it true.
		if (!faEnable && !fbEnable && !fcClockEnable && !fdClockEnable && !elcClockEnable) {
			return false;
		}
		return true;

	}

	/**
	 * An option counts as checked when its "enable" selection is active. Used for pins, filters
	 * and ELC alike.
	 */
	private boolean isChecked(IOption option) {
		return option.isActive("enable");
	}

	@Override
	public ITrueOperation getTrueOperation() {
		if (this.getEffective()) {
			return null;
		} else {
			return new TrueOperation();
		}
	}

	private class TrueOperation implements ITrueOperation {

		@Override
		public String getOptionName() {
			return trdioaPin.getName();
		}

		@Override
		public String getSelectionName() {
			return null;
		}

		@Override
		public void run() {
		}
	}
}
