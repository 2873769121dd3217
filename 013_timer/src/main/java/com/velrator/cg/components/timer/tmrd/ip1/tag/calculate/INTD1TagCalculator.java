/*
 * Computes the TRDGRD1 compare-interrupt symbol from the TRDIOD1 output check, the TRDGRD1
 * register function and the compare D1 interrupt option. It returns the same pair of symbols as
 * the D0 calculator.
 */
package com.velrator.cg.components.timer.tmrd.ip1.tag.calculate;

import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;

public class INTD1TagCalculator extends AbstractTagValueCalculator {

	@Override
	public String getValue() {
		IAllocatableOptionSource source =
				getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		IOption chkTRDGRD1 = source.getOption("TRDIOD1Output");
		IOption d1Register = source.getOption("TRDGRD1Select");
		IOption intD1 = source.getOption("interruptCompareD1");
		String tagValue = "";
		do {
			// The interrupt option is only consulted when the output is enabled and TRDGRD1 is a
			// general register. If either fails, the result is the disable symbol, whatever the
			// interrupt setting is.
			if (chkTRDGRD1.isActive("enable") && d1Register.isActive("general")) {
				if (intD1.isActive("enable")) {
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
