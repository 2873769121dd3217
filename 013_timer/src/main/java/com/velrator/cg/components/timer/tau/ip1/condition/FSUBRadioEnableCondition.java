/*
 * Enables a subsystem clock radio choice only when the fCLK input is at least 0.065536 and the
 * fSUB input is greater than zero. Both sockets belong to the parent allocatable and are
 * registered as triggers, so a change to either one re-evaluates the condition.
 */
package com.velrator.cg.components.timer.tau.ip1.condition;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.iosocket.InputSocket;
import com.velrator.cg.components.codegenerator.setting.AbstractComplexCondition;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;

public class FSUBRadioEnableCondition extends AbstractComplexCondition {

	protected InputSocket fclk;
	protected InputSocket fsub;

	@Override
	protected boolean calculateEffective() {
		// fCLK 0.05 gives false even when fSUB is positive; fCLK 0.065536 passes this check.
		if( (Double)fclk.getValue() < 0.065536 ){
			return false;
		}

		if( (Double)fsub.getValue() > 0.0 )
		{
			return true;
		}
		return false;
	}

	/**
	 * Must run before calculateEffective, which reads the fclk and fsub fields stored here.
	 */
	@Override
	protected void registerConditionTriggers() {

		Allocatable peers = this.getAllocatalbe().getParent();
		IAllocatableOptionSource optSource = peers.getAdapter( IAllocatableOptionSource.class );
		fclk = (InputSocket)optSource.getInputSocket("fCLK");
		fsub = (InputSocket)optSource.getInputSocket("fSUB");
		registerConditionTrigger(fclk);
		registerConditionTrigger(fsub);
	}

}
