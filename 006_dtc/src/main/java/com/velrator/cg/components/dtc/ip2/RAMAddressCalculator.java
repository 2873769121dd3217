/*
 * Validates a user-entered RAM address for a DMA channel, whose peer options include the transfer
 * data size; a change to that size re-runs validation. Input must parse as a long, lie between the
 * channel's RAM start and its RAM end minus 0x20, and be even when 16-bit transfers are active.
 * Each failure sets an issue and returns early without storing input. Success stores the value,
 * sets range information, and uses the value unchanged as the register value.
 */
package com.velrator.cg.components.dtc.ip2;

import static com.velrator.cg.components.dtc.ip2.IP2Constants.ITEM_16BITS;
import static com.velrator.cg.components.dtc.ip2.IP2Constants.OPTION_TRANSFER_DATA_SIZE;

import com.velrator.cg.components.codegenerator.issue.IntegerFormatIssue;
import com.velrator.cg.components.codegenerator.issue.OutRangeIssue;
import com.velrator.cg.components.codegenerator.issue.RangeInformation;
import com.velrator.cg.components.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.cg.components.codegenerator.setting.IOption;

/**
 * Calculator for RAM Address
 */
public class RAMAddressCalculator extends AbstractItemValueCalculator {

	private IOption optionDataSize;

	@Override
	protected void registerCalculateTriggers() {
		super.registerCalculateTriggers();
		// The data size option is looked up from the same peers as this item and registered as a
		// trigger, so switching between 8 and 16 bits re-checks alignment.
		this.optionDataSize = getItem().getOption().getPeers()
				.getOption(OPTION_TRANSFER_DATA_SIZE);

		this.registerCalculateTrigger(optionDataSize);
	}

	@Override
	protected void calculateInput() {
		String strInput = getItem().getInput();
		long longInput;

		try {
			longInput = parseLongInput(strInput);
		} catch(Exception ex) {
			this.setIssue(new IntegerFormatIssue());
			return;
		}
		// The peers' allocatable must be an AbstractDMA, because the range comes from its RAM
		// start and end.
		AbstractDMA abstractDAM = (AbstractDMA) this.getItem().getOption().getPeers().getAllocatable();
		long maxInput = abstractDAM.getRAMEndAddress() - 0x20;
		long minInput = abstractDAM.getRAMStartAddress();
		if (longInput < minInput || longInput > maxInput) {
			OutRangeIssue outRangeIssue = new OutRangeIssue();
			// Both bounds are printed as five lower-case hex digits after 0x, with the maximum
			// passed first.
			outRangeIssue.setRange("0x" + longToHexLowerCaseString(maxInput, 5),//$NON-NLS-1$
					"0x" + longToHexLowerCaseString(minInput, 5));//$NON-NLS-1$
			this.setIssue(outRangeIssue);
			return;
		}

		boolean is16Bits = optionDataSize.isActive(ITEM_16BITS);
		// Evenness is checked only in 16-bit mode, so 0xFFE01 is rejected there but accepted for
		// 8-bit transfers.
		if (is16Bits && (longInput % 2) != 0) {
			Bits16AddressAlignmentIssue alignmentIssue = new Bits16AddressAlignmentIssue();
			this.setIssue(alignmentIssue);
			return;
		}

		setInput(longInput);

		RangeInformation rangeInfo = new RangeInformation();
		rangeInfo.setRange("0x" + longToHexLowerCaseString(maxInput, 5), //$NON-NLS-1$
				"0x" + longToHexLowerCaseString(minInput, 5));//$NON-NLS-1$
		// Even valid input sets an issue, the informational range, which replaces any earlier
		// error for this item.
		setIssue(rangeInfo);
	}

	@Override
	protected void calculateActualInput() {
	}

	@Override
	protected void calculateRegisterValue() {
		setRegisterValue((long) getInput());
	}

}
