package com.velrator.cg.components.codegenerator.binding;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.allocatable.AllocatableEnableEvent;
import com.velrator.cg.components.codegenerator.allocatable.AllocatableInuseEvent;
import com.velrator.cg.components.codegenerator.allocatable.ChildChangedEvent;
import com.velrator.cg.components.codegenerator.allocatable.IAllocatableEnableListener;
import com.velrator.cg.components.codegenerator.allocatable.IAllocatableInuseListener;
import com.velrator.cg.components.codegenerator.allocatable.IChildChangedListener;
import com.velrator.cg.components.codegenerator.iosocket.IInput;
import com.velrator.cg.components.codegenerator.iosocket.IInputEffectiveListener;
import com.velrator.cg.components.codegenerator.iosocket.IInputSocket;
import com.velrator.cg.components.codegenerator.iosocket.IInputSocketInputListener;
import com.velrator.cg.components.codegenerator.iosocket.IInputSocketSelectionListener;
import com.velrator.cg.components.codegenerator.iosocket.IInputValueListener;
import com.velrator.cg.components.codegenerator.iosocket.InputEffectiveChangedEvent;
import com.velrator.cg.components.codegenerator.iosocket.InputSockectInputEvent;
import com.velrator.cg.components.codegenerator.iosocket.InputSockectSelectionEvent;
import com.velrator.cg.components.codegenerator.iosocket.InputValueEvent;
import com.velrator.cg.components.codegenerator.setting.IItem;
import com.velrator.cg.components.codegenerator.setting.IItemInputListener;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.codegenerator.setting.IOptionSelectionListener;
import com.velrator.cg.components.codegenerator.setting.ItemInputEvent;
import com.velrator.cg.components.codegenerator.setting.OptionSelectionEvent;

import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.Set;

/**
 * Represents a base effective judgment.
 * 
 */
abstract class AbstractCondition implements ICondition{
	
	private boolean masked;
	/**
	 * Starts false, so the first setEffective(false) fires no notification.
	 */
	protected boolean effective;
	private ICondition parent;
	private Collection<ICondition> subConditions;
	private Allocatable allocatable;
	private Set<IConditionEffectiveListener> effectiveListeners;
	
	/**
	 * Constuct a <code>AbstractCondition</code> object.
	 */
	public AbstractCondition(){
		// A linked list keeps insertion order, which first-unmasked-child logic in subclasses
		// relies on.
		this.subConditions = new LinkedList<ICondition>();
	}
	/**
	 * Set the parent condition of this condition.
	 * @param parent Parent condition.
	 */
	public void setParent(ICondition parent){
		this.parent = parent;
	}
	protected ICondition getParent(){
		return parent;
	}
	
	/**
	 * Add a child to this.
	 * @param condition The child used to add.
	 */
	public void addChild(ICondition condition){
		subConditions.add(condition);
		// The child learns its parent here, which stops it from registering its own in-use and
		// enable triggers.
		condition.setParent(this);
	}
	/**
	 * Add a <code>SelectionCondition</code> child to this.
	 * @param optionId Option id of option add a Option.
	 * @param valueId Value id of option value.
	 */
	public void addChild(String optionId, String valueId){
		ICondition condition = new SelectionCondition(optionId, valueId);
		addChild(condition);
	}
	/**
	 * Get children collection of this.
	 * @return children collection of this.
	 */
	protected Collection<ICondition> getChildren(){
		return subConditions;
	}
	/**
	 * Get the effective of this.
	 * @Return true if the effective of this is true, false if effective of this is
	 * 		false.
	 */
	public boolean getEffective(){
		return this.effective;
	}
	/**
	 * Set effective reult of this and notify listeners when it changes.
	 * @param effective effective of this.
	 */
	protected void setEffective(boolean effective){
		// Notifies only on a real change, which prevents redundant cascades through parent
		// listeners.
		if(this.effective == effective){
			return;
		}
		this.effective = effective;
		notifyEffectiveChanged();
		
	}
	/**
	 * Notify effective listeners.
	 */
	protected void notifyEffectiveChanged(){
		// The listener set is created lazily, so a condition that nobody listens to never
		// allocates one.
		if(effectiveListeners == null){
			return;
		}
		ConditionEffectiveEvent conditionEvent = new ConditionEffectiveEvent(this);
		// HashSet iteration order is unspecified, so listeners must not depend on notification
		// order. A listener added twice is notified once.
		for(IConditionEffectiveListener listener : effectiveListeners){
			listener.effectiveChanged(conditionEvent);
		}
	}
	/**
	 * Calculate the effective of this.
	 * @return the calculated effective.
	 */
	protected abstract boolean calculateEffective();
	
	/**
	 * Get allocatable which attached to this.
	 * @return allocatable which attached to this.
	 */
	protected Allocatable getAllocatalbe(){
		return allocatable;
	}
	/**
	 * Set allocatable which attached to this.
	 * @param allocatable allocatable attache to this.
	 */
	protected void setAllocatable(Allocatable allocatable){
		this.allocatable = allocatable;
	}
	/**
	 * Get mask of this. 
	 * @return mask of this.
	 */
	public boolean getMasked(){
		return masked;
	}
	/**
	 * Set mask of this.
	 * @param masked Mask used to set.
	 */
	protected void setMasked(boolean masked){
		this.masked = masked;
	}
	
	/**
	 * Attach condition to a allocatable.
	 * @param allocatable Target of the condition.
	 */
	public void attachTo(Allocatable allocatable){
		// Children attach first so their masked state is known before calculateMasked runs.
		setAllocatable(allocatable);
		for(ICondition subCondition : subConditions){
			subCondition.attachTo(allocatable);
		}
		
		// A masked condition registers no triggers and never computes effective, so it stays at
		// its default of false.
		if(calculateMasked()){
			setMasked(true);
			return;
		}
		for(ICondition subCondition : subConditions){
			if(!subCondition.getMasked()){
				// Masked children are not listened to, because they never update.
				this.registerTrigger(subCondition);
			}
		}
		registerConditionTriggers();
		// Only the root reacts to in-use and enable changes, matching the root-only check in
		// calculateEffective.
		if(parent == null){
			this.registerTrigger(allocatable);
		}
		// Computed last, once all triggers are in place, so a change arriving during attach is not
		// lost.
		boolean currentEffective = calculateEffective();
		setEffective(currentEffective);
	}
	/**
	 * Calculate the value of masked.
	 * @return true if there are sub conditions and all of them are masked,
	 * 		otherwise false.
	 */
	protected boolean calculateMasked(){
		boolean allSubMasked = false;
		// A leaf condition with no children is never masked by this rule.
		if(subConditions.isEmpty()){
			return allSubMasked;
		}else{
			allSubMasked = true;
		}
		for(ICondition subCondition : subConditions){
			if(!subCondition.getMasked()){
				allSubMasked = false;
			}
		}
		return allSubMasked;
	}
	/**
	 * Default adapt method.
	 * @param adapter Not used.
	 * @return always null.
	 */	
	public <T> T getAdapter(Class<T> adapter){
		return null;
	}
	/**
	 * Add a <code>IConditionEffectiveListener</code> to this.
	 * @param listener Listener used for add.
	 */
	public void addEffectiveListener(IConditionEffectiveListener listener){
		if(effectiveListeners == null){
			effectiveListeners = new HashSet<IConditionEffectiveListener>();
		}
		effectiveListeners.add(listener);
	}
	/**
	 * Remove a <code>IConditionEffectiveListener</code> of this.
	 * @param listener Listener used for remove.
	 */
	public void removeEffectiveListener(IConditionEffectiveListener listener){
		if(effectiveListeners == null){
			return;
		}
		effectiveListeners.remove(listener);
	}
	/**
	 * Hook for subclasses to register their own triggers.
	 * Does nothing by default.
	 */
	protected void registerConditionTriggers(){
		
	}
	/**
	 * Register trigger for allocatable enable and inuse change.
	 * @param allocatable
	 */
	private void registerTrigger(Allocatable allocatable){
		allocatable.addInuseListener(new IAllocatableInuseListener(){
			public void inuseChanged(AllocatableInuseEvent event){
				setEffective(calculateEffective());
			}
		});
		allocatable.addEnableListener(new IAllocatableEnableListener(){
			public void enableChanged(AllocatableEnableEvent event){
				setEffective(calculateEffective());
			}
		});
	}
	/**
	 * Register trigger for sub condition effective change.
	 * @param child
	 */
	private void registerTrigger(ICondition child){
		child.addEffectiveListener(new IConditionEffectiveListener(){
			public void effectiveChanged(ConditionEffectiveEvent event){
				setEffective(calculateEffective());
			}
		});
	}
	/**
	 *	Default owner allocatable for children change trigger. 
	 */
	protected final void registerConditionTrigger(Allocatable allocatable){
		allocatable.addChildListener(allocatableChildListener);
	}
	/**
	 * Default option selection change trigger.
	 */
	protected final void registerConditionTrigger(IOption option){
		option.addSelectionListener(optionSelectionListener);
	}
	/**
	 * Default item input change trigger.
	 */
	protected final void registerConditionTrigger(IItem item){
		item.addInputListener(itemInputListener);
	}
	/**
	 * Default input socket change trigger.
	 */
	protected final void registerConditionTrigger(IInputSocket inputSocket){
		inputSocket.addSelectionListener(socketSelectionListener);
		inputSocket.addInputListener(socketInputListener);
		// Without a selection, only socket-level listeners are registered; the value listener is
		// added later by socketSelectionListener.
		if(!inputSocket.hasSelection()){
			return;
		}
		IInput currentInput = inputSocket.getInput(inputSocket.getSelection());
		if(currentInput != null){
			currentInput.addValueListener(socketInputValueListener);
			currentInput.addEffectiveListener(socketInputEffectiveListener);
		}
	}
	
	private IChildChangedListener allocatableChildListener = new IChildChangedListener(){
		public void childChanged(ChildChangedEvent event){
			setEffective(calculateEffective());
		}
	};
	
	private IOptionSelectionListener optionSelectionListener = new IOptionSelectionListener(){
		public void selectionChanged(OptionSelectionEvent event) {
			setEffective(calculateEffective());
		}
	};
	
	private IItemInputListener itemInputListener = new IItemInputListener(){
		public void inputChanged(ItemInputEvent event){
			setEffective(calculateEffective());
		}
	};
	
	private IInputSocketInputListener socketInputListener = new IInputSocketInputListener(){
		public void inputChanged(InputSockectInputEvent event){
			IInput input = event.getInput();
			IInputSocket socket = event.getInputSocket();
			// Events for inputs other than the selected one are ignored, so only the selected
			// input is tracked.
			if(!input.getId().equals(socket.getSelection())){
				return;
			}
			if(event.getType() == InputSockectInputEvent.EventType.ADDED){
				input.addValueListener(socketInputValueListener);
				input.addEffectiveListener(socketInputEffectiveListener);
			}else if(event.getType() == InputSockectInputEvent.EventType.REMOVED){
				input.removeValueListener(socketInputValueListener);
				input.removeEffectiveListener(socketInputEffectiveListener);
			}
			setEffective(calculateEffective());
		}
	};
	
	private IInputSocketSelectionListener socketSelectionListener = new IInputSocketSelectionListener()
	{
		public void selectionChanged(InputSockectSelectionEvent event)
		{
			IInputSocket socket = event.getInputScocket();
			IInput currentInput = socket.getInput(socket.getSelection());
			if (currentInput != null) {
				currentInput.addValueListener(socketInputValueListener);
				currentInput.addEffectiveListener(socketInputEffectiveListener);
			}
			// The new input is hooked before the old one is unhooked; if the selection did not
			// change, this add-then-remove leaves it unhooked.
			IInput oldInput = socket.getInput(event.getOldSelection());
			if (oldInput != null) {
				oldInput.removeValueListener(socketInputValueListener);
				oldInput.removeEffectiveListener(socketInputEffectiveListener);
			}
			setEffective(calculateEffective());
		}
	};
	
	private IInputValueListener socketInputValueListener = new IInputValueListener(){
		public void valueChanged(InputValueEvent event){
			setEffective(calculateEffective());
		}
	};
	
	private IInputEffectiveListener socketInputEffectiveListener = new IInputEffectiveListener(){
		public void effectiveChanged(InputEffectiveChangedEvent event){
			setEffective(calculateEffective());
		}
	};
}
