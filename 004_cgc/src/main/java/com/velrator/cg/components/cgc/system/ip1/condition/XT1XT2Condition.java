/*
 * Condition effective only when the sub system clock source option selects fXT and the platform
 * pin count is one of the listed sizes. Changes to that option re-evaluate it.
 */
package com.velrator.cg.components.cgc.system.ip1.condition;

import com.velrator.cg.components.codegenerator.binding.AbstractComplexCondition;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.core.service.platform.IPlatform;
import com.velrator.cg.core.service.platform.PlatformUtility;

import java.util.Arrays;
import java.util.List;

public class XT1XT2Condition extends AbstractComplexCondition {

	/**
	 * Pin counts are compared as Integers, so a count not in this list, such as 32, gives false
	 * even with fXT active.
	 */
	private List<Integer> pins = Arrays.asList(40,44,48,52,64,80,100,128);
    private IOption subSysClockRtoOpt;
    
    @Override
    protected void registerConditionTriggers() {
    	super.registerConditionTriggers();
    	
    	// calculateEffectiveInternal reads the option cached here, so trigger registration must
    	// run before evaluation.
    	IAllocatableOptionSource optionSource = this.getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
    	this.subSysClockRtoOpt = optionSource.getOption("subSysClockRtoOpt");
    	this.registerConditionTrigger(this.subSysClockRtoOpt);
    }
	
	@Override
	protected boolean calculateEffectiveInternal() {
		
		// Tested first, so the platform lookup happens only when fXT is active.
		if (!this.subSysClockRtoOpt.isActive("fXT")) 
		{
			return false;
		}
		IPlatform platForm = PlatformUtility.getPlatform(this.getAllocatalbe().getProject());
		
		return this.pins.contains(platForm.getPinCount());
	}

}
