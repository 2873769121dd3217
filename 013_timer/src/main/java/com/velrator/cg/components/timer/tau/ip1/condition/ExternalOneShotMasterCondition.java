/*
 * Decides whether one channel's option is in effect as an external one-shot master. The condition
 * holds only when the option named by optionId selects externalOneShotMaster and the TAU accepts
 * the channel derived from that option id as a valid external one-shot master. A selection change
 * on any option of the TAU triggers re-evaluation.
 */
package com.velrator.cg.components.timer.tau.ip1.condition;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.setting.AbstractComplexCondition;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.timer.tau.ip1.AbstractTAU;
import com.velrator.cg.components.timer.tau.ip1.TAUUtility;

public class ExternalOneShotMasterCondition extends AbstractComplexCondition
{

	private String optionId;

	public ExternalOneShotMasterCondition( String optionId )
	{
		this.optionId = optionId;
	}

	/**
	 * Registers every option, not just its own, because whether a channel is a valid master can
	 * depend on how the other channels are set.
	 */
	public void registerConditionTriggers()
	{

		Allocatable tau = getAllocatalbe();
		IAllocatableOptionSource optionSource = tau.getAdapter( IAllocatableOptionSource.class );
		for (IOption option : optionSource.getOptions())
		{
			registerSelectionTrigger( option );
		}

	}

	@Override
	protected boolean calculateEffective()
	{
		AbstractTAU tau = ( AbstractTAU ) getAllocatalbe();
		IAllocatableOptionSource optionSource = tau.getAdapter( IAllocatableOptionSource.class );
		IOption option = optionSource.getOption( optionId );

		// Checked first, so the TAU's channel validation runs only when this option actually
		// selects the mode.
		if( ! option.isActive( "externalOneShotMaster" ) )
		{
			return false;
		}

		return 	tau.isValidExternalOneShotMaster( TAUUtility.getFunctionChannel(optionId) );
	}

}
