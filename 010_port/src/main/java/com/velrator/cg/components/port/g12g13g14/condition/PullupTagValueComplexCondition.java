/*
 * Decides whether the pull-up tag is effective for a port, and which options cause it to be
 * recalculated.
 */
package com.velrator.cg.components.port.g12g13g14.condition;

import com.velrator.cg.components.codegenerator.binding.AbstractComplexCondition;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.port.g12g13g14.G121314Utility;

import java.util.Objects;

public class PullupTagValueComplexCondition extends AbstractComplexCondition{

	/**
	 * Starts from whether PullupUse is active, or false when there is no Pullup option. When
	 * isG12pin2024p125 holds and the pin isn't set to Out, the result is forced to true even with
	 * pull-up off.
	 */
	@Override
	protected boolean calculateEffective() {

		IAllocatableOptionSource optionSource = getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		IOption pullup = optionSource.getOption("Pullup");
		IOption status = optionSource.getOption("UseStatus");
		boolean out = status.isActive("Out");

		boolean b = false;

		if (Objects.nonNull(pullup)) {
			b = pullup.isActive("PullupUse");
		}

		if(G121314Utility.isG12pin2024p125(getAllocatalbe()) && !out && !b ) {
			b = true;
		}
		
		return b;
	}

	/**
	 * Registers the options calculateEffective reads: Pullup only when it exists, UseStatus
	 * always.
	 */
	@Override
	protected void registerConditionTriggers() {
		super.registerConditionTriggers();
		IAllocatableOptionSource optSource = getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		IOption pullUpOpt = optSource.getOption("Pullup");
		if(Objects.nonNull(pullUpOpt)) {
			registerConditionTrigger(pullUpOpt);
		}
		registerConditionTrigger(optSource.getOption("UseStatus"));
	}
}
