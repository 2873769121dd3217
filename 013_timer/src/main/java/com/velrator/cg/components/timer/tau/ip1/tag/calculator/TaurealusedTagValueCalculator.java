/*
 * Returns "true" when any option from channel0 to channel7 has a selection other than "unused",
 * and "false" otherwise.
 */
package com.velrator.cg.components.timer.tau.ip1.tag.calculator;

import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;

/**
 * TaurealusedTagValueCalculator.
 */
public class TaurealusedTagValueCalculator extends AbstractTagValueCalculator {

	@Override
	public String getValue() {
		IAllocatableOptionSource source = this.getTag().getPeers().getAllocatalbe()
				.getAdapter(IAllocatableOptionSource.class);

		boolean isUsed = false;
		// Channels with no option are skipped, and the loop stops at the first used channel found,
		// so an allocatable with none of these options reports "false".
		for (int i = 0; i < 8; i++) {
			IOption opt = source.getOption("channel" + Integer.toString(i));
			if (opt != null) {
				String function = opt.getSelection().getId();
				if (!function.equals("unused")) {
					isUsed = true;
					break;
				}
			}
		}
		return String.valueOf(isUsed);
	}

}
