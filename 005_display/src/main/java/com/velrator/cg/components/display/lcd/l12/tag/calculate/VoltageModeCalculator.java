/*
 * Turns the driveVoltageGenerator option into a voltage mode constant name, checking
 * externalDivision first, then internalBoosting, with a default for everything else.
 */
package com.velrator.cg.components.display.lcd.l12.tag.calculate;

import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;

public class VoltageModeCalculator extends AbstractTagValueCalculator {

	@Override
	public String getValue() {
		IAllocatableOptionSource options = getTag()
				.getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		String value = null;
		if (options.getOption("driveVoltageGenerator").isActive("externalDivision")) {
			value = "_00_LCD_VOLTAGE_MODE_EXTERNAL";
		} else if (options.getOption("driveVoltageGenerator").isActive("internalBoosting")) {
			value = "_40_LCD_VOLTAGE_MODE_INTERNAL";
		} else {
			// Any choice other than the two tested above lands here, so this branch never yields
			// null.
			value = "_80_LCD_VOLTAGE_MODE_CAPACITOR";
		}
		return value;
	}

}
