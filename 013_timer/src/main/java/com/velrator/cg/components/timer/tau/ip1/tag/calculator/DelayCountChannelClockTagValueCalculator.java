/*
 * Chooses the clock-select constant for a delay-count channel. If its evaluate line has a clock
 * selector with an allocated line, the line name picks the constant; otherwise the OperationMode
 * option decides.
 */
package com.velrator.cg.components.timer.tau.ip1.tag.calculator;

import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;
import com.velrator.cg.components.timer.tau.ip1.AbstractClockEvaluateLine;
import com.velrator.cg.components.timer.tau.ip1.AbstractDelayCount;
import com.velrator.cg.components.timer.tau.ip1.ClockSelector;

/**
 * This class is used to calculate TAG value
 *
 *
 */
public class DelayCountChannelClockTagValueCalculator extends AbstractTagValueCalculator {

	/**
	 * This function is used to get TAG String value.
	 */
	@Override
	public String getValue() {
		// The cast requires the tag's allocatable to be an AbstractDelayCount, or a
		// ClassCastException is thrown.
		AbstractDelayCount delayCount = (AbstractDelayCount)getTag().getPeers().getAllocatalbe();
		AbstractClockEvaluateLine evaluateLine = delayCount.getAdapter(AbstractClockEvaluateLine.class);
		ClockSelector cs = evaluateLine.getClock();
		String rtnVal = "";
		if(cs !=null&&cs.getAllocline()!=null){
			// Line names "0" to "3" map to the CKM0 to CKM3 constants, and any other name returns
			// an empty string.
			if(cs.getAllocline().getLinename().equals("0")){
				rtnVal = "_0000_TAU_CLOCK_SELECT_CKM0";
			}else if(cs.getAllocline().getLinename().equals("1")){
				rtnVal = "_8000_TAU_CLOCK_SELECT_CKM1";
			}else if(cs.getAllocline().getLinename().equals("2")){
				rtnVal = "_4000_TAU_CLOCK_SELECT_CKM2";
			}else if(cs.getAllocline().getLinename().equals("3")){
				rtnVal = "_C000_TAU_CLOCK_SELECT_CKM3";
			}
		}else{
			IAllocatableOptionSource source = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
			IOption operationMode = source.getOption("OperationMode");
			// A missing OperationMode option is treated like 16bits and gives the CKM0 constant;
			// any other active mode gives CKM2.
			if ((operationMode==null)||operationMode.isActive("16bits")){
				rtnVal = "_0000_TAU_CLOCK_SELECT_CKM0";
			}else{
				rtnVal = "_4000_TAU_CLOCK_SELECT_CKM2";
			}

		}
		
		return rtnVal;
	}

}
