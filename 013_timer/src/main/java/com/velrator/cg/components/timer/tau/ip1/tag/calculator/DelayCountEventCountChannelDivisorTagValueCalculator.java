/*
 * Computes the divisor tag for a delay-count channel as a power of two, passed to
 * integerToHexString with width 4. The exponent comes from the clock selector's allocated line
 * when there is one, and otherwise from the channel's top-channel m value.
 */
package com.velrator.cg.components.timer.tau.ip1.tag.calculator;

import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;
import com.velrator.cg.components.timer.tau.ip1.AbstractClockEvaluateLine;
import com.velrator.cg.components.timer.tau.ip1.AbstractDelayCount;
import com.velrator.cg.components.timer.tau.ip1.ClockSelector;

public class DelayCountEventCountChannelDivisorTagValueCalculator extends AbstractTagValueCalculator {

	@Override
	public String getValue() {
		AbstractDelayCount delayCount = (AbstractDelayCount)getTag().getPeers().getAllocatalbe();
		AbstractClockEvaluateLine evaluateLine = delayCount.getAdapter(AbstractClockEvaluateLine.class);
		IAllocatableOptionSource source = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		IOption operationMode = source.getOption("OperationMode");
		ClockSelector cs = evaluateLine.getClock();
		String rtnVal = "";
		if(cs !=null&& cs.getAllocline()!=null){
			// Example: a value of 3 gives 2^3 = 8. A negative value falls back to exponent 1
			// (divisor 2) in a non-16bits mode, or to exponent 0 (divisor 1) when the mode is
			// 16bits or the option is missing.
			if(cs.getAllocline().getNowmvalue()>=0){
				rtnVal = integerToHexString((int) Math.pow(2, cs.getAllocline().getNowmvalue()),4);
			}else{
				if ((operationMode!=null)&&!operationMode.isActive("16bits")){
					rtnVal = integerToHexString((int) Math.pow(2, 1),4);
				}else{
					rtnVal = integerToHexString((int) Math.pow(2, 0),4);
				}
			}
		}else{
			if ((operationMode!=null)&&!operationMode.isActive("16bits")){
				rtnVal = integerToHexString((int) Math.pow(2,delayCount.getMvalOfTopChannel8Bits()),4);
			}else{
				rtnVal = integerToHexString((int) Math.pow(2, delayCount.getMvalOfTopChannel()),4);
			}
		}
		
		return rtnVal;
	}

}
