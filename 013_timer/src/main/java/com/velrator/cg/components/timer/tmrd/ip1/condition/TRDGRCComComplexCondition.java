/*
 * Registers the TRDGRC function, TRDGRA compare, clock source and TRDIOA pin options as selection
 * triggers. calculateEffective branches on the TRDGRC function selection. "TRDIOAOutput" depends
 * on TRDGRA compare being enabled, and on channel 0 the count source must also be "clk".
 * "GeneralRegisterC" is always effective, "BufferOfTRDGRA" never is, and any other selection ends
 * as false. When not effective, getTrueOperation names the TRDGRA compare option.
 */
package com.velrator.cg.components.timer.tmrd.ip1.condition;

import com.velrator.cg.components.codegenerator.allocatable.ChannelLevel;
import com.velrator.cg.components.codegenerator.setting.AbstractComplexCondition;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.codegenerator.setting.ITrueOperation;

/**
 * 
 * Decides whether the TRDGRC function setting is effective.
 * Channel 0 additionally depends on the count source and the TRDIOA pin.
 */
public class TRDGRCComComplexCondition extends AbstractComplexCondition {

	private IOption registerFunC;

	private IOption trdgraCompare;

	private IOption countSource;

	private IOption chkOutputA;

	@Override
	protected void registerConditionTriggers() {
		// all the selectionTrigger changes will trigger calculateEffective
		IAllocatableOptionSource as = this.getAllocatalbe().getAdapter(
				IAllocatableOptionSource.class);

		registerFunC = as.getOption("TRDGRCFunction");
		registerSelectionTrigger(registerFunC);

		trdgraCompare = as.getOption("TRDGRACompare");
		registerSelectionTrigger(trdgraCompare);

		countSource = as.getOption("clockSource");
		registerSelectionTrigger(countSource);

		chkOutputA = as.getOption("TRDIOAPin");
		registerSelectionTrigger(chkOutputA);

	}

	@Override
	protected boolean calculateEffective() {

		// Stays false unless the output branch sets it, so function selections not matched below
		// return false.
		boolean outputA = false;
		String channel = this.getAllocatalbe().getChannel(ChannelLevel.LEVEL0);

		if (this.registerFunC.isActive("TRDIOAOutput")) {
			// output
			if ("0".equals(channel)) {

				// Example: on channel 0, compare "enable" with count source "clk" gives true. The
				// same compare setting with any other count source leaves it false.
				if (trdgraCompare.isActive("enable") && countSource.isActive("clk")) {
					outputA = true;
				} else if (countSource.isActive("clk") && chkOutputA() && chkOutputA.isActive("enable")) {
					outputA = true;
				}

			} else {

				// Channels other than "0" ignore the count source and the TRDIOA pin.
				if (trdgraCompare.isActive("enable")) {
					outputA = true;
				}

			}
		} else {
			if (this.registerFunC.isActive("GeneralRegisterC")) {
				return true;
			}

			if (this.registerFunC.isActive("BufferOfTRDGRA")) {
				return false;
			}

		}

		return outputA;

	}

	/**
	 * True only when the count source is "clk" and TRDGRA compare is "enable"; otherwise false.
	 */
	protected boolean chkOutputA() {
		// count source is clk and TRDGRA compare match is enabled
		boolean chkOutput = false;
		if (countSource.isActive("clk") && trdgraCompare.isActive("enable")) {
			return true;
		}

		return chkOutput;
	}

	@Override
	public ITrueOperation getTrueOperation() {
		if (this.getEffective()) {
			return null;
		} else {
			return new TrueOperation();
		}
	}

	private class TrueOperation implements ITrueOperation {

		@Override
		public String getOptionName() {
			return trdgraCompare.getName();
		}

		@Override
		public String getSelectionName() {
			return null;
		}

		@Override
		public void run() {
		}
	}

}
