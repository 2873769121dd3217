/*
 * Builds the SFR tag from the name of the selected SFR address item by keeping its last two
 * characters and upper-casing them.
 */
package com.velrator.cg.components.dtc.ip2;

import static com.velrator.cg.components.dtc.ip2.IP2Constants.OPTION_SFR_ADDRESS;

import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;

public class SFRTagCalculator extends AbstractTagValueCalculator {

	public String getValue() {
		IAllocatableOptionSource source = this
				.getTag().getPeers().getAllocatalbe()
				.getAdapter(IAllocatableOptionSource.class);
		IOption optIntervalValue = source.getOption(OPTION_SFR_ADDRESS);
		String result = optIntervalValue.getSelection().getName();
		// A name ending in "1a" gives "1A". A name shorter than two characters makes substring
		// throw.
		result = result.substring(result.length() - 2, result.length());
		result = result.toUpperCase();
		return result;
	}

}
