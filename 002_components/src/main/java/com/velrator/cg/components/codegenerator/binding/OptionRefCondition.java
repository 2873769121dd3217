/*
 * Makes a condition follow the binding condition of a referenced option. On attach, the option is
 * looked up by id through the allocatable's option source, and its setting condition is converted
 * into a binding condition that becomes this condition's child. With a value id, that child is
 * instead an AND of the converted condition and a selection of that value. Effective and masked
 * states are then read from that first child.
 */
package com.velrator.cg.components.codegenerator.binding;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IItem;
import com.velrator.cg.components.codegenerator.setting.IOption;

import java.util.Iterator;

public final class OptionRefCondition extends AbstractCondition {

	private String	optionId;
	private String	valueId;

	public OptionRefCondition(String optionId) {
		this(optionId, null);
	}

	public OptionRefCondition(String optionId, String vlaueId) {
		this.optionId = optionId;
		this.valueId = vlaueId;
	}

	/**
	 * The child is added before the superclass attach, so it is already in place when that attach
	 * runs.
	 */
	@Override
	public void attachTo(Allocatable allocatable) {
		convertCondition(allocatable);
		super.attachTo(allocatable);
	}

	private void convertCondition(Allocatable allocatable) {
		IAllocatableOptionSource optionSource = allocatable.getAdapter(IAllocatableOptionSource.class);
		IOption option = optionSource.getOption(optionId);
		// Each lookup step that yields null stops the conversion and leaves no children, so the
		// condition is then not effective and counts as masked.
		if (option == null) {
			return;
		}
		com.velrator.cg.components.codegenerator.setting.ICondition optionCondition = option
				.getAdapter(com.velrator.cg.components.codegenerator.setting.ICondition.class);
		if (optionCondition == null) {
			return;}
		IBindingConditionConvertor convertor = optionCondition
				.getAdapter(IBindingConditionConvertor.class);
		if (convertor == null) {
			return;}
		ICondition referencedCondition =  convertor.convertToBindingCondition();
		if (referencedCondition == null) {
			return;}
		if (valueId == null) {
			this.addChild(referencedCondition);
		} else {
			// An unknown value id also leaves no child.
			IItem item =  option.getItem(valueId);
		    if (item == null) {
				return;
		    }
		    AndCondition condition = new AndCondition();
		    condition.addChild(referencedCondition);
		    condition.addChild(new SelectionCondition(optionId, valueId));
		    this.addChild(condition);
		}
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
		for (Iterator<ICondition> iterator = getChildren().iterator(); iterator.hasNext();) {
			ICondition childCondition = iterator.next();
			return childCondition.getEffective();
		}
		return false;
	}

	@Override
	protected boolean calculateMasked() {
		// Masked follows the first child; with no child the condition counts as masked.
		for (Iterator<ICondition> iterator = getChildren().iterator(); iterator.hasNext();) {
			ICondition childCondition = iterator.next();
			return childCondition.getMasked();
		}
		return true;
	}

}
