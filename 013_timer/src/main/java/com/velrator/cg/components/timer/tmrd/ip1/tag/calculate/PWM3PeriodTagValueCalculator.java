/*
 * Emits the "pwmPeriod" option's "input" value through the inherited longToHexString with width 4;
 * the TRDIOA0 level-width calculator subtracts the A width from this same period.
 */
package com.velrator.cg.components.timer.tmrd.ip1.tag.calculate;

import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IDynamicItem;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;

public class PWM3PeriodTagValueCalculator extends AbstractTagValueCalculator {
	/** {@inheritDoc} */
	@Override
	public String getValue() {
		IAllocatableOptionSource source = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		
		// 設定値inputの値を取得
		IOption optIntervalValue = source.getOption("pwmPeriod");
		IDynamicItem itemIntervalValue = (IDynamicItem) optIntervalValue.getItem("input");
		// No issue check comes first, so the value is formatted whatever issue the item reports,
		// unlike the "FFFF" fallback of the level-width calculators.
		return longToHexString(itemIntervalValue.getValue(), 4);

	}

}
