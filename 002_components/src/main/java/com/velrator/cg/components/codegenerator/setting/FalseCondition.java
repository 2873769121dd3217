/*
 * Condition whose effective state is fixed at false. It converts into the binding layer's
 * FalseCondition.
 */
package com.velrator.cg.components.codegenerator.setting;

import com.velrator.cg.components.codegenerator.binding.IBindingConditionConvertor;

public final class FalseCondition extends AbstractCondition {

	protected boolean calculateEffective() {
		return false;
	}

	/**
	 * Any adapter type other than IBindingConditionConvertor is left to the superclass.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public <T> T getAdapter(Class<T> adapter) {
		if (adapter == IBindingConditionConvertor.class) {
			return (T) new BindingConditionConvertor();
		}
		return super.getAdapter(adapter);
	}

	private class BindingConditionConvertor
			implements
				IBindingConditionConvertor {

		/**
		 * Makes a new binding FalseCondition on each call and never returns null, so an
		 * AndCondition parent always keeps it as a child.
		 */
		public com.velrator.cg.components.codegenerator.binding.ICondition convertToBindingCondition() {
			return new com.velrator.cg.components.codegenerator.binding.FalseCondition();
		}
	}

}
