/*
 * Checks this item's numeric input against a limit taken from the "tkbcrInput0Value" item of the
 * peer option "tkbcrInput0". Triggers on both items make any change to either one rerun the
 * calculation. The peer text is checked first against the bounds 0xffff and 0x0, and an ERROR
 * result is reported as a TMKBInputIssue. Otherwise this item's input is checked against the range
 * "0" up to the parsed peer value.
 */
package com.velrator.cg.components.timer.tmkb.ip1.calculator;

import com.velrator.cg.components.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.cg.components.codegenerator.setting.AllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.Option;
import com.velrator.cg.components.timer.tmkb.ip1.issue.TMKBInputIssue;
import com.velrator.cg.core.issue.SeverityType;

public class TKBMFR0Calculator extends AbstractItemValueCalculator {

	protected AllocatableOptionSource optionSource;

	@Override
	protected void registerCalculateTriggers() {
		// The option source is stored here and read again in calculateInput, so this registration
		// has to run before any calculation.
		optionSource = (AllocatableOptionSource) getItem().getOption().getPeers();
		Option option = optionSource.getAnyOption("tkbcrInput0");
		registerCalculateTrigger(option.getItem("tkbcrInput0Value"));
		registerCalculateTrigger(getItem());

	}

	@Override
	protected void calculateInput() {
		String input = getItem().getInput().trim();

		Option option = optionSource.getAnyOption("tkbcrInput0");
		String fs = option.getItem("tkbcrInput0Value").getInput().trim();

		calculateIntInput(fs, 0xffff, 0x0);
		// The issue checked here is the one left by the peer-value check above. The peer's ERROR
		// is replaced by a TMKBInputIssue that names TMKBCR00, and this item's own input is not
		// checked in that pass.
		if (getIssue().getType().equals(SeverityType.ERROR)) {
			setIssue(new TMKBInputIssue("TMKBCR00 value"));
		} else {
			// The parsed peer value is passed as a decimal string to serve as the upper bound,
			// with "0" as the lower bound.
			calculateDoubleInput(input, parseBigIntegerInput(fs).toString(), "0");
		}
	}

	@Override
	protected void calculateRegisterValue() {
		setRegisterValue((long) getInput());
	}

	@Override
	protected void calculateActualInput() {
	}

}
