/*
 * Keeps an interrupt's priority level in step with a selectable option of the binding's
 * allocatable. On attach it looks up the option named by priorityId, seeds the level from the
 * selected item through a convertor, and listens for selection changes. While attached,
 * setPriority writes the level back to the option. The default convertor maps item ids of the form
 * "Level<n>" to n and back.
 */
package com.velrator.cg.components.codegenerator.interrupt;

import com.velrator.cg.components.SWUtility;
import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IItem;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.codegenerator.setting.IOptionSelectionListener;
import com.velrator.cg.components.codegenerator.setting.OptionSelectionEvent;
import com.velrator.cg.core.service.interrupt.AbstractInterruptPriority;
import com.velrator.cg.core.service.interrupt.IInterruptBinding;

public class InterruptPriority extends AbstractInterruptPriority {
	
	private String priorityId;
	private IOption option;
	private IPriorityConvertor convertor;
	
	public InterruptPriority(String priorityId) {
		this.priorityId = priorityId;
		this.convertor = new DefaultPriorityConvertor();
	}

	public void attachTo(IInterruptBinding binding) {
		super.attachTo(binding);
		
		Allocatable allocatable = binding.getAdapter(Allocatable.class);
		
		IAllocatableOptionSource options = allocatable.getAdapter(IAllocatableOptionSource.class);
		// With no option source, or no option under this id, initPriority is not called and no
		// link is made. setPriority then only updates the superclass.
		if(options == null){ return; }
		
		this.option = options.getOption(this.priorityId);
		if(this.option == null){ return; }
		
		this.initPriority(this.convertor.getLevel(this.option));
		this.option.addSelectionListener(selectionListener);
	}

	/**
	 * option is cleared after the listener is removed, so a later setPriority writes nothing back
	 * to an option.
	 */
	public void detachFrom(IInterruptBinding binding) {
		super.detachFrom(binding);
		
		if(this.option != null){
			this.option.removeSelectionListener(selectionListener);
		}
		this.option = null;
	}

	public void setPriorityId(String priorityId) {
		this.priorityId = priorityId;
	}

	public void setConvertor(IPriorityConvertor convertor) {
		this.convertor = convertor;
	}

	private IOptionSelectionListener selectionListener = new IOptionSelectionListener(){
		public void selectionChanged(OptionSelectionEvent event) {
			try {
				// Exceptions from a custom convertor or from changePriority are logged and
				// dropped. The default convertor returns 0 on failure instead of throwing.
				changePriority(convertor.getLevel(option));
			}
			catch (Exception e) {
				SWUtility.logException("Fail to change interrupt pripority",e);
			}
		}		
	};
		
	/**
	 * The base level is updated first and then mirrored into the option while attached; for
	 * example, level 3 selects item Level3.
	 */
	public void setPriority(int level){
		super.setPriority(level);
		if(this.option != null){
			this.convertor.setLevel(this.option, level);
		}
	}

	public interface IPriorityConvertor {
		int getLevel(IOption option);
		void setLevel(IOption option, int level);
	}
	
	private class DefaultPriorityConvertor implements IPriorityConvertor {
		// Item ids have the form "Level<n>"
		public int getLevel(IOption option) {
			int level = 0;
			
			try {
				IItem item = option.getSelection();
				// substring(5) skips the five characters of "Level", so "Level7" parses to 7. A
				// missing selection, a shorter id or a non-numeric tail is logged and yields 0.
				level = Integer.parseInt(item.getId().substring(5));
			}
			catch (Exception e) {
				SWUtility.logException("Fail convert pripority level form item id",e);
			}
			
			return level;
		}
		
		public void setLevel(IOption option, int level){
			option.setSelection("Level" + level);
		}
	}
}
