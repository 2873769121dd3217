package com.velrator.cg.components.codegenerator.binding;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.allocatable.ChildChangedEvent;
import com.velrator.cg.components.codegenerator.allocatable.IChildChangedListener;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.codegenerator.setting.IOptionSelectionListener;
import com.velrator.cg.components.codegenerator.setting.OptionSelectionEvent;

/**
 * Represent a condition which attach to the children or contains target option. 
 * Initialization method acquires the id string of target option and item by parameter.
 **/
public abstract class AbstractAttachToChildrenCondition extends
		AbstractComplexCondition {
	private String optionId;
	private String itemId;
	/**
	 * Construct a <code>AbstractAttachToChildrenCondition</code> object.
	 * The option id and item id are taken from the implement class.
	 */
	public AbstractAttachToChildrenCondition(){
		// These run during construction, before subclass fields are initialised, so getOption and
		// getItem must not depend on subclass instance state.
		optionId = getOption();
		itemId= getItem();
	}
	/**
	 * Get option id.
	 * @return Option id string used by condition.
	 */
	protected abstract String getOption();
	/**
	 * Get item id.
	 * @return item id string used by condition.
	 */
	protected abstract String getItem();
	/**
	 * Calculate the effective of condition according its children.
	 * Return true if any enabled child calculate result is true.
	 * In other situation, return false.
	 * @see com.velrator.cg.components.codegenerator.binding.AbstractComplexCondition#calculateEffective() 
	 */
	protected boolean calculateEffective(){
			// Children with no matching option count as not effective, so an allocatable with no
			// children yields false.
			Allocatable peerAllocatable = getAllocatalbe();
			for(Allocatable childAllocatalbe : peerAllocatable.getChildren()){
				// Subclasses filter children by overriding calculateEnable; a skipped child cannot
				// make the result true.
				if(!calculateEnable(childAllocatalbe)){
					continue;
				}
				if (calculateEffective(childAllocatalbe)) {
					return true;
				}
			}
			return false;
	}
	/**
	 * Calculate the enable of a children.
	 * @param childAllocatable
	 * @return return false if children disable.In other situation, return true.
	 */
	protected boolean calculateEnable(Allocatable childAllocatable){
		return true;
	}
	/**
	 * Calculate the effective of a children.
	 * @param childAllocatable
	 * @return true if the children contains the target option and the target item
	 * 		of that option is active. In other situation, return false.
	 */
	protected final boolean calculateEffective(Allocatable childAllocatable){
		// Every child is expected to adapt to IAllocatableOptionSource; a null adapter here would
		// throw.
		IAllocatableOptionSource optionSource = childAllocatable.getAdapter(IAllocatableOptionSource.class);
		IOption childOption = optionSource.getOption(optionId);
		// A child lacking the option counts as inactive rather than failing.
		if((childOption!=null)&&(childOption.isActive(itemId))){
			return true; 
		}
		else{
			return false;
		}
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
	 * Register triggers for children add/remove and children option changes. 
	 * @see com.velrator.cg.components.codegenerator.binding.AbstractCondition#registerConditionTriggers()
	 */
	@Override
	protected void registerConditionTriggers(){
		// Watches for children being added or removed so that option listeners follow the current
		// child set.
		registerTrigger(getAllocatalbe());
		// Only children present at attach time are covered here; later ones are picked up by the
		// child listener.
		for(Allocatable childAllocatalbe : getAllocatalbe().getChildren()){
			registerActiveTrigger(childAllocatalbe);
		}
	}
	/**
	 * Register trigger to children add/remove changes.
	 * @param allocatable
	 */
	private void registerTrigger(Allocatable allocatable){
		allocatable.addChildListener(new IChildChangedListener(){
			public void childChanged(ChildChangedEvent event){
				// Every event type other than ADDED is treated as a removal.
				if(event.getType()==ChildChangedEvent.EventType.ADDED){
					registerActiveTrigger(event.getChild());
				}
				else{
					unregisterActiveTrigger(event.getChild());
				}
				// Recomputed after the listener change so the result reflects the new child set.
				setEffective(calculateEffective());
			}
		});
	}
	/**
	 * Register trigger to children option's active changes.
	 * @param childAllocatable
	 */
	private void registerActiveTrigger(Allocatable childAllocatable){
		// Must resolve the same option as unregisterActiveTrigger, so the identical shared
		// listener can later be removed.
		IAllocatableOptionSource optionSource = childAllocatable.getAdapter(IAllocatableOptionSource.class);
		IOption childOption = optionSource.getOption(optionId);
		if(childOption!=null){
			childOption.addSelectionListener(optionSelectionListener);
		}
	}
	/**
	 * Unregister trigger to children option's active changes.
	 * @param childAllocatable
	 */
	private void unregisterActiveTrigger(Allocatable childAllocatable){
		IAllocatableOptionSource optionSource = childAllocatable.getAdapter(IAllocatableOptionSource.class);
		IOption childOption = optionSource.getOption(optionId);
		if(childOption!=null){
			childOption.removeSelectionListener(optionSelectionListener);
		}
	}
	/**
	 * One shared instance lets removeSelectionListener match what addSelectionListener registered.
	 */
	private IOptionSelectionListener optionSelectionListener = new IOptionSelectionListener(){
		public void selectionChanged(OptionSelectionEvent event) {
			setEffective(calculateEffective());
		}
	};	
}
