/*
 * Becomes effective when at least one child of the attached allocatable has a given item active in
 * a given option. The option and item ids come from the subclass through abstract getters. The
 * condition listens for children being added to or removed from the attached allocatable, and for
 * selection changes on each child's option. Each such event recomputes the result over all current
 * children, and subclasses can exclude children through calculateEnable.
 */
package com.velrator.cg.components.codegenerator.setting;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.allocatable.ChildChangedEvent;
import com.velrator.cg.components.codegenerator.allocatable.IChildChangedListener;

public abstract class AbstractAttachToChildrenCondition extends AbstractComplexCondition {

    private String optionId;
    
    private String itemId;
    
    /**
     * Both ids are read once, here. The getters run during the superclass constructor, so their
     * results must not depend on subclass fields, which are not yet initialized at that point.
     */
    public AbstractAttachToChildrenCondition() {
    	optionId = getOption();
    	itemId = getItem();
    }

    protected abstract String getOption();
    
    protected abstract String getItem();

    @Override
    protected boolean calculateEffective() {
        // Returns true at the first enabled child whose option has the item active. For example,
        // with children A disabled, B inactive and C active, the result is true at C. With no
        // children, the result is false.
        for(Allocatable childAllocatable : getAllocatalbe().getChildren()) {
        	if(calculateEnable(childAllocatable)) {
	        	if(calculateEffective(childAllocatable)) {
	        		return true;
	        	}
        	}
        }
        return false;
    }
    
    /**
     * Hook for subclasses to exclude a child from the check; the default includes every child.
     */
    protected boolean calculateEnable(Allocatable childAllocatable) {
    	return true;
    }
    
    protected final boolean calculateEffective(Allocatable childAllocatable) {
        IAllocatableOptionSource optionSource = childAllocatable.getAdapter(IAllocatableOptionSource.class);
        IOption option = optionSource.getOption(optionId);
        // A child whose option source lacks the option id counts as not matching.
        if(option != null) {
	        if(option.isActive(itemId)){
	            return true;
	        }
        }    
        return false;
    }
    
    @Override
    protected void registerConditionTriggers() {
    	// Children present now get the selection listener directly. Children added later get it
    	// through the child-changed listener registered on the allocatable.
    	registerTrigger(getAllocatalbe());
        for(Allocatable childAllocatalbe : getAllocatalbe().getChildren()) {        	
        	registerActiveTrigger(childAllocatalbe);
        }
    }
    
    private void registerTrigger(Allocatable allocatable) {
    	allocatable.addChildListener(new IChildChangedListener() {
        	@Override
        	public void childChanged(ChildChangedEvent event) {
            	// Any event type other than ADDED detaches the listener from that child's option.
            	// The result is then recomputed over all current children.
            	if(event.getType() == ChildChangedEvent.EventType.ADDED) {
            		registerActiveTrigger(event.getChild());
            	} else {
            		unregisterActiveTrigger(event.getChild());
            	}
            	setEffective(calculateEffective());
        	}        	
        });
    }
    
    private void registerActiveTrigger(Allocatable childAllocatable) {
        IAllocatableOptionSource optionSource = childAllocatable.getAdapter(IAllocatableOptionSource.class);
        IOption option = optionSource.getOption(optionId);
        if(option != null) {
        	option.addSelectionListener(optionSelectionListener);
        }
    }
    
    private void unregisterActiveTrigger(Allocatable childAllocatable) {
        IAllocatableOptionSource optionSource = childAllocatable.getAdapter(IAllocatableOptionSource.class);
        IOption option = optionSource.getOption(optionId);
        if(option != null) {
        	option.removeSelectionListener(optionSelectionListener);
        }    	
    }
    
    /**
     * A single instance is shared across all children, so removeSelectionListener can match the
     * instance added earlier.
     */
    private IOptionSelectionListener optionSelectionListener = new IOptionSelectionListener() {
        @Override
        public void selectionChanged(OptionSelectionEvent event) {
            setEffective(calculateEffective());
        }
    };

}
