/*
 * Puts an input-disabled issue on its item whenever the peer fRTC socket holds 0 or 15, and clears
 * it for any other value. The socket is fetched from the option's peers in
 * registerCalculateTriggers and kept in a field, so calculateInput relies on that call coming
 * first.
 */
package com.velrator.cg.components.rtc.ip1.condition;

import com.velrator.cg.components.codegenerator.iosocket.IInputSocket;
import com.velrator.cg.components.codegenerator.issue.InputDisabledIssue;
import com.velrator.cg.components.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.rtc.Messages;

public class InputSelectionIssuel13 extends AbstractItemValueCalculator
{
	protected IInputSocket fRTC;

	public void timerValueCalculator()
	{
	}

	protected void registerCalculateTriggers()
	{
		super.registerCalculateTriggers();

		IAllocatableOptionSource optionSource = getItem().getOption().getPeers();
		fRTC = optionSource.getInputSocket("fRTC");

		registerCalculateTrigger(fRTC);
	}

	protected void calculateActualInput()
	{
	}
	protected void calculateRegisterValue()
	{
	}

	protected void calculateInput()
	{
		// The negated OR means 0.0 or 15.0 set the issue and anything else clears it; with exact
		// bit comparison, 15.0001 also clears it.
		if (!((Double.doubleToLongBits((Double)fRTC.getValue()) == Double.doubleToLongBits(0)) || (Double.doubleToLongBits((Double)fRTC.getValue()) == Double.doubleToLongBits(15)))) {
			setIssue(null);
		} else {
			//InputDisabledIssue(Button/Combo Name, Selection)
			InputDisabledIssue issue = new InputDisabledIssue();
			issue.setInput(Messages.rtcChange, Messages.select);
			setIssue(issue);
		}
	}
}
