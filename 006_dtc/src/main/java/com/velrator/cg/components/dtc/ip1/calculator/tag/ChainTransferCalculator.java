/*
 * Picks the chain-transfer enable or disable constant for one channel, from the parent DTC's
 * control count and the channel's own chainTransfer option.
 */
package com.velrator.cg.components.dtc.ip1.calculator.tag;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.allocatable.ChannelLevel;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.Option;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;
import com.velrator.cg.components.dtc.ip1.AbstractDTC;

public class ChainTransferCalculator extends AbstractTagValueCalculator {
	@Override
	public String getValue() {
		Allocatable allocatable = getTag().getPeers().getAllocatalbe();
		Allocatable parentAllocatable = allocatable.getParent();
		IAllocatableOptionSource parentOptions = parentAllocatable.getAdapter(IAllocatableOptionSource.class);
		// The cast requires the parent option source's allocatable to be an AbstractDTC, or a
		// ClassCastException is thrown.
		AbstractDTC dtc = (AbstractDTC) parentOptions.getAllocatable();
		Option inputOption = (Option) parentOptions.getOption("chainTransfer"
				+ allocatable.getChannel(ChannelLevel.LEVEL1));
		String value;
		// Both conditions must hold: with a control count of 3, channel 3 gets the disable
		// constant even when chainTransfer3 is Enable.
		if (Integer.parseInt(allocatable.getChannel(ChannelLevel.LEVEL1)) < dtc.getcontrolcount()
				&& inputOption.isActive("Enable")) {
			value = "_10_DTC_CHAIN_TRANSFER_ENABLE";
		} else {
			value = "_00_DTC_CHAIN_TRANSFER_DISABLE";
		}
		return value;
	}
}
