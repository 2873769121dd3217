/*
 * Builds the TKBDNR00 text from the "ditherCountSelect0" selection. The selection's display name,
 * not its id, is parsed as a decimal long and converted with longToHexString, and a literal "0" is
 * appended.
 */
package com.velrator.cg.components.timer.tmkb.ip1.calculator.tag;

import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;

public class TKBDNR00ValueCalculator extends AbstractTagValueCalculator {

	public TKBDNR00ValueCalculator() {
	}

	@Override
	public String getValue() {
		IAllocatableOptionSource optionSource = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);

		IOption option = optionSource.getOption("ditherCountSelect0");

		// Long.parseLong throws NumberFormatException if the selection name is not a plain decimal
		// number.
		return longToHexString(Long.parseLong(option.getSelection().getName())) + "0";
	}

}
