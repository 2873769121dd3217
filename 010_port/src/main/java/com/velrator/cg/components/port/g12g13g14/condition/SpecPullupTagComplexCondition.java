/*
 * Decides whether a special pull-up tag applies to a port named in the condition's comma-separated
 * parameter. parseParameter must run first, since calculateEffective and registerConditionTriggers
 * both read portItems and throw NullPointerException without it. Ports not in the list are never
 * effective and register no triggers.
 */
package com.velrator.cg.components.port.g12g13g14.condition;

import com.velrator.cg.components.codegenerator.allocatable.ChannelLevel;
import com.velrator.cg.components.codegenerator.binding.AbstractComplexCondition;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.port.g12g13g14.G121314Utility;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public class SpecPullupTagComplexCondition extends AbstractComplexCondition{
	
	/**
	 * Port keys made of LEVEL1 plus LEVEL2 channel text, such as "40". They are compared exactly,
	 * so spaces around commas stay part of an entry.
	 */
	private List<String> portItems;

	@Override
	protected void parseParameter(String parameter) {
		this.portItems = Arrays.asList((parameter.split(","))); 
	}

	/**
	 * For a listed port, true comes from two cases. The first is a device where isG12pin2024p125
	 * holds, pull-up is off and getResetPinUsed is false. The second is port "40" with pull-up off
	 * and status not Out. Everything else gives false.
	 */
	@Override
	protected boolean calculateEffective() {
		IAllocatableOptionSource optSource = getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		boolean isOut = isActive(optSource,"UseStatus","Out");
		boolean isPullUpEnabled = isActive(optSource,"Pullup","PullupUse");
		String n1 = getAllocatalbe().getChannel(ChannelLevel.LEVEL1);
		String n2 = getAllocatalbe().getChannel(ChannelLevel.LEVEL2);
		
		if(!portItems.contains(n1 + n2)) {
			return false;
		}

		if(G121314Utility.isG12pin2024p125(getAllocatalbe())) {
			if(!isPullUpEnabled && !G121314Utility.getResetPinUsed(getAllocatalbe())) {
				return true;
			}
		}

		if ("40".equals(n1 + n2)) {
			if (!isOut && !isPullUpEnabled) {
				return true;
			}else {
				return false;
			}
		}
		
		return false;
	}

	/**
	 * Compares the option's current selection id with itemId, and gives false when the option is
	 * missing.
	 */
	private boolean isActive(IAllocatableOptionSource optSource , String optionId , String itemId) {
		IOption option = optSource.getOption(optionId);
		if (Objects.nonNull(option)) {
			return  option.getSelection().getId().equals(itemId);
		}else {
			return false;
		}
	}


	@Override
	protected void registerConditionTriggers() {
		super.registerConditionTriggers();
		
		String n1 = getAllocatalbe().getChannel(ChannelLevel.LEVEL1);
		String n2 = getAllocatalbe().getChannel(ChannelLevel.LEVEL2);

		if(!portItems.contains(n1 + n2)) {
			return;
		}
		
		IAllocatableOptionSource optSource = getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		IOption useStatusOpt = optSource.getOption("UseStatus");
		IOption pullUpOpt = optSource.getOption("Pullup");
		// The RESET_pin socket is registered for every listed port; the two options are registered
		// only when both exist.
		registerConditionTrigger(optSource.getInputSocket("RESET_pin"));
		if(Objects.nonNull(useStatusOpt) && Objects.nonNull(pullUpOpt)) {
			registerConditionTrigger(useStatusOpt);
			registerConditionTrigger(pullUpOpt);
		}
	}
}
