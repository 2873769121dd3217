/*
 * Maps the initialValueLCDPin option to an LCD voltage constant name, checking the vddLarger27
 * choice before vddLess42.
 */
package com.velrator.cg.components.display.lcd.l13.tag.calculate;

import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;

public class VddVoltageCalculator extends AbstractTagValueCalculator {
	public String getValue() {
		IAllocatableOptionSource root = this.getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		String returnValue = null;
		// If both choices are active, vddLarger27 wins; if neither is active, the method returns
		// null.
		if (root.getOption("initialValueLCDPin").isActive("vddLarger27"))
			returnValue = "_00_LCD_VOLTAGE_HIGH";
		else if (root.getOption("initialValueLCDPin").isActive("vddLess42"))
			returnValue = "_01_LCD_VOLTAGE_LOW";
		return returnValue;
	}
}
