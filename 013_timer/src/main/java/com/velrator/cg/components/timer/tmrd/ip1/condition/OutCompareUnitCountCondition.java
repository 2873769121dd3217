/*
 * Decides whether an item is effective from the clock source and internal clock setting options of
 * the allocatable. parseParameter keeps the item name, and registerConditionTriggers fetches and
 * registers both options. calculateEffective tests the clock source first and consults the
 * internal clock only for "clk". When the item is not effective, getTrueOperation returns an
 * operation naming the clock source option.
 */
package com.velrator.cg.components.timer.tmrd.ip1.condition;

import com.velrator.cg.components.codegenerator.setting.AbstractComplexCondition;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.codegenerator.setting.ITrueOperation;

public class OutCompareUnitCountCondition extends AbstractComplexCondition {

	private String opitem;
	private IOption opclockSource;
	private IOption opinternalClock;
	protected String errMessage;

	protected void parseParameter(String params) {
		opitem = params;
	}

	protected void registerConditionTriggers() {
		IAllocatableOptionSource source = getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		opclockSource = source.getOption("clockSource");
		registerSelectionTrigger(opclockSource);
		opinternalClock = source.getOption("internalClockSetting");
		registerSelectionTrigger(opinternalClock);
	}

	protected boolean calculateEffective() {
		// A missing clockSource option means the item is not effective.
		if (opclockSource == null) {
			return false;
		}
		
		// Example: with "input" only the item named "count" is effective; with "clk" and internal
		// clock "Auto" every item is ineffective. A source other than these two makes the item
		// effective.
		if (opclockSource.isActive("input")) {
			return opitem.equals("count");
		} else if (opclockSource.isActive("clk")) {
			return !(opinternalClock.isActive("Auto") || opinternalClock.isActive("fHOCO"));
		} else
			return true;
	}

	/**
	 * Null is returned when the condition holds, so no corrective operation is offered.
	 */
	public ITrueOperation getTrueOperation() {
		if (getEffective())
			return null;
		else
			return new TrueOperation();
	}

	private class TrueOperation implements ITrueOperation {

		public String getOptionName() {
			return opclockSource.getName();
		}

		public String getSelectionName() {
			return null;
		}

		public void run() {

		}
	}

}
