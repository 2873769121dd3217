/*
 * Performs the same VDD_MIN check as the first comparator, but against the second comparator's
 * "modeSettingone" option. registerCalculateTriggers fetches that option and the VDD_MIN socket
 * and registers both as triggers. calculateInput then sets or clears the item's issue from them,
 * so the triggers must be registered first.
 */
package com.velrator.cg.components.analog.cmp.ip1.l13.caculator;

import com.velrator.cg.components.codegenerator.iosocket.IInputSocket;
import com.velrator.cg.components.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;

/**
 * <p>This class is the calculator for the second bgrvref.</p>
 */
public class Bgrvref1Calculator extends AbstractItemValueCalculator {
	private IAllocatableOptionSource optionSource;
	private IOption modeSetting;
	private IInputSocket inputVddMin;

	/**
	 * calculate Triggers
	 */
	@Override
	protected void registerCalculateTriggers() {
		super.registerCalculateTriggers();

		//get option infos
		optionSource = this.getItem().getOption().getPeers();
		// Reading "modeSettingone" rather than "modeSetting" is what ties this calculator to the
		// second comparator.
		modeSetting = optionSource.getOption("modeSettingone");
		registerCalculateTrigger(modeSetting);
		//get the minimum VDD input socket
		inputVddMin = optionSource.getInputSocket("VDD_MIN");
		registerCalculateTrigger(inputVddMin);
	}

	/**
	 * set issue description
	 */
	protected void calculateInput() {

		double vddMinValue = (double) inputVddMin.getValue();
		// The comparison is bit-exact, so only the exact doubles 1.8 and 1.6 count. Every other
		// value, including ones close to these, clears the issue.
		if (Double.doubleToLongBits(vddMinValue) == Double.doubleToLongBits(1.8)
				|| Double.doubleToLongBits(vddMinValue) == Double.doubleToLongBits(1.6)) {

			// Example: VDD_MIN of 1.8 while "window" is not active in "modeSettingone" sets an
			// error issue. Activating "window" clears it.
			if (!modeSetting.isActive("window")) {
				this.setIssue(new BgrvrefVddMinIssue());
			} else {
				setIssue(null);
			}
		} else {
			setIssue(null);
		}
	}

	/**
	 * @see com.velrator.cg.components.codegenerator.setting.AbstractItemValueCalculator#calculateRegisterValue()
	 */
	@Override
	protected void calculateRegisterValue() {
		// do nothing
	}

	/**
	 * @see com.velrator.cg.components.codegenerator.setting.AbstractItemValueCalculator#calculateActualInput()
	 */
	@Override
	protected void calculateActualInput() {
		// do nothing
	}
}
