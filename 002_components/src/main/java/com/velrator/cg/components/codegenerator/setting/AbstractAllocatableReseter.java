/*
 * Restores an allocatable tree to its default option choices. reset walks the tree depth-first,
 * starting from the allocatable given at construction. For each option supplied by an
 * allocatable's option-source adapter, it selects the default item and, when that item is dynamic,
 * also restores its default input.
 */
package com.velrator.cg.components.codegenerator.setting;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.serialize.IAllocatableReseter;

public abstract class AbstractAllocatableReseter implements IAllocatableReseter {

	private Allocatable allocatable;
	
	public AbstractAllocatableReseter(Allocatable allocatable) {
		this.allocatable = allocatable;
	}

	@Override
	public void reset() {
		resetAllocatable(allocatable);
	}
	
	/**
	 * A parent's options are reset before its children's. A node without an option-source adapter
	 * is skipped, but its children are still visited.
	 */
	protected void resetAllocatable(Allocatable allocatable) {
		IAllocatableOptionSource optionSource = allocatable.getAdapter(IAllocatableOptionSource.class);
		if(optionSource != null) {
			for(IOption option : optionSource.getOptions()) {
				resetOption(option);
			}
		}
		
		for(Allocatable childAllocatable : allocatable.getChildren()) {
			resetAllocatable(childAllocatable);
		}
	}
	
	protected void resetOption(IOption option) {
        IItem item = option.getDefaultSelection();
        if(item != null) {
	        option.setSelection(item.getId());
	        if(item instanceof IDynamicItem) {
	        	IDynamicItem dynamicItem = (IDynamicItem) item;
	        	dynamicItem.setInput(dynamicItem.getDefaultInput());
	        }    	
        } else {
    		System.out.print("Option default selection is invalid: " + option.getName());	        	
        }
	}

}
