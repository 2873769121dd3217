/*
 * Effective when a given value of an option is active. The masked check looks the option up by id
 * and caches it in a field that both the effective check and trigger registration use, so the
 * masked check must run before either of them.
 */
package com.velrator.cg.components.codegenerator.binding;

import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IItem;
import com.velrator.cg.components.codegenerator.setting.IOption;

public final class SelectionCondition extends AbstractCondition {

	private String optionId;

	private String vlaueId;

	private IOption option;

	public SelectionCondition(String optionId, String vlaueId) {
		this.optionId = optionId;
		this.vlaueId = vlaueId;
	}

	@Override
	public boolean calculateEffective() {
		if (getParent() == null) {
			if (!getAllocatalbe().getInuse()) {
				return false;
			}
			if (!getAllocatalbe().getEnable()) {
				return false;
			}
		}
		return option.isActive(vlaueId);
	}

	@Override
	protected boolean calculateMasked() {
		IAllocatableOptionSource options = getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		option = options.getOption(optionId);
		// Masked when either the option or the value's item cannot be found.
		if (option == null) {
			return true;
		}
		IItem item = option.getItem(vlaueId);
		if (item == null) {
			return true;}
		return false;
	}

	@Override
	protected void registerConditionTriggers() {
		registerConditionTrigger(option);
	}

}
