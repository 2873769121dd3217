package com.velrator.cg.components.timer.tmkb.ip1.calculator;

import com.velrator.cg.components.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.cg.components.codegenerator.setting.AllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IItem;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.timer.tmkb.Messages;
import com.velrator.cg.components.timer.tmkb.ip1.issue.TMKBInputIssue;
import com.velrator.cg.core.issue.SeverityType;

public class TKBCR2ValueCalculator extends AbstractItemValueCalculator {
	
	protected AllocatableOptionSource optionSource;
	/**
	 * Set during trigger registration and read again in calculateInput.
	 */
	protected IOption input3;
	
	@Override
	protected void registerCalculateTriggers() {
		optionSource = (AllocatableOptionSource) getItem().getOption().getPeers();
		
		input3 = optionSource.getAnyOption("tkbcrInput3");
		registerCalculateTrigger(input3.getItem("tkbcrInput3Value"));
		
		registerCalculateTrigger(getItem());
	}

	@Override
	protected void calculateInput() {
		IItem item = getItem();
		String input = item.getInput().trim();
		
		String input3Text = input3.getItem("tkbcrInput3Value").getInput().trim();
		
		// the TKBCR3 value must be valid first, it is the upper limit of this input
		calculateIntInput(input3Text, 0xFFFF, 0);
		// The else branch reads getInput while it still holds the TKBCR3 result and uses it as
		// this item's maximum, so the two calls must stay in this order.
		if( getIssue().getType().equals(SeverityType.ERROR) )
			setIssue( new TMKBInputIssue(  Messages.tkbcr3));
		else
			calculateDoubleInput(input, String.valueOf((long)getInput()), String.valueOf(0));
	}

	@Override
	protected void calculateRegisterValue() {
		setRegisterValue( (long)getInput());
	}

	@Override
	protected void calculateActualInput() {
		;
	}
	
}
