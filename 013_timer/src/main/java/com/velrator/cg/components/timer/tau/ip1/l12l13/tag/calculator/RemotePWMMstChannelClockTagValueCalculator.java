/*
 * Chooses the clock-select symbol for a remote PWM master channel. The choice depends on the
 * pinned line name of the channel's clock selector when a clock line is allocated. With no
 * selector or line, the default is the CKM0 symbol.
 */
package com.velrator.cg.components.timer.tau.ip1.l12l13.tag.calculator;

import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;
import com.velrator.cg.components.timer.tau.ip1.AbstractClockEvaluateLine;
import com.velrator.cg.components.timer.tau.ip1.ClockSelector;
import com.velrator.cg.components.timer.tau.ip1.l12l13.AbstractRemotePWMMaster;

public class RemotePWMMstChannelClockTagValueCalculator extends
		AbstractTagValueCalculator {

	public String getValue() {
		// Stays empty when a line is allocated but its pinned name is neither "0" nor "1".
		String rtnVal = "";
		AbstractRemotePWMMaster pwmMaster = (AbstractRemotePWMMaster)getTag().getPeers().getAllocatalbe();

		//Get pwm calculate adapter
		AbstractClockEvaluateLine evaluateLine = pwmMaster.getAdapter(AbstractClockEvaluateLine.class);
		
		//Get clock selector of the adapter
		ClockSelector cs = evaluateLine.getClock();
		
		//Get allocated clock line
		if (cs != null && cs.getAllocline() != null) {
			// The match is on the selector's pinned line name, not on the allocated line, and the
			// constant-first equals returns false for a null name.
			if("0".equals(cs.getPinnedlinename())) {
				rtnVal = "_0000_TAU_CLOCK_SELECT_CKM0";
			} else if("1".equals(cs.getPinnedlinename())){
				rtnVal = "_8000_TAU_CLOCK_SELECT_CKM1";
			}
		} else {
		    // With no selector or allocated line, the code falls back to the same symbol used for
		    // pinned name "0".
		    rtnVal = "_0000_TAU_CLOCK_SELECT_CKM0";
		}
		return rtnVal;
	}
}
