/*
 * Picks the clock-select string for a PWM master channel from the clock line allocated on its
 * clock evaluation line. When no selector or no line is allocated, it falls back to the CKM0
 * string.
 */
package com.velrator.cg.components.timer.tau.ip1.tag.calculator;

import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;
import com.velrator.cg.components.timer.tau.ip1.AbstractClockEvaluateLine;
import com.velrator.cg.components.timer.tau.ip1.AbstractPWMMaster;
import com.velrator.cg.components.timer.tau.ip1.ClockSelector;

public class PWMMstChannelClockTagValueCalculator extends
		AbstractTagValueCalculator {

	@Override
	public String getValue() {
		// Get the PWM master and its clock evaluation line
		AbstractPWMMaster pwmMaster = (AbstractPWMMaster)getTag().getPeers().getAllocatalbe();
		AbstractClockEvaluateLine evaluateLine = pwmMaster.getAdapter(AbstractClockEvaluateLine.class);
		
		ClockSelector cs = evaluateLine.getClock();
		String rtnVal = "";
		if( cs != null && (cs.getAllocline() != null) ){
			// Only line names "0" and "1" are matched. Any other name fails both tests, so the
			// empty string set above is returned.
			if( cs.getAllocline().getLinename().equals("0") == true){
				rtnVal = "_0000_TAU_CLOCK_SELECT_CKM0";
			}
			else if( cs.getAllocline().getLinename().equals("1") == true ){
				rtnVal = "_8000_TAU_CLOCK_SELECT_CKM1";
			}
		}
		else{
			rtnVal = "_0000_TAU_CLOCK_SELECT_CKM0";
		}
		
		return rtnVal;
	}

}
