package com.velrator.cg.components.timer.tmrd.ip1.tag.calculate;

import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;

/*
 * Calculate value of INTC1 custom symbol: returns _04_TMRD_IMIC_ENABLE if TRDIOC1 output is enabled, TRDGRC1 is a general register and
 * the compare C1 interrupt is enabled, _00_TMRD_IMIC_DISABLE otherwise.
 */

public class INTC1TagCalculator extends AbstractTagValueCalculator {

	/**
	 * Both an output that is not enabled on TRDIOC1 and a TRDGRC1 that is not a general register
	 * give the disable value, whatever the interrupt option says.
	 */
	@Override
	public String getValue() {
		IAllocatableOptionSource source =
				getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		IOption chkTRDGRC1 = source.getOption("TRDIOC1Output");
		IOption c1Register = source.getOption("TRDGRC1Select");
		IOption intC1 = source.getOption("interruptCompareC1");
		String tagValue = "";
		// The do/while(true) runs only once. Every branch breaks, so the loop just gives the
		// branches one common exit.
		do {
			if (chkTRDGRC1.isActive("enable") && c1Register.isActive("general")) {
				if (intC1.isActive("enable")) {
					tagValue = "_04_TMRD_IMIC_ENABLE";
					break;
				} else {
					tagValue = "_00_TMRD_IMIC_DISABLE";
					break;
				}
			} else {
				tagValue = "_00_TMRD_IMIC_DISABLE";
				break;
			}
		} while (true);
		return tagValue;
	}
}
