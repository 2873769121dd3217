/*
 * Produces the divisor for a square-wave channel as decimal text for 2 to the power m. m comes
 * from the allocated clock line of the channel's clock selector when it is non-negative. Otherwise
 * m depends on whether the OperationMode option has 16bits inactive.
 */
package com.velrator.cg.components.timer.tau.ip1.l12l13.tag.calculator;

import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;
import com.velrator.cg.components.timer.tau.ip1.AbstractClockEvaluateLine;
import com.velrator.cg.components.timer.tau.ip1.AbstractSquareWave;
import com.velrator.cg.components.timer.tau.ip1.ClockSelector;

public class L12L13SquareWaveChannelDivisorTagValueCalculator extends AbstractTagValueCalculator
{

	@Override
	public String getValue()
	{
		String rtnVal = "";
		AbstractSquareWave squareWave = (AbstractSquareWave)getTag().getPeers().getAllocatalbe();

		//Get adapter
		AbstractClockEvaluateLine evaluateLine = squareWave.getAdapter(AbstractClockEvaluateLine.class);
		
		//Get operation mode
		IAllocatableOptionSource source = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		// A null option is treated the same as an active 16bits mode in every branch below.
		IOption operationMode = source.getOption("OperationMode");
		
		//Get clock selector of the adapter
		ClockSelector cs = evaluateLine.getClock();

		//Get allocated clock line
		if(cs != null && cs.getAllocline() != null)
		{// normal
			if(cs.getAllocline().getNowmvalue() >= 0)
			{
				// A non-negative m on the line wins in any mode, for example m = 3 gives "8".
				rtnVal =  String.valueOf((int)Math.pow(2, cs.getAllocline().getNowmvalue()));
			}
			else if(operationMode != null && !operationMode.isActive("16bits"))
			{
				// With a negative m and 16bits inactive, the divisor is fixed at 2 to the power 1,
				// giving "2".
				rtnVal =  String.valueOf((int)Math.pow(2, 1));
			}
			else
			{
				// With a negative m and a null option or an active 16bits mode, the result is "1".
				rtnVal =  String.valueOf((int)Math.pow(2, 0));
			}
		}
		else
		{
			if(operationMode != null && !operationMode.isActive("16bits"))
			{
				// When there is no allocated line and the mode is not 16-bit, the power comes from
				// the top channel's 8-bit m value. Otherwise the regular top-channel m is used.
				rtnVal =  String.valueOf((int)Math.pow(2, squareWave.getMvalOfTopChannel8Bits()));
			}
			else
			{
				rtnVal =  String.valueOf((int)Math.pow(2, squareWave.getMvalOfTopChannel()));
			}
		}
		
		return rtnVal;
	}

}
