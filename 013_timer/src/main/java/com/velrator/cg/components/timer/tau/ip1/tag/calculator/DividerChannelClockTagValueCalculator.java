/*
 * Chooses the clock-select constant for a divider channel from the allocated line name of its
 * clock selector, using CKM0 when there is no selector or line.
 */
package com.velrator.cg.components.timer.tau.ip1.tag.calculator;

import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;
import com.velrator.cg.components.timer.tau.ip1.AbstractClockEvaluateLine;
import com.velrator.cg.components.timer.tau.ip1.AbstractDivider;
import com.velrator.cg.components.timer.tau.ip1.ClockSelector;

/**
 * This class is used to calculate TAG value
 *
 *
 */
public class DividerChannelClockTagValueCalculator extends AbstractTagValueCalculator {

	/**
	 * This function is used to get TAG String value.
	 */
	@Override
	public String getValue() {
		// The cast requires the tag's allocatable to be an AbstractDivider.
		AbstractDivider divider = (AbstractDivider)getTag().getPeers().getAllocatalbe();
		AbstractClockEvaluateLine evaluateLine = divider.getAdapter(AbstractClockEvaluateLine.class);
		ClockSelector cs = evaluateLine.getClock();
		String rtnVal = "";
		if(cs !=null&&cs.getAllocline()!=null){
			// Only line names "0" and "1" are mapped; any other name returns an empty string.
			if(cs.getAllocline().getLinename().equals("0")){
				rtnVal = "_0000_TAU_CLOCK_SELECT_CKM0";
			}else if(cs.getAllocline().getLinename().equals("1")){
				rtnVal = "_8000_TAU_CLOCK_SELECT_CKM1";
			}
		}else{
			rtnVal = "_0000_TAU_CLOCK_SELECT_CKM0";
		}
		return rtnVal;
	}

}
