/*
 * Evaluates a condition on a direct child of the allocatable it is given. The parameter holds the
 * child's id, and attachTo resolves it with getChild and attaches there. The effective value and
 * both operations come from the first unmasked sub-condition.
 */
package com.velrator.cg.components.codegenerator.setting;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;

public abstract class AbstractAttachToChildCondition extends AbstractComplexCondition {

    private String childId;
    
    @Override
    protected void parseParameter(String parameter) {
        childId = parameter;
    }
    
    @Override
    protected boolean calculateEffective() {
        // Children are checked in insertion order; for example, masked, then unmasked-true, then
        // unmasked-false gives true. If no child is unmasked, the result is false.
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
        // An unknown child id leaves the condition unattached, with no triggers registered.
        Allocatable child = allocatable.getChild(childId);
        if(child != null) {
            super.attachTo(child);
        }
    }

}
