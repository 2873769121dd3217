/*
 * Produces a tag value from the addressValue item of the localAddress option on the tag's
 * allocatable, formatted with longToHexString.
 */
package com.velrator.cg.components.serial.iica.ip1.calculator.tag;

import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;

public class AddressMasterCaculator extends AbstractTagValueCalculator {
	@Override
	public String getValue() {
		IAllocatableOptionSource optionSource = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		long value = optionSource.getOption("localAddress").getItem("addressValue").getValue();
		return longToHexString(value);
	}
}
