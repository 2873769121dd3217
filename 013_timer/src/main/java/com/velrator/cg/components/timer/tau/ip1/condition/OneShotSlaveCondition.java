/*
 * Decides whether one channel's option is in effect as a one-shot slave. The condition holds only
 * when the option named by optionId selects oneShotSlave and the TAU accepts the channel derived
 * from that option id as a valid one-shot slave. A selection change on any option of the TAU
 * triggers re-evaluation.
 */
package com.velrator.cg.components.timer.tau.ip1.condition;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.setting.AbstractComplexCondition;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.timer.tau.ip1.AbstractTAU;
import com.velrator.cg.components.timer.tau.ip1.TAUUtility;

public class OneShotSlaveCondition extends AbstractComplexCondition
{

	private String optionId;

	public OneShotSlaveCondition( String optionId )
	{
		this.optionId = optionId;
	}

	/**
	 * Registers every option of the TAU, because slave validity can depend on the selections of
	 * the other channels.
	 */
	public void registerConditionTriggers()
	{
		Allocatable tau = getAllocatalbe();
		IAllocatableOptionSource optionSource = tau.getAdapter( IAllocatableOptionSource.class );
		for( IOption option : optionSource.getOptions() )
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
		// The TAU's channel validation runs only once this option selects one-shot slave.
		if( ! option.isActive( "oneShotSlave" ) )
		{
			return false;
		}
		return tau.isValidOneShotSlave( TAUUtility.getFunctionChannel(optionId));
	}

}
