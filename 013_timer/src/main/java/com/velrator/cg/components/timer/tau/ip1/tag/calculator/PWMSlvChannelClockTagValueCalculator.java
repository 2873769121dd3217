/*
 * Picks the clock-select string for a PWM slave channel from the clock line allocated on its clock
 * evaluation line. If the selector or its line is null, it falls back to the CKM0 string.
 */
package com.velrator.cg.components.timer.tau.ip1.tag.calculator;

import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;
import com.velrator.cg.components.timer.tau.ip1.AbstractClockEvaluateLine;
import com.velrator.cg.components.timer.tau.ip1.AbstractPWMSlave;
import com.velrator.cg.components.timer.tau.ip1.ClockSelector;

public class PWMSlvChannelClockTagValueCalculator extends
		AbstractTagValueCalculator {

	@Override
	public String getValue() {
		// Get the PWM slave and its clock evaluation line
		AbstractPWMSlave pwmSlave = (AbstractPWMSlave)getTag().getPeers().getAllocatalbe();
		AbstractClockEvaluateLine evaluateLine = pwmSlave.getAdapter(AbstractClockEvaluateLine.class);
		
		ClockSelector cs = evaluateLine.getClock();
		String rtnVal = "";
		if( cs != null && (cs.getAllocline() != null) ){
			// Line names "0" and "1" select CKM0 and CKM1. Any other name leaves rtnVal empty, so
			// the tag resolves to an empty string.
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
