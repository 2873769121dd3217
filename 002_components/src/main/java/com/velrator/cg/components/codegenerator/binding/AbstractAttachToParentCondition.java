package com.velrator.cg.components.codegenerator.binding;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;

/**
 * Represent a condition which attach to the parent. 
 * Parent means the parent of the allocatable the condition is attached to.
 **/
public abstract class AbstractAttachToParentCondition extends AbstractComplexCondition {
	
	/**
	 * Calculate the effective of condition according its children.
	 * Return the effective of the first child which is not masked.
	 * If all children are masked, return false.
	 * @see com.velrator.cg.components.codegenerator.binding.AbstractComplexCondition#calculateEffective() 
	 */
	protected boolean calculateEffective(){
		// The first unmasked child alone decides the result; if every child is masked or there are
		// none, the result is false.
		for(ICondition subCondition : getChildren()){
			if(subCondition.getMasked()){
				continue;
			}
			return subCondition.getEffective();
		}
		return false;
	}
	/**
	 * Method for condition effective calculation, not used by this condition.
	 * @return always false.
	 * @see com.velrator.cg.components.codegenerator.binding.AbstractComplexCondition#calculateEffectiveInternal()
	 */
	@Override
	protected boolean calculateEffectiveInternal() {
		return false;
	}
	/**
	 * Attach to the parent.
	 * If the parent is not existed, quit the attach procedure.
	 * @see com.velrator.cg.components.codegenerator.binding.AbstractCondition#attachTo(Allocatable) 
	 */
	@Override
	public void attachTo(Allocatable allocatable){
		// The condition binds to the parent, so its sub conditions and triggers observe the
		// parent, not the given allocatable.
		Allocatable parentAllocatable = allocatable.getParent();
		if(parentAllocatable == null){
			// A root allocatable has no parent, so the condition stays unattached and effective
			// remains false.
			return;
		}
		super.attachTo(parentAllocatable);
	}
}
