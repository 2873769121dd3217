/*
 * Maps the counterLevel option to a counter phase constant: highInitial selects the HL constant
 * and lowInitial the LH constant.
 */
package com.velrator.cg.components.timer.tmrd.ip1.tag.calculate;

import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;

public class CounterPhaseTagCalculator extends AbstractTagValueCalculator {


	public String getValue() {
		// Stays empty if neither choice is active; highInitial is tested first, so it wins if both
		// report active.
		String tagValue = "";
		IAllocatableOptionSource allocatalbeOption = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		
		IOption counterPhase = allocatalbeOption.getOption("counterLevel");
		
	    if(counterPhase.isActive("highInitial")){
	    	tagValue = "_00_TMRD_COUNTER_PHASE_LEVEl_HL";
	    } else if(counterPhase.isActive("lowInitial")){
	    	tagValue = "_08_TMRD_COUNTER_PHASE_LEVEl_LH";
	    }
	    	
		return tagValue;
	}

}
