/*
 * Picks the clock-select constant for an interval timer channel, following the same steps as the
 * external event counter clock calculator. The ClockSelector comes from the
 * AbstractClockEvaluateLine adapter. An allocated line named "0" to "3" chooses CKM0 to CKM3.
 * Without a line, the OperationMode option chooses between CKM2 and CKM0.
 */
package com.velrator.cg.components.timer.tau.ip1.tag.calculator;

import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;
import com.velrator.cg.components.timer.tau.ip1.AbstractClockEvaluateLine;
import com.velrator.cg.components.timer.tau.ip1.AbstractIntervalTimer;
import com.velrator.cg.components.timer.tau.ip1.ClockSelector;

/**
 * Interval Timer
 * TAU0x_CHn_ITV_DRV_CONSTANTS.h : The clock of channel
 * TAU0x_CHn_ITV_DRV_TAU_TMR.c : The clock of channel for initializing.
 * TAU0x_CHn_ITV_DRV_TAU_TMR.c : The clock of channel for starting.
 *
 */
public class IntervalTimerChannelClockTagValueCalculator extends AbstractTagValueCalculator{
	
	public String getValue() {
		// Throws ClassCastException if the peer allocatable is not an AbstractIntervalTimer.
		AbstractIntervalTimer intervalTimer = (AbstractIntervalTimer)getTag().getPeers().getAllocatalbe();
		AbstractClockEvaluateLine evaluateLine = intervalTimer.getAdapter(AbstractClockEvaluateLine.class);
		ClockSelector cs = evaluateLine.getClock();
		// Returned unchanged when an allocated line's name is none of "0" to "3".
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
			IAllocatableOptionSource source = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
			IOption operationMode = source.getOption("OperationMode");
	  		 // Gives CKM2 only when OperationMode exists and "16bits" is inactive; a missing
	  		 // option falls to CKM0.
	  		 if (operationMode != null && !operationMode.isActive("16bits")) 
				 rtnVal = "_4000_TAU_CLOCK_SELECT_CKM2";
	  		 else
	  			 rtnVal = "_0000_TAU_CLOCK_SELECT_CKM0";
		}
		return rtnVal;
	}

}
