/*
 * Condition that is effective except when it is a root attached to a disabled allocatable; its
 * binding form is a binding TrueCondition, obtained through getAdapter.
 */
package com.velrator.cg.components.codegenerator.setting;

import com.velrator.cg.components.codegenerator.binding.IBindingConditionConvertor;

public final class TrueCondition extends AbstractCondition {

	@Override
	protected boolean calculateEffective() {
		// Only a root checks the enable flag; as a child this returns true unconditionally.
		if (getParent() == null) {
			if (!getAllocatalbe().getEnable()) {
				return false;
			}
		} 
		return true;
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
		
		public com.velrator.cg.components.codegenerator.binding.ICondition convertToBindingCondition() {
			return new com.velrator.cg.components.codegenerator.binding.TrueCondition();
		}
	}
}
