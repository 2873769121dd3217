/*
 * Decides whether a TRDIOC output check is in effect, using the TRDGRC register function, the
 * TRDGRC and TRDGRA compare options, the clock source and the TRDIOA pin option.
 * registerConditionTriggers looks up these options and registers each one as a trigger.
 * calculateEffective and its helpers compareC and chkOutputA then read the stored fields, so the
 * lookup has to run before any evaluation.
 */
package com.velrator.cg.components.timer.tmrd.ip1.tag.condition;

import com.velrator.cg.components.codegenerator.allocatable.ChannelLevel;
import com.velrator.cg.components.codegenerator.binding.AbstractComplexCondition;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;

public class ChkOutputCComplexCondition extends AbstractComplexCondition
{
	/**
	 * Set only in registerConditionTriggers and null until that method runs.
	 */
	private IOption registerFunC;
	private IOption trdgrcCompare;
	private IOption trdgraCompare;
	private IOption countSource;
	private IOption chkOutputA;

	public ChkOutputCComplexCondition()
	{
		super();
	}

	@Override
	protected void registerConditionTriggers()
	{
		IAllocatableOptionSource optionSource = getAllocatalbe().getAdapter(IAllocatableOptionSource.class);

		registerFunC = optionSource.getOption("TRDGRCFunction");
		registerConditionTrigger(registerFunC);

		trdgrcCompare = optionSource.getOption("TRDGRCCompare");
		registerConditionTrigger(trdgrcCompare);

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
		// TRDIOA output mode makes the condition ineffective, whatever the other options say.
		if (registerFunC.isActive("TRDIOAOutput"))
		{
			return false;
		}
		else
		{
			if (registerFunC.isActive("GeneralRegisterC"))
			{
				// With the function set to GeneralRegisterC, compareC returns true, so the TRDGRC
				// compare enable alone decides.
				if (trdgrcCompare.isActive("enable") && compareC())
				{
					return true;
				}
			}
			else
			{
				if (registerFunC.isActive("BufferOfTRDGRA"))
				{
					// compareC returns false for BufferOfTRDGRA, so this test fails and the method
					// reaches the final return.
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
		// In the TRDIOAOutput branch, channel "0" needs clk as the count source; other channels
		// need only the TRDGRA compare enable.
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
