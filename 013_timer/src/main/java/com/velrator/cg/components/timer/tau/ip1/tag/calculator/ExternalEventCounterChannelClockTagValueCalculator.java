/*
 * Picks the clock-select constant name for an external event counter channel's tag. getValue casts
 * the tag's peer allocatable to AbstractExternalEventCounter and adapts it to
 * AbstractClockEvaluateLine to reach its ClockSelector. When that selector has an allocated line,
 * the line's name chooses the constant. Otherwise the OperationMode option chooses a fallback.
 */
package com.velrator.cg.components.timer.tau.ip1.tag.calculator;

import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;
import com.velrator.cg.components.timer.tau.ip1.AbstractClockEvaluateLine;
import com.velrator.cg.components.timer.tau.ip1.AbstractExternalEventCounter;
import com.velrator.cg.components.timer.tau.ip1.ClockSelector;

/**
 * TAU0x_CHn_EEC_DRV_CONSTANTS.h : The clock of channel
 * TAU0x_CHn_EEC_DRV_TAU_TMR.c : The clock of channel for initializing.
 * TAU0x_CHn_EEC_DRV_TAU_TMR.c : The clock of channel for starting.
 *
 */
public class ExternalEventCounterChannelClockTagValueCalculator extends AbstractTagValueCalculator{
	
	public String getValue() {
		// The cast throws ClassCastException if the peer allocatable is not an
		// AbstractExternalEventCounter.
		AbstractExternalEventCounter externalEventCounter = (AbstractExternalEventCounter)getTag().getPeers().getAllocatalbe();
		AbstractClockEvaluateLine evaluateLine = externalEventCounter.getAdapter(AbstractClockEvaluateLine.class);
		ClockSelector cs = evaluateLine.getClock();
		// Stays empty, and is returned as "", when an allocated line's name is none of "0" to "3".
		String rtnVal = "";
		if (cs != null && cs.getAllocline() != null) {
			if (cs.getAllocline().getLinename().equals("0")) 
				rtnVal = "_0000_TAU_CLOCK_SELECT_CKM0";
			else if (cs.getAllocline().getLinename().equals("1")) 
				rtnVal = "_8000_TAU_CLOCK_SELECT_CKM1";
			else if (cs.getAllocline().getLinename().equals("2")) 
				rtnVal = "_4000_TAU_CLOCK_SELECT_CKM2";
			else if (cs.getAllocline().getLinename().equals("3")) 
				rtnVal = "_C000_TAU_CLOCK_SELECT_CKM3";			
		} else {
			// With no allocated line, a present OperationMode without "16bits" active yields CKM2.
			// A missing option, or an active "16bits", yields CKM0.
			IAllocatableOptionSource source = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
			IOption operationMode = source.getOption("OperationMode");
	  		 if (operationMode != null && !operationMode.isActive("16bits")) 
				 rtnVal = "_4000_TAU_CLOCK_SELECT_CKM2";
	  		 else
	  			 rtnVal = "_0000_TAU_CLOCK_SELECT_CKM0";
		}
		return rtnVal;
	}
}
