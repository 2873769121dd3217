/*
 * Decides whether a channel's remote-PWM-master setting takes effect. The option named by optionId
 * must have remotePWMMaster selected, and the TAU must accept that option's channel as a valid
 * remote PWM master. Every option of the TAU is registered as a selection trigger, so any
 * selection change re-evaluates the condition.
 */
package com.velrator.cg.components.timer.tau.l12.condition;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.setting.AbstractComplexCondition;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.timer.tau.ip1.AbstractTAU;
import com.velrator.cg.components.timer.tau.ip1.TAUUtility;

/**
 *  effective only  channel supports Remote PWM
 */
public class L12RemotePWMMasterCondition extends AbstractComplexCondition{
	/**
	 * Id of the channel option this condition reads; TAUUtility.getFunctionChannel also derives
	 * the channel passed to the TAU from it.
	 */
	private String optionId;

	public L12RemotePWMMasterCondition(String optionId) {
		this.optionId = optionId;
	}

	@SuppressWarnings({ "unchecked"})
	public void registerConditionTriggers() {
		
		Allocatable tau=this.getAllocatalbe();
		IAllocatableOptionSource optionSource=tau.getAdapter(IAllocatableOptionSource.class);
		for(IOption option:optionSource.getOptions()){
			this.registerSelectionTrigger(option);
		}
	}
	
	protected boolean calculateEffective() {
		// The allocatable must be an AbstractTAU, or the cast fails.
		AbstractTAU tau=(AbstractTAU)this.getAllocatalbe();
		IAllocatableOptionSource optionSource=tau.getAdapter(IAllocatableOptionSource.class);
		IOption option=optionSource.getOption(optionId);
		/* not remote pwm master */
		if((!option.isActive("remotePWMMaster"))){
			return false;
		}
		
		return tau.isValidRemotePWMMaster(TAUUtility.getFunctionChannel(optionId));
	}

	
}
