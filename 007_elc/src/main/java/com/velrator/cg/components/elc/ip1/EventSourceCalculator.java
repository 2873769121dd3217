/*
 * Reports a SourceConflictIssue when the source event chosen by this selector is also chosen by an
 * enabled sibling. The siblings' Used and SrcEvt options are registered as triggers, so a change
 * to any of them reruns calculateInput, which clears the issue and rescans every sibling.
 */
package com.velrator.cg.components.elc.ip1;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IItem;
import com.velrator.cg.components.codegenerator.setting.IOption;

public class EventSourceCalculator extends AbstractItemValueCalculator {

	private AbstractELSELR elseler;
	
	public EventSourceCalculator(AbstractELSELR elseler) {
		this.elseler=elseler;
	}
	
	@Override
	protected void registerCalculateTriggers() {
		super.registerCalculateTriggers();
		// The parent's children include this selector itself, so its own options also trigger
		// recalculation.
		for (Allocatable childElseler : elseler.getParent().getChildren()) { 
			IAllocatableOptionSource optionSource = childElseler.getAdapter(IAllocatableOptionSource.class);
			IOption optFunction = optionSource.getOption(IP1Constants.OPTION_USED);
			registerCalculateTrigger(optFunction);
			IOption optSource = optionSource.getOption(IP1Constants.OPTION_EVENT);
			registerCalculateTrigger(optSource);
		}
	}
	
	@Override
	protected void calculateInput() {
		// Cleared first so that a resolved conflict disappears on the next run.
		setIssue(null);
		IAllocatableOptionSource targetOptionSource = elseler.getAdapter(IAllocatableOptionSource.class);
		IOption targetSrcEvt = targetOptionSource.getOption(IP1Constants.OPTION_EVENT);
		IItem targetSelection = targetSrcEvt.getSelection();
		for (Allocatable childElseler : elseler.getParent().getChildren()) { 
			if (childElseler != elseler) {
				IAllocatableOptionSource conflictOptionSource = childElseler.getAdapter(IAllocatableOptionSource.class);
				// Only siblings whose Used option has the enable item active count; this
				// selector's own Used state is not checked.
				if (conflictOptionSource.getOption(IP1Constants.OPTION_USED).isActive(IP1Constants.ITEM_ENABLE)) {					
					IOption conflictSrcEvt = conflictOptionSource.getOption(IP1Constants.OPTION_EVENT);
					if (conflictSrcEvt.isActive(targetSelection.getId())) {
						setIssue(new SourceConflictIssue());
					}
				}
			} 
		}
	}

	/**
	 * Left empty: this calculator yields no register value or actual input.
	 */
	@Override
	protected void calculateRegisterValue() {
	}

	@Override
	protected void calculateActualInput() {
	}

}
