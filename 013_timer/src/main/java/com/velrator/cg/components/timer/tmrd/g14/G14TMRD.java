/*
 * Models the G14 TMRD timer. It reports its binding id, creates its UI source, lists which
 * sub-functions each channel may take, and maps a chosen function id to a new function object. The
 * ids listed per channel are the same strings createFunction tests for, except Unused, which has
 * no class.
 */
package com.velrator.cg.components.timer.tmrd.g14;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.composite.ICompositeSource;
import com.velrator.cg.components.timer.tmrd.g14.ui.G14TMRDCompositeSource;
import com.velrator.cg.components.timer.tmrd.ip1.AbstractTMRD;

import java.util.LinkedList;
import java.util.List;

public class G14TMRD extends AbstractTMRD 
{
	protected String getBindingId()
	{
		return G14Constants.G14_TMRD_BINDING_ID;
	}

	@Override
	protected ICompositeSource initializeComposite() 
	{
		return new G14TMRDCompositeSource(this);
	}

	/**
	 * Channel 0 gets all eight entries, while channel 1 gets only the first four, ending at
	 * PWM3outputs. Any other channel, such as 2 or -1, gets an empty list.
	 */
	@Override
	protected List<String> getMaskedOptionOrItem(int channel) 
	{
		List<String> subFunctions = new LinkedList<String>();
		if (channel == 0){
			subFunctions.add("Unused");
			subFunctions.add("Inputcapturefunction");
			subFunctions.add("Outputcomparefunction");
			subFunctions.add("PWM3outputs");
			subFunctions.add("PWM6outputs");
			subFunctions.add("ResetsynchronousPWMmode");
			subFunctions.add("ComplementaryPWMmode");
			subFunctions.add("PWM3mode");
		}else if (channel == 1){
			subFunctions.add("Unused");
			subFunctions.add("Inputcapturefunction");
			subFunctions.add("Outputcomparefunction");
			subFunctions.add("PWM3outputs");
		}
		
		return subFunctions;
	}

	/**
	 * Returns null for Unused or any unknown id, so callers must handle null. Matching uses
	 * equals, so it is case-sensitive, and a null id also gives null.
	 */
	@Override
	public Allocatable createFunction(String functionId) {
		if("Inputcapturefunction".equals(functionId)) return new G14InputCapture();
		if("Outputcomparefunction".equals(functionId)) return new G14OutputCompare();
		if("PWM3outputs".equals(functionId)) return new G14PWM3Outputs();
		if("PWM6outputs".equals(functionId)) return new G14PWM6Outputs();
		if("ResetsynchronousPWMmode".equals(functionId)) return new G14RestSyn();
		if("ComplementaryPWMmode".equals(functionId)) return new G14Complementary();
		if("PWM3mode".equals(functionId)) return new G14PWM3();
		
		return null;
	}
}
