/*
 * Evaluates a condition on a sibling of the allocatable it is given. The parameter holds the
 * sibling's id, and attachTo resolves that id through the shared parent before the normal attach
 * runs. The first unmasked sub-condition supplies the effective value and both operations.
 */
package com.velrator.cg.components.codegenerator.setting;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;

public abstract class AbstractAttachToBrotherCondition extends AbstractComplexCondition {

	private String brotherId;
	
	@Override
	protected void parseParameter(String parameter) {
		brotherId = parameter;
	}
	
	@Override
	protected boolean calculateEffective() {
        // Only the first unmasked child counts; with none unmasked, the result is false.
        for(ICondition queryCondition : getChildren()) {
            if(!queryCondition.getMasked()) {
                return queryCondition.getEffective();
            }
        }
        return false;
	}
	
	@Override
	public IFalseOperation getFalseOperation() {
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
		// With no parent, or no sibling of that id, the base attach is skipped, so no trigger is
		// registered and effective keeps its default.
		if(allocatable.getParent() != null) {
			Allocatable brother = allocatable.getParent().getChild(brotherId);
			if(brother != null) {
				super.attachTo(brother);
			}
		}
	}

}
