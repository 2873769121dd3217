/*
 * Chooses the clock-select string for a square-wave channel. An allocated clock line named "0" to
 * "3" maps directly to CKM0 through CKM3. Without a selector or line, the channel's
 * "OperationMode" option decides: 8-bit mode takes CKM2 and everything else takes CKM0.
 */
package com.velrator.cg.components.timer.tau.ip1.tag.calculator;

import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;
import com.velrator.cg.components.timer.tau.ip1.AbstractClockEvaluateLine;
import com.velrator.cg.components.timer.tau.ip1.AbstractSquareWave;
import com.velrator.cg.components.timer.tau.ip1.ClockSelector;

public class SquareWaveChannelClockTagValueCalculator extends
		AbstractTagValueCalculator {

	@Override
	public String getValue() {
		// Get the square wave and its clock evaluation line
		AbstractSquareWave squareWave = (AbstractSquareWave)getTag().getPeers().getAllocatalbe();
		AbstractClockEvaluateLine evaluateLine = squareWave.getAdapter(AbstractClockEvaluateLine.class);
		
		ClockSelector cs = evaluateLine.getClock();
		String rtnVal = "";
		// Unlike the PWM clock calculators, four line names are accepted here. A name other than
		// "0" to "3" still leaves rtnVal as the empty string.
		if( cs != null && (cs.getAllocline() != null) ){
			if( cs.getAllocline().getLinename().equals("0") == true){
				rtnVal = "_0000_TAU_CLOCK_SELECT_CKM0";
			}
			else if( cs.getAllocline().getLinename().equals("1") == true ){
				rtnVal = "_8000_TAU_CLOCK_SELECT_CKM1";
			}
			else if( cs.getAllocline().getLinename().equals("2") == true ){
				rtnVal = "_4000_TAU_CLOCK_SELECT_CKM2";
			}
			else if( cs.getAllocline().getLinename().equals("3") == true ){
				rtnVal = "_C000_TAU_CLOCK_SELECT_CKM3";
			}
		}
		else{
			// No clock line allocated: choose the clock by operation mode
			IAllocatableOptionSource source = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
			IOption operationMode = source.getOption("OperationMode");
			// 8-bit mode means the option exists but its "16bits" choice is not active.
			if (operationMode != null && !operationMode.isActive("16bits")) {		// 8bits mode
				rtnVal = "_4000_TAU_CLOCK_SELECT_CKM2";
			} 
			else{		// 16bits mode or no operation mode
				rtnVal = "_0000_TAU_CLOCK_SELECT_CKM0";
			}
		}
		return rtnVal;
	}
}
