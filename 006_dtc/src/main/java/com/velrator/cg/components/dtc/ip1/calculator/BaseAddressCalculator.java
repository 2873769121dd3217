/*
 * Checks a DTC base address item against ranges that the owning DTC works out from the current
 * GTraceRam and GetDataFlash sockets, then uses the accepted value as the register value.
 * registerCalculateTriggers must run first, because it fills the ram and flash fields that
 * getRange passes to getBase. calculateInput sets one of three results: a format issue, an
 * out-of-range issue or range information. The max and min fields keep the bounds of the last
 * range checked, so later steps can quote them in issue text.
 */
package com.velrator.cg.components.dtc.ip1.calculator;

import com.velrator.cg.components.codegenerator.iosocket.InputSocket;
import com.velrator.cg.components.codegenerator.issue.IntegerFormatIssue;
import com.velrator.cg.components.codegenerator.issue.RangeInformation;
import com.velrator.cg.components.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.cg.components.codegenerator.setting.AllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.dtc.ip1.AbstractDTC;
import com.velrator.cg.components.dtc.ip1.entity.Range;
import com.velrator.cg.components.dtc.ip1.issue.DTCRangeInformation;
import com.velrator.cg.components.dtc.ip1.issue.DTCRangeIssue;
import com.velrator.cg.components.dtc.utils.DTCBranchUtility;

import java.math.BigInteger;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class BaseAddressCalculator extends AbstractItemValueCalculator {

	/**
	 * Set by registerCalculateTriggers; getRange hands both sockets to the DTC so it can compute
	 * the allowed ranges.
	 */
	InputSocket ram;
	InputSocket flash;
	String hexStart="0x";
	/**
	 * Bounds of the range checked most recently. calculateInput and dtccalculateLongInputToHex
	 * share them, so the 256-multiple check can report them.
	 */
	Long max;
	Long min;
	@Override
	protected void registerCalculateTriggers() {
		IAllocatableOptionSource options = getItem().getOption().getPeers();
		ram = (InputSocket) options.getInputSocket("GTraceRam");
		flash = (InputSocket) options.getInputSocket("GetDataFlash");
		registerCalculateTrigger(ram);
		registerCalculateTrigger(flash);
		// Registering the item itself makes a user edit re-run the calculation, just as a change
		// on either socket does.
		registerCalculateTrigger(getItem());
	}

	protected void calculateInput() {
		long longInput = 0L;
		try {
			longInput = parseLongInput(getItem().getInput());
		} catch (NumberFormatException e) {
			setIssue(new IntegerFormatIssue());
			return;
		}
		List<Range> ranges = getRange();
		long finalLongInput = longInput;
		// With more than one range, the value passes if any range contains it, but an issue quotes
		// only the first range's bounds. With one range or none, dtccalculateLongInputToHex checks
		// each range in turn, so an empty list validates nothing here.
		DTCBranchUtility.trueOrFalse(ranges.size()>1).toDo(()->{
		
			// check range
			boolean isInRange1 = false;
			max = ranges.get(0).getMax();
			min = ranges.get(0).getMin();

			// the input is in range if any of the ranges contains it
			AtomicBoolean isInRangeAtomic = new AtomicBoolean(false);
			ranges.forEach(r->{isInRangeAtomic.set(isInRangeAtomic.get() || r.isRange(finalLongInput));});
			
			if (!isInRangeAtomic.get()) {
				isInRange1 = false;
			} else {
				isInRange1 = true;
			}

			if (!isInRange1) {
				DTCRangeIssue outRangeIssue = new DTCRangeIssue();

				outRangeIssue.setRange(hexStart+this.longToHexString(max).toLowerCase(),
						hexStart+this.longToHexString(min).toLowerCase());
				setIssue(outRangeIssue);
			} else {
				setInput(finalLongInput);
				setIssue(new RangeInformation());

			}
		},()-> {
			ranges.forEach(r->{			
				dtccalculateLongInputToHex(getItem().getInput(), r.getMax(), r.getMin());
			});
		});

		// the base address must be a multiple of 256
		boolean isDivisible = (longInput % 256)==0;
		if(!isDivisible){
			DTCRangeIssue outRangeIssue = new DTCRangeIssue();

			outRangeIssue.setRange(hexStart+this.longToHexString(max).toLowerCase(),
					hexStart+this.longToHexString(min).toLowerCase());
			setIssue(outRangeIssue);

		}
	}

	/**
	 * The input is parsed as a BigInteger, so values beyond long still compare correctly. Both
	 * bounds are inclusive, and the issue text is "0x" plus the lowercase hex of max, then min.
	 */
	public void dtccalculateLongInputToHex(String strInput,
			long maxInput, long minInput) {

		max = maxInput;
		min = minInput;
		BigInteger longInput;
		try {
			longInput = parseBigIntegerInput(strInput);
		}catch (Exception e) {

			setIssue(new IntegerFormatIssue());
			return;
		}

		if (longInput.compareTo(BigInteger.valueOf(minInput))<0 || longInput.compareTo(BigInteger.valueOf(maxInput))>0) {
			DTCRangeIssue outRangeIssue = new DTCRangeIssue();

			outRangeIssue.setRange(hexStart+this.longToHexString(maxInput).toLowerCase(),
					hexStart+this.longToHexString(minInput).toLowerCase());
			setIssue(outRangeIssue);
		} else {
			setInput(longInput.longValue());
			DTCRangeInformation rangeIssue = new DTCRangeInformation();
			rangeIssue.setRange(hexStart+this.longToHexString(maxInput).toLowerCase(),
					hexStart+this.longToHexString(minInput).toLowerCase());
			setIssue(rangeIssue);
		}
	}

	protected void calculateActualInput() {
		
	}

	@Override
	protected void calculateRegisterValue() {
		setRegisterValue((long) getInput());
	}
	
	/**
	 * Both casts assume the peers are an AllocatableOptionSource whose allocatable is an
	 * AbstractDTC.
	 */
	private List<Range> getRange() {
		AllocatableOptionSource options = (AllocatableOptionSource) getItem().getOption().getPeers();
		AbstractDTC dtc = (AbstractDTC) getItem().getOption().getPeers().getAllocatable();
		return dtc.getBase(options, ram, flash);
	}

}
