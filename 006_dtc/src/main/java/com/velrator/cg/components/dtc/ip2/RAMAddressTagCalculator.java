/*
 * Produces the code-generation tag for the RAM address. It looks up the option and its dynamic
 * item, both under the same ramAddress key, on the tag's allocatable, and formats the item's value
 * as four hex digits.
 */
package com.velrator.cg.components.dtc.ip2;

import static com.velrator.cg.components.dtc.ip2.IP2Constants.ITEM_RAM_ADDRESS;

import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IDynamicItem;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;

public class RAMAddressTagCalculator extends AbstractTagValueCalculator {

	public String getValue() {
		IAllocatableOptionSource source = this
				.getTag().getPeers().getAllocatalbe()
				.getAdapter(IAllocatableOptionSource.class);
		IOption optIntervalValue = source.getOption(ITEM_RAM_ADDRESS);
		IDynamicItem itemIntervalValue = (IDynamicItem) optIntervalValue
				.getItem(ITEM_RAM_ADDRESS);
		// Only four digits are requested here, while the validators print five-digit bounds.
		return longToHexString(itemIntervalValue.getValue(), 4);
	}

}
