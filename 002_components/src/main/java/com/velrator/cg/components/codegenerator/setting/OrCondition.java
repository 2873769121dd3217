/*
 * Combines several setting conditions with a logical or: it is effective when at least one
 * unmasked child is effective. The constructors add children as option/value pairs. The operation
 * getters hand out the first child operation available, in child order. getAdapter exposes a
 * convertor that rebuilds the same or-tree out of binding conditions. Parent, children, masking
 * and cached effectiveness come from AbstractCondition.
 */
package com.velrator.cg.components.codegenerator.setting;

import com.velrator.cg.components.codegenerator.binding.IBindingConditionConvertor;

public final class OrCondition extends AbstractCondition {

	public OrCondition() {
		;
	}
	
	public OrCondition(String optionId1, String vlaueId1, String optionId2, String vlaueId2) {
		this(optionId1, vlaueId1, optionId2, vlaueId2, null, null);
	}
	
	/**
	 * The third pair is optional: a null optionId3 leaves two children, which is how the
	 * four-argument constructor delegates here.
	 */
	public OrCondition(String optionId1, String vlaueId1, String optionId2, String vlaueId2, String optionId3, String vlaueId3) {
		addChild(optionId1, vlaueId1);
		addChild(optionId2, vlaueId2);
		
		if (optionId3 != null) { 
			addChild(optionId3, vlaueId3);
		}
	}
	
	@Override
	public boolean calculateEffective() {
		// Only a root condition checks the allocatable's enable flag, and a disabled root is never
		// effective whatever its children report; child conditions skip this check.
		if (getParent() == null) {
			if (!getAllocatalbe().getEnable()) {
				return false;
			}
		} 
			
		for (ICondition subCondition : getChildren()) {
			// Masked children are ignored, so an or with no children, or with only masked
			// children, evaluates to false.
			if (!subCondition.getMasked() && subCondition.getEffective()) {
					return true;
			}
		}
		return false;
	}

	
	@Override
	public IFalseOperation getFalseOperation() {
		// Offered only while this or is effective; the result is the first non-null operation from
		// an unmasked child in child order, or null if none supplies one.
		if (!getEffective()) {
			return null;
		}
		
		for (ICondition subCondition : getChildren()) {
			if (subCondition.getMasked()) {
				continue;
			}
			
			IFalseOperation falseOperation = subCondition.getFalseOperation();
			if (falseOperation != null) {
				return falseOperation;
			}
		}
		
		return null;
	}
	
	@Override
	public ITrueOperation getTrueOperation() {
		// Mirror of the false case: only looked for while the or is not effective, again taking
		// the first unmasked child that supplies one.
		if (getEffective()) {
			return null;
		}
		
		for (ICondition subCondition : getChildren()) {
			if (subCondition.getMasked()) {
				continue;
			}
			
			ITrueOperation trueOperation = subCondition.getTrueOperation();
			if (trueOperation != null) {
				return trueOperation;
			}
		}
		
		return null;
	}

	@Override
	@SuppressWarnings("unchecked")
	public <T> T getAdapter(Class<T> adapter) {
		// Each request builds a new convertor; any other adapter type falls through to
		// AbstractCondition.
		if (adapter == IBindingConditionConvertor.class) {
			return (T) new BindingConditionConvertor();
		}
		return super.getAdapter(adapter);
	}
	
	private class BindingConditionConvertor implements IBindingConditionConvertor  {
		
		public com.velrator.cg.components.codegenerator.binding.ICondition convertToBindingCondition() {
			com.velrator.cg.components.codegenerator.binding.OrCondition bindingOrCondition = 
								new com.velrator.cg.components.codegenerator.binding.OrCondition();
			
			// Every child is converted whether masked or not; children without a convertor, or
			// whose conversion returns null, are left out, so the result may have fewer children
			// or none.
			for (ICondition settingCondition : getChildren()) {
				IBindingConditionConvertor convertor = settingCondition.getAdapter(IBindingConditionConvertor.class);
				if (convertor != null) {
					com.velrator.cg.components.codegenerator.binding.ICondition subBindingCondition = 
						convertor.convertToBindingCondition();
					
					if (subBindingCondition != null) {
						bindingOrCondition.addChild(subBindingCondition);  
					}
				}
			}
			
			return bindingOrCondition;
		}
	}
}
