/*
 * Holds when the allocatable has a MeasurementSelect option and its level-1 channel equals the
 * parameter channel.
 */
package com.velrator.cg.components.timer.tau.ip1.tag.condition;

import com.velrator.cg.components.codegenerator.allocatable.ChannelLevel;
import com.velrator.cg.components.codegenerator.binding.AbstractComplexCondition;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;

/**
 * InputSourceUsedCondition.
 */
public class InputSourceUsedCondition extends AbstractComplexCondition {

	/**
	 * Channel number as text from the parameter, compared as a string.
	 */
	String channel;

	@Override
	protected void parseParameter(String parameter) {
		this.channel = parameter;
	}

	@Override
	protected boolean calculateEffective() {
		IAllocatableOptionSource source = this.getAllocatalbe()
				.getAdapter(IAllocatableOptionSource.class);
		IOption measurementSelect = source.getOption("MeasurementSelect");
		// Only whether the option exists is checked, not what is selected in it.
		if (measurementSelect != null) {
			if (channel.equals(this.getAllocatalbe().getChannel(ChannelLevel.LEVEL1))) {
				return true;
			}
		}
		return false;
	}

}
