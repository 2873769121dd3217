/*
 * Chooses the comparator 1 reference voltage constant from "referenceVoltageSettingone": the
 * IVREF1 constant for "IVREFInputone" and the BGRVREF constant for "internalReferenceVoltage".
 */
package com.velrator.cg.components.analog.cmp.ip1.l13.caculator.tag;

import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;

public class RefCondition1Caculator extends AbstractTagValueCalculator {

	@Override
	public String getValue() {
		IAllocatableOptionSource options = getTag().getPeers()
				.getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		String value = null;
		// The external value is named "IVREFInputone" here, while the internal value keeps the
		// same name as the comparator 0 option.
		if (options.getOption("referenceVoltageSettingone").isActive("IVREFInputone")) {
			//Reference Voltage:IVREF1
			value = "_00_COMP1_REF_VOLTAGE_IVREF1";
		} else if (options.getOption("referenceVoltageSettingone").isActive("internalReferenceVoltage")) {
			//Reference Voltage:Internal reference voltage
			value = "_40_COMP1_REF_VOLTAGE_BGRVREF";
		}
		
		// Null when neither value is active.
		return value;
	}

}
