package com.velrator.cg.components.codegenerator.binding;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;

/**
 * Represent a condition which attach to the children defined by parameter. 
 * Initialization method acquires the  children's id string by parameter.
 **/
public abstract class AbstractAttachToChildCondition extends 
		AbstractComplexCondition {
	/**
	 * Stays null until parseParameter runs, so initialize must be called before attachTo or the
	 * child lookup uses a null id.
	 */
	private String childId;
	
	/**
	 * Parse the parameter to get the children's id.
	 * @see com.velrator.cg.components.codegenerator.binding.ICondition#initialize(java.lang.String) 
	 */
	@Override
	protected void parseParameter(String parameter) {
		this.childId = parameter;
	}
	/**
	 * Calculate the effective of condition according its children.
	 * Return the effective of the first child which is not masked.
	 * If all children are masked, return false.
	 * @see com.velrator.cg.components.codegenerator.binding.AbstractComplexCondition#calculateEffective() 
	 */
	protected boolean calculateEffective(){
		// Children are visited in insertion order, so the first unmasked child alone decides the
		// result and later children are ignored.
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
	 * Attach to the child defined by parameter.
	 * If the child is not existed, quit the attach procedure.
	 * @see com.velrator.cg.components.codegenerator.binding.AbstractCondition#attachTo(Allocatable) 
	 */
	@Override
	public void attachTo(Allocatable allocatable) {
		// The condition binds to the named child, not to the allocatable it was handed; its sub
		// conditions and triggers all see that child.
		Allocatable condChildAllocatable = allocatable.getChild(this.childId);
		if(condChildAllocatable == null){
			// With no such child the condition stays unattached: no allocatable, no triggers, and
			// effective keeps its default of false.
			return;
		}
		super.attachTo(condChildAllocatable);
	}
}
