/*
 * Reads the selection id of the TRDIOBActiveLevel option and returns the low or high active-level
 * constant name. Unlike the per-pin calculators, it starts from the low name, so an unrecognised
 * id still yields a value.
 */
package com.velrator.cg.components.timer.tmrd.ip1.tag.calculate;

import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;

public class TRDIOBActiveLevelTagCalculator extends AbstractTagValueCalculator {

	
	public TRDIOBActiveLevelTagCalculator()
	{
		super();
	}
	
	
	
	@Override
	public String getValue() 
	{
		IAllocatableOptionSource optionSource = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);

		
		IOption trdIOBAct           = optionSource.getOption("TRDIOBActiveLevel");
		
		String value = "_00_TMRD_TRDIOB_OUTPUT_ACTIVE_L";
		
		// The comparison is exact, so an id that differs only in case keeps the default.
		if(trdIOBAct.getSelection().getId().equals("low"))
			value = "_00_TMRD_TRDIOB_OUTPUT_ACTIVE_L";
		else if(trdIOBAct.getSelection().getId().equals("high"))
			value = "_01_TMRD_TRDIOB_OUTPUT_ACTIVE_H";
			
	
		return value;
	}
}
