/*
 * Computes the divisor tag for a square-wave channel, with the choice of m depending on the
 * channel's OperationMode option. When an allocated clock line has a usable m, that value is
 * taken. Otherwise the fallback depends on whether the 16bits mode is inactive. The chosen m is
 * passed to TAUUtility.getDivisorTag.
 */
package com.velrator.cg.components.timer.tau.ip1.l12l13.tag.calculator;

import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;
import com.velrator.cg.components.timer.tau.ip1.AbstractClockEvaluateLine;
import com.velrator.cg.components.timer.tau.ip1.AbstractSquareWave;
import com.velrator.cg.components.timer.tau.ip1.ClockSelector;
import com.velrator.cg.components.timer.tau.ip1.TAUUtility;

public class L12L13SquareWaveChannelDivisorDesTagValueCalculator extends AbstractTagValueCalculator
{

	@Override
	public String getValue()
	{
		int m = 0;
		AbstractSquareWave squareWave = (AbstractSquareWave)getTag().getPeers().getAllocatalbe();
		
		//Get adapter
		AbstractClockEvaluateLine evaluateLine = squareWave.getAdapter(AbstractClockEvaluateLine.class);
		
		//Get operation mode
		IAllocatableOptionSource source = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		// The option is read from the same allocatable through its option-source adapter. A null
		// option is handled like an active 16bits mode.
		IOption operationMode = source.getOption("OperationMode");
		
		//Get clock selector of the adapter
		ClockSelector cs = evaluateLine.getClock();

		//Get allocated clock line
		if(cs != null && cs.getAllocline() != null)
		{// normal
			// A non-negative m on the allocated line is always used, whatever the operation mode.
			if(cs.getAllocline().getNowmvalue() >= 0)
			{
				m = cs.getAllocline().getNowmvalue();
			}
			else if(operationMode != null && !operationMode.isActive("16bits"))
			{
				// If the line's m is negative and 16bits mode is not active, m is forced to 1
				// rather than 0.
				m = 1;
			}
			else
			{
				// Reached when the line's m is negative and the option is null or 16bits is
				// active.
				m = 0;
			}
		}
		else
		{
			// With no selector or allocated line, a non-16-bit mode reads the top channel's 8-bit
			// m value, and any other case reads the regular top-channel value.
			if(operationMode != null && !operationMode.isActive("16bits"))
			{
				m = squareWave.getMvalOfTopChannel8Bits();
			}
			else
			{
				m = squareWave.getMvalOfTopChannel();
			}
		}
		
		return TAUUtility.getDivisorTag(m);
	}

}
