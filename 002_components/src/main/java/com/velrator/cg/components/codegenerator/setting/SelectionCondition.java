/*
 * Tests whether one option has one particular item active, and offers operations to select that
 * item or select another. calculateMasked looks up the option and item by id and caches both; the
 * effectiveness check, trigger registration and the operations all read these cached fields, so
 * masking must be calculated first. The condition is masked when either the option or the item is
 * missing. Its binding form is a binding SelectionCondition with the same ids.
 */
package com.velrator.cg.components.codegenerator.setting;

import com.velrator.cg.components.codegenerator.binding.IBindingConditionConvertor;

public final class SelectionCondition extends AbstractCondition {

	private String optionId;
	private String vlaueId;
	private IOption option;
	private IItem item;
	
	public SelectionCondition(String optionId, String vlaueId) {
		this.optionId = optionId;
		this.vlaueId = vlaueId;
	}

	@Override
	public boolean calculateEffective() {
		// Only a root condition checks the enable flag; below that, effectiveness is whatever the
		// option reports for vlaueId.
		if (getParent() == null) {
			if (!getAllocatalbe().getEnable()) {
				return false;
			}
		} 
		return option.isActive(vlaueId);
	}
	
	@Override
	public IFalseOperation getFalseOperation() {
		if (!getEffective()) {
			return null;
		}
		
		return new FalseOperation();
	}
	
	@Override
	public ITrueOperation getTrueOperation() {
		if (getEffective()) {
			return null;
		}
		
		return new TrueOperation();
	}

	@Override
	protected boolean calculateMasked() {
		IAllocatableOptionSource options = getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		option = options.getOption(optionId);
		if (option == null) {
			return true;
		}
		
		// The item is cached so the operations can report its name and compare against it.
		this.item = option.getItem(vlaueId);
		if (item == null) {
			return true;
		}
		
		return false;
	}

	@Override
	protected void registerConditionTriggers() {	
		registerSelectionTrigger(option);
	}
	
	private class FalseOperation implements IFalseOperation {
		
		@Override
		public String getOptionName() {
			return option.getName();
		}
		
		@Override
		public String getSelectionName() {
			return item.getName();
		}
		
		@Override
		public void run() {
			// Calls setSelection for each enabled item other than the target, in getItems order.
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
			
			// Compared with equals against the cached item, not by id.
			if (otherItem.equals(item)) {
				return false;
			}
			
			return true;
		}
	}
	
	private class TrueOperation implements ITrueOperation {
		
		@Override
		public String getOptionName() {
			return option.getName();
		}
		
		@Override
		public String getSelectionName() {
			return item.getName();
		}
		
		@Override
		public void run() {
			// Selects the cached item by id without checking whether it is enabled.
			String itemId = item.getId();
			option.setSelection(itemId);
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
			return new com.velrator.cg.components.codegenerator.binding.SelectionCondition(optionId, vlaueId);
		}
	}
}
