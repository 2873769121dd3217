/*
 * Chooses the comparator 0 reference voltage constant from "referenceVoltageSetting": the IVREF0
 * constant for "IVREFInput" and the BGRVREF constant for "internalReferenceVoltage".
 */
package com.velrator.cg.components.analog.cmp.ip1.l13.caculator.tag;

import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;

public class RefCondition0Caculator extends AbstractTagValueCalculator {

	@Override
	public String getValue() {
		IAllocatableOptionSource options = getTag().getPeers()
				.getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		String value = null;
		if (options.getOption("referenceVoltageSetting").isActive("IVREFInput")) {
			//Reference Voltage:IVREF0
			value = "_00_COMP0_REF_VOLTAGE_IVREF0";
		} else if (options.getOption("referenceVoltageSetting").isActive("internalReferenceVoltage")) {
			//Reference Voltage:Internal reference voltage
			value = "_04_COMP0_REF_VOLTAGE_BGRVREF";
		}
		
		// Null when neither value is active; "IVREFInput" is tested first.
		return value;
	}

}
