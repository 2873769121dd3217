/*
 * Computes the square-wave channel's clock divisor as a power of two, formatted by
 * integerToHexString with width 4. The exponent comes from the allocated clock line when one is
 * present. Otherwise it comes from the top-channel value that matches the operation mode. The
 * "OperationMode" option is read up front because both branches may need it.
 */
package com.velrator.cg.components.timer.tau.ip1.tag.calculator;

import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;
import com.velrator.cg.components.timer.tau.ip1.AbstractClockEvaluateLine;
import com.velrator.cg.components.timer.tau.ip1.AbstractSquareWave;
import com.velrator.cg.components.timer.tau.ip1.ClockSelector;

public class SquareWaveChannelDivisorTagValueCalculator extends
		AbstractTagValueCalculator {

	@Override
	public String getValue() {
		// Get the square wave, its clock evaluation line and operation mode
		AbstractSquareWave squareWave = (AbstractSquareWave)getTag().getPeers().getAllocatalbe();
		AbstractClockEvaluateLine evaluateLine = squareWave.getAdapter(AbstractClockEvaluateLine.class);
		IAllocatableOptionSource source = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		IOption operationMode = source.getOption("OperationMode");
		
		ClockSelector cs = evaluateLine.getClock();
		String rtnVal = "";
		if( cs != null && (cs.getAllocline() != null) ){
				// A non-negative line value is used directly, so 2 gives 2^2 = 4. Only a negative
				// value consults the mode, giving 2 in 8-bit mode and 1 otherwise.
				if( cs.getAllocline().getNowmvalue() >= 0 ){
					rtnVal = integerToHexString((int)Math.pow(2, cs.getAllocline().getNowmvalue()), 4);
				}
				else{
					if (operationMode != null && !operationMode.isActive("16bits")) {		// 8bits mode
						rtnVal = integerToHexString((int)Math.pow(2, 1), 4);
					}
					else{		// 16bits mode or no operation mode
						rtnVal = integerToHexString((int)Math.pow(2, 0), 4);
					}
				}
		}
		else{
			// This is the same mode test as above. An absent option counts as 16-bit and uses
			// getMvalOfTopChannel, while 8-bit mode uses getMvalOfTopChannel8Bits.
			if (operationMode != null && !operationMode.isActive("16bits")) {
				rtnVal = integerToHexString((int)Math.pow(2, squareWave.getMvalOfTopChannel8Bits()), 4);
			}
			else{
				rtnVal = integerToHexString((int)Math.pow(2, squareWave.getMvalOfTopChannel()), 4);
			}
			
		}
		
		return rtnVal;
	}
}
