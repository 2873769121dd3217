/*
 * Decides whether the TRDIOC initial-output condition is in effect, using the TRDGRC register
 * function, both compare options, the TRDIOC and TRDIOA pin options and the clock source.
 * registerConditionTriggers stores and registers these options. calculateEffective then combines
 * the TRDIOC pin enable with trdiocPin, which calls compareC, and compareC may call chkOutputA.
 * Traced through, the result is true only when the function is GeneralRegisterC and both the
 * TRDIOC pin and the TRDGRC compare are enabled.
 */
package com.velrator.cg.components.timer.tmrd.ip1.tag.condition;

import com.velrator.cg.components.codegenerator.allocatable.ChannelLevel;
import com.velrator.cg.components.codegenerator.binding.AbstractComplexCondition;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;

public class InitlOutputCComplexCondition extends AbstractComplexCondition
{
	/**
	 * These fields stay null until registerConditionTriggers has run.
	 */
	private IOption registerFunC;
	private IOption trdgrcCompare;
	private IOption trdiocPin;
	private IOption trdgraCompare;
	private IOption countSource;
	private IOption chkOutputA;

	@Override
	protected void registerConditionTriggers()
	{
		IAllocatableOptionSource optionSource = getAllocatalbe().getAdapter(IAllocatableOptionSource.class);

		registerFunC = optionSource.getOption("TRDGRCFunction");
		registerConditionTrigger(registerFunC);

		trdgrcCompare = optionSource.getOption("TRDGRCCompare");
		registerConditionTrigger(trdgrcCompare);

		trdiocPin = optionSource.getOption("TRDIOCPin");
		registerConditionTrigger(trdiocPin);

		trdgraCompare = optionSource.getOption("TRDGRACompare");
		registerConditionTrigger(trdgraCompare);

		countSource = optionSource.getOption("clockSource");
		registerConditionTrigger(countSource);

		chkOutputA = optionSource.getOption("TRDIOAPin");
		registerConditionTrigger(chkOutputA);
	}

	@Override
	protected boolean calculateEffective()
	{
		if (registerFunC.isActive("TRDIOAOutput"))
		{
			return false;
		}
		else
		{
			if (registerFunC.isActive("BufferOfTRDGRA"))
			{
				// trdiocPin is false here because compareC returns false for BufferOfTRDGRA.
				if (trdiocPin.isActive("enable") && trdiocPin())
				{
					return true;
				}
			}
			else
			{
				// This branch covers GeneralRegisterC and any other function ID; an unknown
				// function fails the first test and gives false.
				if (registerFunC.isActive("GeneralRegisterC") && trdiocPin.isActive("enable") && trdiocPin())
				{
					return true;
				}
			}
		}

		return false;
	}

	protected boolean trdiocPin()
	{
		if (registerFunC.isActive("TRDIOAOutput"))
		{
			return false;
		}
		else
		{
			if (registerFunC.isActive("GeneralRegisterC"))
			{
				if (trdgrcCompare.isActive("enable") && compareC())
				{
					return true;
				}
			}
			else
			{
				if (registerFunC.isActive("BufferOfTRDGRA"))
				{
					if (trdgrcCompare.isActive("enable") && compareC())
					{
						return true;
					}
				}
			}
		}
		
		return false;
	}

	protected boolean compareC()
	{
		// The channel matters only in the TRDIOAOutput branch, where channel "0" also needs clk as
		// the count source.
		String channel = getAllocatalbe().getChannel(ChannelLevel.LEVEL0);

		if (registerFunC.isActive("TRDIOAOutput"))
		{
			if (channel.equals("0"))
			{
				if ((trdgraCompare.isActive("enable") && countSource.isActive("clk")) 
					|| (countSource.isActive("clk") && chkOutputA() && chkOutputA.isActive("enable")))
				{
					return true;
				}
			}
			else
			{
				if (trdgraCompare.isActive("enable"))
				{
					return true;
				}
			}
		}
		else
		{
			if (registerFunC.isActive("GeneralRegisterC"))
			{
				return true;
			}
			else
			{
				if (registerFunC.isActive("BufferOfTRDGRA"))
				{
					return false;
				}
			}
		}
		
		return false;
	}

	protected boolean chkOutputA()
	{
		if (countSource.isActive("clk") && trdgraCompare.isActive("enable"))
		{
			return true;
		}
		
		return false;
	}
}
