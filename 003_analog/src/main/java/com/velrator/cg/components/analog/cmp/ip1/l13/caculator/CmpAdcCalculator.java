/*
 * Computes a boolean output-socket value that is true when at least one comparator in use selects
 * the internal reference voltage. registerCalculateTriggers fetches the operation option and both
 * reference-voltage options and registers each as a trigger. calculateValue then combines their
 * active items.
 */
package com.velrator.cg.components.analog.cmp.ip1.l13.caculator;

import com.velrator.cg.components.codegenerator.iosocket.AbstractOutputSocketValueCalculator;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;

/**
 * <p>This class is the calculator for the socket CMP output to ADC
 *
 *         </p>
 */
public class CmpAdcCalculator extends AbstractOutputSocketValueCalculator {
	private IAllocatableOptionSource optionSource;
	private IOption operationSetting;
	private IOption referenceVoltageSetting;
	private IOption referenceVoltageSettingOne;

	/**
	 * register the option that needs to be processed
	 */
	@Override
	protected void registerCalculateTriggers() {
		optionSource = this.getOptions();
		operationSetting = optionSource.getOption("operationSetting");
		registerCalculateTrigger(operationSetting);

		referenceVoltageSetting = optionSource.getOption("referenceVoltageSetting");
		registerCalculateTrigger(referenceVoltageSetting);

		referenceVoltageSettingOne = optionSource.getOption("referenceVoltageSettingone");
		registerCalculateTrigger(referenceVoltageSettingOne);
	}

	/**
	 * calculate the socket value based on these option items:
	 * internalReferenceVoltage, usedComparator0And1, usedOnlyComparator0,
	 * usedOnlyComparator1
	 */
	@Override
	protected void calculateValue() {
		boolean isBgrvRef = referenceVoltageSetting.isActive("internalReferenceVoltage");
		boolean isBgrvRefOne = referenceVoltageSettingOne.isActive("internalReferenceVoltage");
		boolean isOnlyCom0 = operationSetting.isActive("usedOnlyComparator0");
		boolean isOnlyCom1 = operationSetting.isActive("usedOnlyComparator1");
		boolean isForCom0And1 = operationSetting.isActive("usedComparator0And1");
		// Comparator 0 counts only under usedOnlyComparator0 or usedComparator0And1. Comparator 1
		// counts only under usedOnlyComparator1 or usedComparator0And1. Example:
		// usedOnlyComparator1, with the internal reference selected only for comparator 0, gives
		// false. With "unused" active, the result is always false.
		boolean isBgrv1OutputEn1 = isBgrvRef && (isOnlyCom0 || isForCom0And1);
		boolean isBgrv1OutputEn2 = isBgrvRefOne && (isOnlyCom1 || isForCom0And1);

		this.setValue(isBgrv1OutputEn1 || isBgrv1OutputEn2);
	}

}
