package com.velrator.cg.components.rtc.ip1.condition;

import com.velrator.cg.components.codegenerator.issue.InputDisabledIssue;
import com.velrator.cg.components.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.cg.components.codegenerator.setting.IDynamicItem;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.rtc.Messages;

/**
 * Flags an issue when the initdate year cannot be held by the two-digit year register.
 */
public class InputCalculatorIssue extends AbstractItemValueCalculator
{
	protected IOption optionYear;

	/**
	 * Empty hook with no effect on the issue result.
	 */
	public void timerValueCalculator()
	{
	}

	protected void registerCalculateTriggers()
	{
		super.registerCalculateTriggers();

		// the item's own option is initdate; the option source hides it where it is masked
		IDynamicItem optRealtimeinitdatevalue = (IDynamicItem)getItem().getOption().getSelection();

		// Registering the date item makes the year check rerun whenever initdate changes.
		registerCalculateTrigger(optRealtimeinitdatevalue);
	}

	/**
	 * Input and register values are not computed here; this calculator only sets or clears the
	 * issue.
	 */
	protected void calculateActualInput()
	{
	}
	protected void calculateRegisterValue()
	{
	}

	protected void calculateInput()
	{
		// the item's own option is initdate; the option source hides it where it is masked
		IDynamicItem optRealtimeinitdatevalue = (IDynamicItem)getItem().getOption().getSelection();
		String str = optRealtimeinitdatevalue.getInput();
		// Expects month/day/year; fewer than three parts throws instead of raising an issue.
		String[] tmp = str.split("/");
		int yr = Integer.parseInt(tmp[2]);
		// Same 2000 to 2099 range the year value uses, so any year outside it, which would be
		// written as "00", is flagged here.
		if (2000 <= yr && 2099 >= yr) {
			// Clearing the issue is needed so a fixed date removes an earlier warning.
			setIssue(null);
		} else {
			InputDisabledIssue issue = new InputDisabledIssue();
			issue.setInput(Messages.inputYear, Messages.inputY);
			setIssue(issue);
		}
	}
}
