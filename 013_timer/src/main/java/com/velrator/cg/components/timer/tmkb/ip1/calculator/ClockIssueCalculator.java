package com.velrator.cg.components.timer.tmkb.ip1.calculator;

import com.velrator.cg.components.codegenerator.iosocket.InputSocket;
import com.velrator.cg.components.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.cg.components.codegenerator.setting.AllocatableOptionSource;
import com.velrator.cg.components.timer.tmkb.ip1.issue.TMKBClockSuitIssue;
import com.velrator.cg.components.timer.tmkb.ip1.issue.TMKBClockUseIssue;

public class ClockIssueCalculator extends AbstractItemValueCalculator {
	
	protected AllocatableOptionSource optionSource;
	
	@Override
	protected void registerCalculateTriggers() {
		// calculateInput reads this field, so trigger registration must run first.
		optionSource = (AllocatableOptionSource) getItem().getOption().getPeers();
		
		InputSocket fhoco = optionSource.getInputSocket("fHOCO");
		registerCalculateTrigger(fhoco);
		
		InputSocket source = optionSource.getInputSocket("fCLKSource");
		registerCalculateTrigger(source);
	}
	@Override
	protected void calculateInput() {
		
		String source = (String) optionSource.getInputSocket("fCLKSource").getValue();
		// The cast unboxes the socket value and throws if it is null or not a Double.
		double fhoco = (double) optionSource.getInputSocket("fHOCO").getValue();
		
		// matched when the clock source is fIH running at 48 MHz
		boolean matched = "fIH".equals(source)
				&& Double.doubleToLongBits(fhoco) == Double.doubleToLongBits(48.00);
		
		if(getItem().getId().equals("fhoco")) {
			if( !matched)
				setIssue(new TMKBClockUseIssue());
			else
				setIssue(null);
		}else {
			if(matched)
					setIssue(new TMKBClockSuitIssue());
				else
					setIssue(null);
		}
		
	}
	@Override
	protected void calculateRegisterValue() {
		
	}
	@Override
	protected void calculateActualInput() {
		
	}
	
}
