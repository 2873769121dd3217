/*
 * Produces the transfer byte count tag from the dynamic item of the same-named option, formatting
 * it as four hex digits with a special case for the maximum.
 */
package com.velrator.cg.components.dtc.ip2;

import static com.velrator.cg.components.dtc.ip2.IP2Constants.ITEM_TRANSFER_BYTE_COUNT;

import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IDynamicItem;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;

public class TransferByteCountTagCalculator extends AbstractTagValueCalculator {

	public String getValue() {
		IAllocatableOptionSource source = this
				.getTag().getPeers().getAllocatalbe()
				.getAdapter(IAllocatableOptionSource.class);
		// The item constant is used as the option key, which relies on both names being the same
		// string.
		IOption optIntervalValue = source.getOption(ITEM_TRANSFER_BYTE_COUNT);
		IDynamicItem itemIntervalValue = (IDynamicItem) optIntervalValue
				.getItem(ITEM_TRANSFER_BYTE_COUNT);
		// a count of 1024 is encoded as 0
		if (itemIntervalValue.getValue() == 1024) {
			return "0000";
		} else {
			// Every other count is written as four hex digits, so 16 becomes "0010".
			return longToHexString(itemIntervalValue.getValue(), 4);
		}
	}

}
