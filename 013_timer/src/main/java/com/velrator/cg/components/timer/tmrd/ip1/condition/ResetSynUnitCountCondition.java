/*
 * Decides effectiveness from the "clockSource" option, the "internalClockSetting" option and the
 * parameter string kept by parseParameter. Both options are registered as selection triggers, so
 * the result is recalculated when either selection changes. When not effective, getTrueOperation
 * names the clock source option and has no selection or action.
 */
package com.velrator.cg.components.timer.tmrd.ip1.condition;

import com.velrator.cg.components.codegenerator.setting.AbstractComplexCondition;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.codegenerator.setting.ITrueOperation;

/**
 * 
 * the condition is be used to confirm Reset synchronous unit count is effective or not.
 */
public class ResetSynUnitCountCondition extends AbstractComplexCondition{
	
	private String opitem ;
	private IOption opclockSource;
	private IOption opinternalClock;
	protected String errMessage;
	
	@Override
	protected void parseParameter(String parameter) {

		// Stored as given. It must be non-null whenever the clock source is "input", because
		// calculateEffective calls equals on it in that case.
		opitem = parameter;
		
	}
	
	@Override
	protected void registerConditionTriggers() {
		// all the selectionTrigger changes will trigger calculateEffective
		IAllocatableOptionSource as = this.getAllocatalbe().getAdapter(
				IAllocatableOptionSource.class);

		opclockSource = as.getOption("clockSource");
		registerSelectionTrigger(opclockSource);
	
		opinternalClock = as.getOption("internalClockSetting");
		registerSelectionTrigger(opinternalClock);

	}

	@Override
	protected boolean calculateEffective() {
		// A missing clock source option makes the condition ineffective instead of failing on the
		// checks below.
		if (opclockSource ==null) {
			return false;
			}
		else if (opclockSource.isActive("input")) {
				// With an "input" clock source, only the "count" parameter is effective.
				return opitem.equals("count");
		}else if (opclockSource.isActive("clk")) {
			// With a "clk" clock source, the "Auto" and "fHOCO" internal clocks make it
			// ineffective, and any other internal clock selection makes it effective.
			return !(opinternalClock.isActive("Auto")||opinternalClock.isActive("fHOCO"));
			
			}
		// Any clock source selection other than "input" or "clk" is effective.
		return true;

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
			return opclockSource.getName();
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
