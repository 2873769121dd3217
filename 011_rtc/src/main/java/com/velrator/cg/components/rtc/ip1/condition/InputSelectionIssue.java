/*
 * Puts an input-disabled issue on its item when the peer fRTC input socket holds 0, and clears it
 * otherwise. registerCalculateTriggers finds fRTC among the option's peers and stores it in the
 * field that calculateInput reads, so it must run first.
 */
package com.velrator.cg.components.rtc.ip1.condition;

import com.velrator.cg.components.codegenerator.iosocket.IInputSocket;
import com.velrator.cg.components.codegenerator.issue.InputDisabledIssue;
import com.velrator.cg.components.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.rtc.Messages;

public class InputSelectionIssue extends AbstractItemValueCalculator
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
		// The zero test runs only when checkIssue reports nothing for fRTC; if fRTC has its own
		// issue, this item's issue is cleared instead.
		if( checkIssue(fRTC) == null && Double.doubleToLongBits((Double)fRTC.getValue()) == Double.doubleToLongBits(0))
		{
			//InputDisabledIssue(Button/Combo Name, Selection)
			InputDisabledIssue issue = new InputDisabledIssue();
			issue.setInput(Messages.supplyRTC, Messages.clock);
			setIssue(issue);
		}
		else
		{
			setIssue(null);
		}
	}
}
