/*
 * Converts the "count0Operation" option into a TRD0 count macro: choice "stop" yields the
 * stop-on-match name and "continue" yields the continues name.
 */
package com.velrator.cg.components.timer.tmrd.ip1.tag.calculate;

import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;

public class PWM3Count0OperationTagCalculator extends AbstractTagValueCalculator {

	/** {@inheritDoc} */
	public String getValue() {
		IAllocatableOptionSource source = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		IOption counterOpertion = source.getOption("count0Operation");
		// Any other active choice leaves the empty string; the PWM6 calculator reads the same
		// option but tests "CountStop" and "CountContinue" instead.
		String tagValue = "";
		if (counterOpertion.isActive("stop")) {
			tagValue = "_00_TMRD_TRD0_COUNT_STOP_MATCH";
		} else if (counterOpertion.isActive("continue")) {
			tagValue = "_04_TMRD_TRD0_COUNT_CONTINUES";
		}
		
		return tagValue;
	}
}
