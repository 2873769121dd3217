/*
 * Holds for one channel pair only: the item's joined level-1 and level-2 channels must be in the
 * comma-separated parameter list and equal "40", and both the UseStatus Out item and the Pullup
 * PullupUse item must be inactive. Triggers on those two options are registered only for listed
 * pairs, and only when both options exist.
 */
package com.velrator.cg.components.port.l12l13.condition;

import com.velrator.cg.components.codegenerator.allocatable.ChannelLevel;
import com.velrator.cg.components.codegenerator.binding.AbstractComplexCondition;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public class SpecPullupTagComplexCondition extends AbstractComplexCondition {
	private List<String> portItems;

	@Override
	protected void parseParameter(final String parameter) {
		this.portItems = Arrays.asList(parameter.split(","));
	}

	@Override
	protected boolean calculateEffective() {
		IAllocatableOptionSource optSource =
				getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		boolean isOutChecked = isActive(optSource, "UseStatus", "Out");
		boolean isPullupChecked = isActive(optSource, "Pullup", "PullupUse");
		String n1 = getAllocatalbe().getChannel(ChannelLevel.LEVEL1);
		String n2 = getAllocatalbe().getChannel(ChannelLevel.LEVEL2);
		if (!portItems.contains(n1 + n2)) {
			return false;
		} else if ("40".equals(n1 + n2)) {
			if ((!isOutChecked) && (!isPullupChecked)) {
				return true;
			} else {
				return false;
			}
		}
		return false;
	}

	/**
	 * Treats a missing option as inactive, so an item without a Pullup option counts as not pulled
	 * up.
	 */
	private boolean isActive(IAllocatableOptionSource optSource, String optionId, String itemId) {
		IOption option = optSource.getOption(optionId);
		if (Objects.nonNull(option)) {
			return option.isActive(itemId);
		}
		return false;
	}

	@Override
	protected void registerConditionTriggers() {
		super.registerConditionTriggers();
		String n1 = getAllocatalbe().getChannel(ChannelLevel.LEVEL1);
		String n2 = getAllocatalbe().getChannel(ChannelLevel.LEVEL2);
		// Items outside the list can never become effective, so no triggers are added for them.
		if (!portItems.contains(n1 + n2)) {
			return;
		}
		IAllocatableOptionSource optSource =
				getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		IOption useStatusOpt = optSource.getOption("UseStatus");
		IOption pullUpOpt = optSource.getOption("Pullup");

		// If either option is missing, neither one is registered.
		if (Objects.nonNull(useStatusOpt) && Objects.nonNull(pullUpOpt)) {
			registerConditionTrigger(useStatusOpt);
			registerConditionTrigger(pullUpOpt);
		}
	}

}
