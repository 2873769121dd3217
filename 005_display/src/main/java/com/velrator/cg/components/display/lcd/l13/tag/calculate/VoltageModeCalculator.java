/*
 * Maps the driveVoltageGenerator option to one of three voltage mode constant names for the
 * generated code.
 */
package com.velrator.cg.components.display.lcd.l13.tag.calculate;

import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;

public class VoltageModeCalculator extends AbstractTagValueCalculator {
	public String getValue() {
		IAllocatableOptionSource root = this.getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		String returnValue = null;
		// The checks run in order, externalDivision and then internalBoosting; any other choice
		// falls through to the capacitor constant, so the result is never null.
		if (root.getOption("driveVoltageGenerator").isActive("externalDivision"))
			returnValue = "_00_LCD_VOLTAGE_MODE_EXTERNAL";
		else if (root.getOption("driveVoltageGenerator").isActive("internalBoosting"))
			returnValue = "_40_LCD_VOLTAGE_MODE_INTERNAL";
		else
			returnValue = "_80_LCD_VOLTAGE_MODE_CAPACITOR";
		return returnValue;
	}
}
