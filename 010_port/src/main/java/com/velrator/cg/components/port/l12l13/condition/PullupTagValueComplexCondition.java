/*
 * Makes the condition hold when the item's Pullup option exists and its PullupUse item is active,
 * and adds that option to the condition's triggers on top of the ones the base class registers.
 */
package com.velrator.cg.components.port.l12l13.condition;

import com.velrator.cg.components.codegenerator.binding.AbstractComplexCondition;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;

import java.util.Objects;

public class PullupTagValueComplexCondition extends AbstractComplexCondition {

	@Override
	protected boolean calculateEffective() {
		IAllocatableOptionSource optionSource = getAllocatalbe()
				.getAdapter(IAllocatableOptionSource.class);
		IOption pullupOption = optionSource.getOption("Pullup");
		boolean isPullupChecked = false;
		// An item with no Pullup option yields false instead of failing.
		if (Objects.nonNull(pullupOption)) {
			isPullupChecked = pullupOption.isActive("PullupUse");
		}
		return isPullupChecked;
	}

	@Override
	protected void registerConditionTriggers() {
		super.registerConditionTriggers();
		IAllocatableOptionSource optSource = getAllocatalbe()
				.getAdapter(IAllocatableOptionSource.class);
		IOption pullUpOpt = optSource.getOption("Pullup");
		// Nothing is registered for items lacking the option, matching the false result above.
		if (Objects.nonNull(pullUpOpt)) {
			registerConditionTrigger(pullUpOpt);
		}
	}

}
