/*
 * Raises or clears an error issue on its item, based on the VDD_MIN input socket and the first
 * comparator's "modeSetting" option. registerCalculateTriggers looks up both and registers each as
 * a trigger. It must run before calculateInput, because calculateInput reads the fields it fills.
 */
package com.velrator.cg.components.analog.cmp.ip1.l13.caculator;

import com.velrator.cg.components.codegenerator.iosocket.IInputSocket;
import com.velrator.cg.components.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;

/**
 * <p>This class is the calculator for the first bgrvref.</p>
 */
public class Bgrvref0Calculator extends AbstractItemValueCalculator {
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
		modeSetting = optionSource.getOption("modeSetting");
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
		// doubleToLongBits compares exact bit patterns, so only values that are exactly the
		// doubles 1.8 or 1.6 match. Any other value, such as 1.79, clears the issue.
		if (Double.doubleToLongBits(vddMinValue) == Double.doubleToLongBits(1.8)
				|| Double.doubleToLongBits(vddMinValue) == Double.doubleToLongBits(1.6)) {

			// Example: VDD_MIN of 1.6 with "window" inactive sets a new BgrvrefVddMinIssue. The
			// same value with "window" active sets null, as does any unmatched value.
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
