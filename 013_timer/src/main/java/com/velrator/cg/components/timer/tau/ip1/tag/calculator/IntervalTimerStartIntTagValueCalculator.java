/*
 * Decides whether an interval timer gets the used or the unused start-interrupt constant, based on
 * the OperationMode and StartInt options.
 */
package com.velrator.cg.components.timer.tau.ip1.tag.calculator;

import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;

/**
 * TAU0x_CHm_ITV_DRV_CONSTANTS.h: Start interrupt is used or not.
 *
 */
public class IntervalTimerStartIntTagValueCalculator extends AbstractTagValueCalculator{
	public  String getValue() {
		String rtnVal = "_0001_TAU_START_INT_USED";
		IAllocatableOptionSource source = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		IOption operationMode = source.getOption("OperationMode");
		IOption startInt = source.getOption("StartInt");
		// An active "High8bits" skips this check, keeping the used constant whatever StartInt
		// says. A missing OperationMode still lets StartInt decide.
		if (operationMode==null || !operationMode.isActive("High8bits")){ 	
			if (startInt.isActive("enable"))
				rtnVal = "_0001_TAU_START_INT_USED";
			else
				rtnVal = "_0000_TAU_START_INT_UNUSED";
		}
		return rtnVal;
	}
}
