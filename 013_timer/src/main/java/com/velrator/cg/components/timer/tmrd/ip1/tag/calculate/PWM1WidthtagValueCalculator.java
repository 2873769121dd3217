/*
 * Produces the PWM1 width symbol by formatting the value of the "input" item of the pwmOutput1
 * option as a hexadecimal string.
 */
package com.velrator.cg.components.timer.tmrd.ip1.tag.calculate;

import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IDynamicItem;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;

public class PWM1WidthtagValueCalculator extends AbstractTagValueCalculator {

	@Override
	public String getValue() {
		IAllocatableOptionSource source =
				getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		IOption optIntervalValue = source.getOption("pwmOutput1");
		IDynamicItem itemIntervalValue = (IDynamicItem) optIntervalValue.getItem("input");
		// The item is cast to IDynamicItem so its value can be read, and 4 is passed as the width
		// argument to the inherited longToHexString.
		return longToHexString(itemIntervalValue.getValue(), 4);
	}
}
