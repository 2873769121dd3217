/*
 * Evaluates a condition on the parent of the allocatable it is given. The effective value and both
 * true/false operations come from the first unmasked sub-condition.
 */
package com.velrator.cg.components.codegenerator.setting;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;

public abstract class AbstractAttachToParentCondition extends AbstractComplexCondition {

	@Override
	protected boolean calculateEffective() {
        // Only the first unmasked child counts; if none is unmasked, the result is false.
        for(ICondition queryCondition : getChildren()) {
            if(!queryCondition.getMasked()) {
                return queryCondition.getEffective();
            }
        }
        return false;
	}
	
	@Override
	public IFalseOperation getFalseOperation() {
		// The false operation is offered only while effective, and the true operation only while
		// not effective.
		if(!getEffective()) {
			return null;
		} else {
			for(ICondition queryCondition : getChildren()) {
				if(!queryCondition.getMasked()) {
					return queryCondition.getFalseOperation();
				}
			}
			return null;
		}
	}

	@Override
	public ITrueOperation getTrueOperation() {
		if(getEffective()) {
			return null;
		} else {
			for(ICondition queryCondition : getChildren()) {
				if(!queryCondition.getMasked()) {
					return queryCondition.getTrueOperation();
				}
			}
			return null;
		}
	}

	@Override
	public void attachTo(Allocatable allocatable) {
		// At a root allocatable, the base attach is skipped, so no triggers are registered.
		Allocatable parent = allocatable.getParent();
		if(parent != null) {
			super.attachTo(parent);
		}
	}

}
