/*
 * Returns the forced-cutoff constant name that matches the selection id of the TRDIOBCutoff
 * option: "disable", "impedance", "low" or "high".
 */
package com.velrator.cg.components.timer.tmrd.ip1.tag.calculate;

import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;

public class TRDIOBCutoffTagCalculator extends AbstractTagValueCalculator {

	
	public TRDIOBCutoffTagCalculator()
	{
		super();
	}
	
	
	
	@Override
	public String getValue() 
	{
		IAllocatableOptionSource optionSource = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);

		
		IOption trdIOBCut           = optionSource.getOption("TRDIOBCutoff");
		
		// The default is the cutoff-disabled name, so any other selection id gives the same result
		// as "disable".
		String value = "_00_TMRD_TRDIOB_FORCEDCUTOFF_DISABLE";
		
		// Example: id "low" fails the first two tests and sets the low-output name. Later tests
		// are skipped by the else chain.
		if(trdIOBCut.getSelection().getId().equals("disable"))
			value = "_00_TMRD_TRDIOB_FORCEDCUTOFF_DISABLE";
		else if(trdIOBCut.getSelection().getId().equals("impedance"))
			value = "_10_TMRD_TRDIOB_HIGHIMPEDANCE_OUTPUT";
		else if(trdIOBCut.getSelection().getId().equals("low"))
			value = "_20_TMRD_TRDIOB_LOW_OUTPUT";
		else if(trdIOBCut.getSelection().getId().equals("high"))
			value = "_30_TMRD_TRDIOB_HIGH_OUTPUT";
			
	
		return value;
	}
}
