/*
 * Maps the initialValueLCDPin option to one of two voltage constant names for the generated code.
 */
package com.velrator.cg.components.display.lcd.l12.tag.calculate;

import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;

public class VddVoltageCalculator extends AbstractTagValueCalculator {

	@Override
	public String getValue() {
		IAllocatableOptionSource options = getTag()
				.getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		String value = null;
		// vddLarger27 is tested first, so it wins if both were active; with neither choice active
		// the method returns null.
		if (options.getOption("initialValueLCDPin").isActive("vddLarger27")) {
			value = "_00_LCD_VOLTAGE_HIGH";
		} else if (options.getOption("initialValueLCDPin").isActive("vddLess42")) {
			value = "_01_LCD_VOLTAGE_LOW";
		}
		return value;
	}

}
