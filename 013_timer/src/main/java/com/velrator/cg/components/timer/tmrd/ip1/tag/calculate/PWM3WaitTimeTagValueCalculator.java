/*
 * Emits the "pinBWaitTime" input as a hex tag of width 4; the TRDIOB0 level-width calculator adds
 * this same value to the B output width.
 */
package com.velrator.cg.components.timer.tmrd.ip1.tag.calculate;

import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IDynamicItem;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;

public class PWM3WaitTimeTagValueCalculator extends AbstractTagValueCalculator {
	/** {@inheritDoc} */
	@Override
	public String getValue() {
		IAllocatableOptionSource source = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		
		// 設定値inputの値を取得
		IOption optIntervalValue = source.getOption("pinBWaitTime");
		IDynamicItem itemIntervalValue = (IDynamicItem) optIntervalValue.getItem("input");
		// The item's issue state is not consulted here, so no "FFFF" fallback applies.
		return longToHexString(itemIntervalValue.getValue(), 4);

	}

}
