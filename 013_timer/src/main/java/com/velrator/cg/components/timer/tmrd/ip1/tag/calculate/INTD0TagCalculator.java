/*
 * Computes the TRDGRD0 compare-interrupt symbol from three options on the allocatable's option
 * source: the TRDIOD0 output check, the TRDGRD0 register function and the compare D0 interrupt
 * setting. The enable symbol needs all three to agree; every other combination yields the disable
 * symbol.
 */
package com.velrator.cg.components.timer.tmrd.ip1.tag.calculate;

import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;

public class INTD0TagCalculator extends AbstractTagValueCalculator {

	@Override
	public String getValue() {
		IAllocatableOptionSource source =
				getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		IOption chkTRDGRD0 = source.getOption("TRDIOD0Output");
		IOption d0Register = source.getOption("TRDGRD0Select");
		IOption intD0 = source.getOption("interruptCompareD0");
		String tagValue = "";
		// The loop body runs once, and every branch breaks out of it, so the loop only gives the
		// method a single exit point.
		do {
			if (chkTRDGRD0.isActive("enable") && d0Register.isActive("general")) {
				if (intD0.isActive("enable")) {
					tagValue = "_08_TMRD_IMID_ENABLE";
					break;
				} else {
					tagValue = "_00_TMRD_IMID_DISABLE";
					break;
				}
			} else {
				tagValue = "_00_TMRD_IMID_DISABLE";
				break;
			}
		} while (true);
		return tagValue;
	}
}
