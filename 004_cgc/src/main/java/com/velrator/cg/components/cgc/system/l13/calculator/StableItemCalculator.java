/*
 * Derives this item's input as 2 raised to an exponent from the selected high-speed clock combo
 * item, divided by the frequency in peer item "hscFreqTxt". registerCalculateTriggers looks up the
 * three peer options into fields, so it must run before calculateInput; changes to the frequency
 * item, the radio option or the combo rerun the calculation.
 */
package com.velrator.cg.components.cgc.system.l13.calculator;

import com.velrator.cg.components.cgc.CGCUtility;
import com.velrator.cg.components.cgc.system.ip1.IP1Constants;
import com.velrator.cg.components.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IItem;
import com.velrator.cg.components.codegenerator.setting.IOption;

import java.math.RoundingMode;
import java.util.Objects;

public class StableItemCalculator extends AbstractItemValueCalculator {

	private IOption hscFreqTxtOpt;
	private IOption hssSettingOpt;
	private IOption highSpeedSysClockComboOpt;

	protected void calculateInput() {
		// An existing value is kept unless radio item "xOscillationfxbtnOpt" is active; a null
		// input is always recomputed.
		if (Objects.nonNull(getItem().getInput()) && !hssSettingOpt.isActive("xOscillationfxbtnOpt")) {
			return;
		}

		Double fMX = null;

		// An out-of-range frequency or an unparsable default ends the calculation after logging,
		// leaving the input as it was.
		try {
			fMX = getHscFreqInput();
		} catch (Exception e) {
			CGCUtility.logException(getClass(), "input error", e);
			return;
		}

		String itemId = highSpeedSysClockComboOpt.getSelection().getId();
		// The selected id must carry an integer after its first underscore: for id "x_8" and
		// frequency 10, 256 / 10 gives 25.6, rounded half-up to three decimals.
		String stableDivStr = itemId.split("_")[1];
		double val = Math.pow(2, parseIntInput(stableDivStr)) / fMX;

		getItem().setInput(doubleToString(val, RoundingMode.HALF_UP, 3));
	}

	private double getHscFreqInput() {
		IItem txtItem = hscFreqTxtOpt.getItem("hscFreqTxt");
		String input = txtItem.getInput();
		double hscFreqInput = 0.0;

		try {
			hscFreqInput = parseDoubleInput(input);
		} catch (Exception e) {
			hscFreqInput = parseDoubleInput(txtItem.getDefaultInput());
			CGCUtility.logException(getClass(), "input error", e);
		}

		// Bounds are compared as long values; a frequency outside them is thrown as
		// NumberFormatException for calculateInput to catch.
		if (hscFreqInput < IP1Constants.HSC_FREQ_TXT_MIN.longValue() || hscFreqInput > IP1Constants.HSC_FREQ_TXT_MAX.longValue()) {
			throw new NumberFormatException();
		}

		return hscFreqInput;
	}

	@Override
	protected void registerCalculateTriggers() {
		super.registerCalculateTriggers();

		IAllocatableOptionSource optionSource = getItem().getOption().getPeers();
		hscFreqTxtOpt = optionSource.getOption("hscFreq");
		IItem item = hscFreqTxtOpt.getItem("hscFreqTxt");
		registerNonNullCalculateTrigger(item);

		hssSettingOpt = optionSource.getOption("hsscSettingRdoOpt");
		registerCalculateTrigger(hssSettingOpt);

		highSpeedSysClockComboOpt = optionSource.getOption("highSpeedSysClockComboOpt");
		registerCalculateTrigger(highSpeedSysClockComboOpt);
	}

	/**
	 * Skips registration when the peer option has no such item.
	 */
	protected void registerNonNullCalculateTrigger(IItem item) {
		if (Objects.nonNull(item)) {
			registerCalculateTrigger(item);
		}
	}

	protected void calculateRegisterValue() {
	}

	protected void calculateActualInput() {
	}
}
