/*
 * Produces a tag value from the slaveAddressValue item of the slaveLocalAddress option on the
 * tag's allocatable, formatted with longToHexString.
 */
package com.velrator.cg.components.serial.iica.ip1.calculator.tag;

import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;

public class AddressSlaveCaculator extends AbstractTagValueCalculator {
	@Override
	public String getValue() {
		IAllocatableOptionSource optionSource = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		long value = optionSource.getOption("slaveLocalAddress").getItem("slaveAddressValue").getValue();
		return longToHexString(value);
	}
}
