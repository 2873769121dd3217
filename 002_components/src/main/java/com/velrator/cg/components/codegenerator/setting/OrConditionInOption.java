/*
 * Tests whether one option's current selection is any of a list of value ids, and offers
 * operations that move the selection into or out of that list. calculateMasked has to run first,
 * since it looks the option up through the allocatable's IAllocatableOptionSource and stores it in
 * the option field that calculateEffective, registerConditionTriggers and both operations read.
 * The condition is masked when the option is missing or holds none of the listed values. Its
 * binding form is an or with one selection pair per value id.
 */
package com.velrator.cg.components.codegenerator.setting;

import com.velrator.cg.components.codegenerator.binding.IBindingConditionConvertor;

import java.util.ArrayList;
import java.util.Collection;

public final class OrConditionInOption extends AbstractCondition {
	
	private String optionId;
	private Collection<String> valueIds;
	private IOption option;
	
	/**
	 * Null value ids are skipped, so callers fill only as many slots as they need; for example
	 * ("opt", "a", "b", null, null, null) keeps two ids.
	 */
	public OrConditionInOption(String optionId, String valueId1, String valueId2, String valueId3, String valueId4, String valueId5) {
		this.optionId = optionId;
		valueIds = new ArrayList<String>();
		
		setOptionId(optionId);
		addValueId(valueId1);
		addValueId(valueId2);
		addValueId(valueId3);
		addValueId(valueId4);
		addValueId(valueId5);	
	}
		
	public OrConditionInOption(String optionId, Collection<String> valueIds) {
		this.optionId = optionId;
		this.valueIds = new ArrayList<String>();
		setOptionId(optionId);
		addValueIds(valueIds);
	}
	
	protected void setOptionId(String optionId) {
		this.optionId = optionId;
	}

	protected void addValueId(String valueId) {
		if (valueId != null) {
			valueIds.add(valueId);
		}
	}
	
	/**
	 * Unlike addValueId, this copies the whole collection without filtering out nulls or
	 * duplicates.
	 */
	protected void addValueIds(Collection<String> valueIds) {
		this.valueIds.addAll(valueIds);
	}
	
	@Override
	public boolean calculateEffective() {
		if (getParent() == null) {
			if (!getAllocatalbe().getEnable()) {
				return false;
			}
		} 
		
		// Compares the id of the option's current selection against the list; with ids a and b and
		// selection b the result is true, with selection c it is false.
		String activeItem = option.getSelection().getId();
		return valueIds.contains(activeItem);
	}

	@Override
	protected void registerConditionTriggers() {	
		registerSelectionTrigger(option);
	}
	
	@Override
	protected boolean calculateMasked() {
		// Besides deciding masking, this caches the option for later calls, so masking must be
		// calculated before effectiveness, triggers or operations are used.
		IAllocatableOptionSource options = getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		option = options.getOption(optionId);
		if (option == null) {
			return true;
		}
		
		// One listed value present in the option is enough to unmask; for ids a and x where the
		// option only has a, the condition is unmasked.
		for (String valueId : valueIds) {
			if (option.containsItem(valueId)) {
				return false;
			}
		}
			
		return true;
	}

	@Override
	public IFalseOperation getFalseOperation() {
		if (!getEffective()) {
			return null;
		}
		
		return new FalseOperation();
	}
	
	/**
	 * Moves the selection off the listed values; created only while the condition is effective.
	 */
	private class FalseOperation implements IFalseOperation {
		
		@Override
		public String getOptionName() {
			return option.getName();
		}
		
		@Override
		public String getSelectionName() {
			return option.getSelection().getName();
		}
		
		/**
		 * Calls setSelection for each enabled item whose id is not listed, in getItems order, so
		 * with several candidates later items are selected after earlier ones.
		 */
		public void run() {
			for (IItem otherItem : option.getItems()) {
				if (canSelected(otherItem)) {
					option.setSelection(otherItem.getId());
				}
			}
		}
		
		private boolean canSelected(IItem otherItem) {
			if (!otherItem.getEnabled()) {
				return false;
			}
			
			if (valueIds.contains(otherItem.getId())) {
				return false;
			}
			
			return true;
		}
	}
	
	@Override
	public ITrueOperation getTrueOperation() {
		if (getEffective()) {
			return null;
		}
		return new TrueOperation();
	}
	
	private class TrueOperation implements ITrueOperation {
		
		@Override
		public String getOptionName() {
			return option.getName();
		}
		
		@Override
		public String getSelectionName() {
			return option.getSelection().getName();
		}
		
		public void run() {
			// Calls setSelection for each item whose id is listed, in getItems order; unlike the
			// false operation, enabled state is not checked here.
			for (IItem activeItem : option.getItems()) {
				if (valueIds.contains(activeItem.getId())) {
					option.setSelection(activeItem.getId());
				}
			}
		}
	}

	@Override
	@SuppressWarnings("unchecked")
	public <T> T getAdapter(Class<T> adapter) {
		if (adapter == IBindingConditionConvertor.class) {
			return (T) new BindingConditionConvertor();
		}
		return super.getAdapter(adapter);
	}
	
	private class BindingConditionConvertor implements IBindingConditionConvertor  {
		
		@Override
		public com.velrator.cg.components.codegenerator.binding.ICondition convertToBindingCondition() {
			com.velrator.cg.components.codegenerator.binding.OrCondition bindingOrCondition = 
				new com.velrator.cg.components.codegenerator.binding.OrCondition();
			
			// Every child shares this option id, one child per value id; an empty list yields an
			// or with no children.
			for (String valueId : valueIds) {
				bindingOrCondition.addChild(optionId, valueId);
			}
				
			return bindingOrCondition;
		}
	}
}
