/*
 * Decides whether the TRDGRC compare-match condition is in effect, using the TRDGRC register
 * function, both compare options, the TRDIOC and TRDIOA pin options and the clock source.
 * registerConditionTriggers fetches and registers these options and stores them in fields that
 * calculateEffective and its helpers read, so it must run first. calculateEffective branches on
 * the register function and combines the option states with helper checks that look at the level-0
 * channel.
 */
package com.velrator.cg.components.timer.tmrd.ip1.tag.condition;

import com.velrator.cg.components.codegenerator.allocatable.ChannelLevel;
import com.velrator.cg.components.codegenerator.binding.AbstractComplexCondition;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;

public class ComMatchCComplexCondition extends AbstractComplexCondition
{
	private IOption registerFunC;
	private IOption trdgraCompare;
	private IOption trdgrcCompare;
	private IOption chkOutputC;
	private IOption countSource;
	private IOption chkOutputA;
	
	@Override
	protected void registerConditionTriggers()
	{
		IAllocatableOptionSource optionSource = getAllocatalbe().getAdapter(IAllocatableOptionSource.class);

		registerFunC = optionSource.getOption("TRDGRCFunction");
		registerConditionTrigger(registerFunC);

		trdgraCompare = optionSource.getOption("TRDGRACompare");
		registerConditionTrigger(trdgraCompare);

		trdgrcCompare = optionSource.getOption("TRDGRCCompare");
		registerConditionTrigger(trdgrcCompare);
		
		chkOutputC = optionSource.getOption("TRDIOCPin");
		registerConditionTrigger(chkOutputC);
		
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
			// TRDIOA output mode needs both compares enabled plus the channel checks; e.g. channel
			// "1" with both compares enabled is effective, while channel "0" also needs clk as the
			// count source.
			if (trdgraCompare.isActive("enable") 
			&& trdgraCompare()	
			&& trdgrcCompare.isActive("enable") 
			&& compareC())
			{
				return true;
			}
		}
		else
		{
			if (registerFunC.isActive("GeneralRegisterC"))
			{
				// For GeneralRegisterC, compareC is true, so the TRDGRC compare enable and the
				// TRDIOC pin enable decide.
				if (trdgrcCompare.isActive("enable") && chkOutputC.isActive("enable") && compareC())
				{
					return true;
				}
			}
			else
			{
				if (registerFunC.isActive("BufferOfTRDGRA"))
				{
					// compareC returns false for BufferOfTRDGRA, so this condition is false and
					// the method reaches the final return.
					if (trdgrcCompare.isActive("enable") && compareC() && chkOutputC.isActive("enable") && chkOutputC())
					{
						return true;
					}
				}
			}
		}
		
		return false;
	}
	
	protected boolean trdgraCompare()
	{
		// Only channel "0" depends on the clock source; every other channel passes.
		String channel = getAllocatalbe().getChannel(ChannelLevel.LEVEL0);
		
		if (channel.equals("0"))
		{
			if (countSource.isActive("clk"))
			{
				return true;
			}
			else
			{
				return false;
			}
		}
		else
		{
			return true;
		}
	}
	
	/**
	 * True only for GeneralRegisterC with the TRDGRC compare enabled, because compareC is false
	 * for the other two functions and TRDIOAOutput returns false directly.
	 */
	protected boolean chkOutputC()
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
		String channel = getAllocatalbe().getChannel(ChannelLevel.LEVEL0);

		if (registerFunC.isActive("TRDIOAOutput"))
		{
			if (channel.equals("0"))
			{
				// For channel "0", both alternatives require clk as the count source; other
				// channels need only the TRDGRA compare enable.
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
