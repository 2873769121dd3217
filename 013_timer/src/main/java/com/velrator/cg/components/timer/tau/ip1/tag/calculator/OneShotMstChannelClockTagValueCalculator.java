/*
 * Chooses the clock-select constant for a one-shot master whose allocatable is either the soft or
 * the external one-shot master type. The allocatable's id prefix decides which type it is cast to
 * before its clock evaluation adapter is fetched. The allocated line's name then maps "0" to CKM0
 * and "1" to CKM1.
 */
package com.velrator.cg.components.timer.tau.ip1.tag.calculator;

import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;
import com.velrator.cg.components.timer.tau.ip1.AbstractClockEvaluateLine;
import com.velrator.cg.components.timer.tau.ip1.AbstractExternalOneShotMaster;
import com.velrator.cg.components.timer.tau.ip1.AbstractSoftOneShotMaster;
import com.velrator.cg.components.timer.tau.ip1.ClockSelector;

public class OneShotMstChannelClockTagValueCalculator extends AbstractTagValueCalculator
{

	@Override
	public String getValue()
	{
		AbstractClockEvaluateLine evaluateLine = null; 
		// Any id not starting with "softOneShotMaster" is cast as an external one-shot master.
		if (this.getTag().getPeers().getAllocatalbe().getId().startsWith("softOneShotMaster")) {
			AbstractSoftOneShotMaster oneShotMaster = (AbstractSoftOneShotMaster)this.getTag().getPeers().getAllocatalbe();
			evaluateLine = oneShotMaster.getAdapter(AbstractClockEvaluateLine.class);
		}
		else {
			AbstractExternalOneShotMaster oneShotMaster = (AbstractExternalOneShotMaster)this.getTag().getPeers().getAllocatalbe();
			evaluateLine = oneShotMaster.getAdapter(AbstractClockEvaluateLine.class);
		}
		ClockSelector cs = evaluateLine.getClock();
		String rtnVal = "";

		if (cs != null && cs.getAllocline() != null) 
		{
			if ( cs.getAllocline().getLinename().equals("0")){
				rtnVal = "_0000_TAU_CLOCK_SELECT_CKM0";
			} else if (cs.getAllocline().getLinename().equals("1")) {
				rtnVal = "_8000_TAU_CLOCK_SELECT_CKM1";
			}
		}
		else
		{
			// With no selector or no allocated line, CKM0 is used. Any other line name leaves the
			// result empty.
			rtnVal = "_0000_TAU_CLOCK_SELECT_CKM0";
		}
		return rtnVal;
	}

}
