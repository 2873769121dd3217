/*
 * Emits the "input" value of the "pwmOutput2" option as a hexadecimal tag through the inherited
 * longToHexString with a width of 4.
 */
package com.velrator.cg.components.timer.tmrd.ip1.tag.calculate;

import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IDynamicItem;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;

public class PWM2WidthtagValueCalculator extends AbstractTagValueCalculator {
	/** {@inheritDoc} */
	@Override
	public String getValue() {
		IAllocatableOptionSource source = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		
		// 設定値inputの値を取得
		IOption optIntervalValue = source.getOption("pwmOutput2");
		IDynamicItem itemIntervalValue = (IDynamicItem) optIntervalValue.getItem("input");
		// Unlike the level-width calculators, no issue check is made here, so the value is
		// converted whatever issue the item reports.
		return longToHexString(itemIntervalValue.getValue(), 4);

	}

}
