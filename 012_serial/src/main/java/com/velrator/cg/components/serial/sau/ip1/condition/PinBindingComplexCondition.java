/*
 * The parameter "option|item" names an option on the allocatable's own option source and an item
 * name. The condition is effective when that option's current selection has that name. It is
 * re-evaluated whenever that option changes.
 */
package com.velrator.cg.components.serial.sau.ip1.condition;

import com.velrator.cg.components.codegenerator.binding.AbstractComplexCondition;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IItem;

public class PinBindingComplexCondition extends AbstractComplexCondition {
	private String channel;

	private String item;

	@Override
	protected void parseParameter(String parameter) {
		// The brackets make the pipe literal rather than regex alternation. For example, "ch|pinA"
		// gives channel "ch" and item "pinA". Any other field count leaves both fields null.
		String[] params = parameter.split("[|]");
		if (params.length != 2) {
			return;
		}

		this.channel = params[0];
		this.item = params[1];
	}

	@Override
	protected boolean calculateEffectiveInternal() {
		// A malformed parameter therefore always yields false.
		if (channel == null || item == null) {
			return false;
		}
		IAllocatableOptionSource optionSource = getAllocatalbe()
				.getAdapter(IAllocatableOptionSource.class);

		IItem selectedItem = optionSource.getOption(channel).getSelection();

		return item.equals(selectedItem.getName());
	}

	@Override
	protected void registerConditionTriggers() {
		IAllocatableOptionSource optionSource = getAllocatalbe()
				.getAdapter(IAllocatableOptionSource.class);

		registerConditionTrigger(optionSource.getOption(channel));
	}

}
