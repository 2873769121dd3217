/*
 * Base for tree-shaped conditions that keep a boolean effective state tied to an allocatable.
 * attachTo binds the condition and its sub-conditions, decides whether it is masked, registers
 * listeners on children, options, items and input sockets, and then computes the initial state.
 * After that, each trigger calls calculateEffective and then setEffective, which notifies
 * effective listeners only when the value actually changes. Many triggers also fire a separate
 * check notification, so listeners learn that a re-evaluation happened even when the value stayed
 * the same.
 */
package com.velrator.cg.components.codegenerator.setting;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.allocatable.AllocatableEnableEvent;
import com.velrator.cg.components.codegenerator.allocatable.ChildChangedEvent;
import com.velrator.cg.components.codegenerator.allocatable.IAllocatableEnableListener;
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

import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.Set;

abstract class AbstractCondition implements ICondition {

    /**
     * Set only by attachTo, when every sub-condition is masked. A masked condition registers no
     * triggers, and its parent does not listen to it.
     */
    private boolean masked;
    
    /**
     * Writing this field directly skips listener notification; setEffective is the path that
     * notifies.
     */
    protected boolean effective;
    
    private ICondition parent;
    
    /**
     * A LinkedList keeps insertion order. Subclasses that pick the first unmasked child depend on
     * this order.
     */
    private Collection<ICondition> subConditions;
    
    private Allocatable allocatable;
    
    /**
     * Both listener sets are created on first add. Duplicate listeners are ignored, and the
     * notification order is unspecified.
     */
    private Set<IConditionEffectiveListener> effectiveListeners;
    
    private Set<IConditionCheckListener> checkListeners;
    
    public AbstractCondition() {
        subConditions = new LinkedList<ICondition>();
    }
    
    @Override
    public void setParent(ICondition parent) {
        this.parent = parent;
    }
    
    protected ICondition getParent() {
        return parent;
    }
    
    protected Collection<ICondition> getChildren() {
        return subConditions;
    }

    /**
     * Setting the parent link here makes the child a non-root. At attach time, that stops it from
     * registering its own enable listener on the allocatable.
     */
    public void addChild(ICondition condition) {
        subConditions.add(condition);
        condition.setParent(this);
    }
    
    /**
     * Convenience method that adds a leaf condition comparing option optionId with item valueId.
     */
    public void addChild(String optionId, String valueId) {
        ICondition equalCondition = new SelectionCondition(optionId, valueId);
        addChild(equalCondition);
    }
    
    @Override
    public boolean getEffective() {
        return effective;
    }
    
    /**
     * An unchanged value returns early; for example, recomputing true while already true notifies
     * nobody. Only a real true/false flip reaches the listeners.
     */
    protected void setEffective(boolean effective) {
        if(this.effective == effective) {
            return;
        }
        this.effective = effective;
        notifyEffectiveChanged();
    }
    
    protected void notifyEffectiveChanged() {
        if(effectiveListeners != null) {
            // A single event object is shared by every listener in this notification.
            ConditionEffectiveEvent conditionEvent = new ConditionEffectiveEvent(this);
            for(IConditionEffectiveListener listener : effectiveListeners) {
                listener.effectiveChanged(conditionEvent);
            }
        }
    }
    
    protected abstract boolean calculateEffective();
    
    protected Allocatable getAllocatalbe() {
        return allocatable;
    }

    protected void setAllocatable(Allocatable allocatable) {
        this.allocatable = allocatable;
    }
    
    @Override
    public boolean getMasked() {
        return masked;
    }
    
    protected void setMasked(boolean masked) {
        this.masked = masked;
    }
    
    @Override
    public IFalseOperation getFalseOperation() {
        return null;
    }

    @Override
    public ITrueOperation getTrueOperation() {
        return null;
    }

    @Override
    public void attachTo(Allocatable allocatable) {
    	// IMPORTANT:
    	//  1. sub conditions must be attached first
    	//  2. triggers are registered after the sub conditions are attached
    	//  3. effective depends on the sub conditions
    	setAllocatable(allocatable);
        for(ICondition subCondition : subConditions) {
            subCondition.attachTo(allocatable);
        }
        
        // If every child is masked, this condition becomes masked too and returns before
        // registering triggers or computing effective, so effective keeps whatever value it had.
        if(calculateMasked()) {
            setMasked(true);
            return;
        } else {
            // Only unmasked children are listened to, so changes in masked children never reach
            // this condition.
            for(ICondition subCondition : subConditions) {
                if(!subCondition.getMasked()) {
                    registerTrigger(subCondition);
                }
            }
            registerConditionTriggers();
            // Only a condition without a parent registers an enable listener on the allocatable;
            // nested conditions get none here.
            if(parent == null) {
                registerTrigger(allocatable);
            }
            // The initial value is computed after every listener is in place. If it differs from
            // the current value, listeners are notified at once.
            setEffective(calculateEffective());
        }
    }
    
    /**
     * Returns true only when there is at least one child and all children are masked. For example,
     * no children gives false, masked plus unmasked gives false, and two masked gives true. A leaf
     * is therefore never masked by this default.
     */
    protected boolean calculateMasked() {
       boolean allSubMasked  = false; 
       if(!subConditions.isEmpty()) {
            allSubMasked  = true; 
            for(ICondition subCondition : subConditions) {
                if(!subCondition.getMasked()) {
                    allSubMasked = false;
                }
            }
       }
       return allSubMasked;   
    }
    
    /**
     * The default returns null for every adapter type.
     */
    @Override
    public <T> T getAdapter(Class<T> adapter) {
        return null;
    }
    
    @Override
    public void addEffectiveListener(IConditionEffectiveListener listener) {
        if(effectiveListeners == null) {
            effectiveListeners = new HashSet<IConditionEffectiveListener>();
        }
        effectiveListeners.add(listener);
    }

    @Override
    public void removeEffectiveListener(IConditionEffectiveListener listener) {
        // Removing before anything was added is a no-op; the same holds for check listeners below.
        if(effectiveListeners == null) {
            return;
        }
        effectiveListeners.remove(listener);
    }
    
    @Override
    public void addCheckListener(IConditionCheckListener listener) {
        if(checkListeners == null) {
            checkListeners = new HashSet<IConditionCheckListener>();
        }
        checkListeners.add(listener);
    }

    @Override
    public void removeCheckListener(IConditionCheckListener listener) {
        if(checkListeners == null) {
            return;
        }
        checkListeners.remove(listener);
    }
    
    /**
     * Hook that attachTo runs after sub-condition triggers are registered and before the initial
     * calculation. Subclasses add their own listeners here.
     */
    protected void registerConditionTriggers() {
    }
    
    private void registerTrigger(Allocatable allocatable) {
        // Each call adds a new anonymous listener that is not stored anywhere, so it cannot be
        // removed later. An enable change recomputes the value and always fires a check
        // notification.
        allocatable.addEnableListener(new IAllocatableEnableListener() {
			@Override
			public void enableChanged(AllocatableEnableEvent event) {
				setEffective(calculateEffective());
				notifyCheckTriggered();
			}
        });
    }
    
    private void registerTrigger(ICondition child) {
        // A child's effective change only triggers a recompute here. A child's check event is
        // forwarded upward without recomputing.
        child.addEffectiveListener(new IConditionEffectiveListener() {
			@Override
			public void effectiveChanged(ConditionEffectiveEvent event) {
				setEffective(calculateEffective());
			}       	
        });
    	
        child.addCheckListener(new IConditionCheckListener() {
			@Override
			public void checked(ConditionCheckEvent event) {
		        notifyCheckTriggered();
			}       	
        });
    }
    
    /**
     * These helpers register shared listener fields, so the same instance can be attached to many
     * sources. A child add or remove only recomputes and fires no check notification.
     */
    protected final void registerChildTrigger(Allocatable allocatable) {
        allocatable.addChildListener(allocatableChildListener);
    }

    protected final void registerSelectionTrigger(IOption option) {
        option.addSelectionListener(optionSelectionListener);
    }

    protected final void registerInputTrigger(IItem item) {
        item.addInputListener(itemInputListener);
    }
    	
    /**
     * The socket's current input also gets a value listener and an effective listener.
     */
    protected final void registerConditionTrigger(IInputSocket inputSocket) {
    	inputSocket.addSelectionListener(socketSelectionListener);
    	inputSocket.addInputListener(socketInputListener);
    	
    	// Without a selection, no input listeners are attached yet; the selection listener
    	// attaches them once an input is selected.
    	if(inputSocket.hasSelection()) {
    		IInput currentInput = inputSocket.getInput(inputSocket.getSelection());
    		if(currentInput != null) {
    			currentInput.addValueListener(socketInputValueListener);
    			currentInput.addEffectiveListener(socketInputEffectiveListener);
    		}
    	}
    }

    /**
     * Fires whether or not effective changed, telling listeners that a re-evaluation took place.
     */
    private void notifyCheckTriggered() {
        if(checkListeners != null) {
            ConditionCheckEvent event = new ConditionCheckEvent(this);
            for(IConditionCheckListener listener : checkListeners) {
            	listener.checked(event);
            }
        }
    }
    
    /**
     * Field initializers run before the constructor body, so these listeners already exist by the
     * time attachTo or the register helpers use them.
     */
    private IChildChangedListener allocatableChildListener = new IChildChangedListener() {
         @Override
         public void childChanged(ChildChangedEvent event) {
             setEffective(calculateEffective());
         }
    };

    private IOptionSelectionListener optionSelectionListener = new IOptionSelectionListener() {
         @Override
         public void selectionChanged(OptionSelectionEvent event) {
             setEffective(calculateEffective());
             notifyCheckTriggered();
         }
    };
    
    private IItemInputListener itemInputListener = new IItemInputListener() {
        @Override
        public void inputChanged(ItemInputEvent event) {
             setEffective(calculateEffective());
             notifyCheckTriggered();
        }  	
    };
    
    private IInputSocketInputListener socketInputListener = new IInputSocketInputListener() {
 		@Override
		public void inputChanged(InputSockectInputEvent event) {
			IInput input = event.getInput();
			IInputSocket socket = event.getInputSocket();
			// Only the input matching the socket's current selection matters. For example, with
			// selection "b", adding input "a" does nothing, not even a recompute.
			if(input.getId().equals(socket.getSelection())) {
				if(event.getType() == InputSockectInputEvent.EventType.ADDED) {
					input.addValueListener(socketInputValueListener);
					input.addEffectiveListener(socketInputEffectiveListener);
				} else if(event.getType() == InputSockectInputEvent.EventType.REMOVED) {
					input.removeValueListener(socketInputValueListener);
					input.removeEffectiveListener(socketInputEffectiveListener);
				}
	             setEffective(calculateEffective());
	             notifyCheckTriggered();
			}
		}    	
    };
    
    private IInputSocketSelectionListener socketSelectionListener = new IInputSocketSelectionListener() {
		@Override
		public void selectionChanged(InputSockectSelectionEvent event) {
			IInputSocket socket = event.getInputScocket();
			// Listeners move from the old selection's input to the new selection's input. Either
			// lookup can return null, for example when nothing was selected before.
			IInput currentInput = socket.getInput(socket.getSelection());
			if(currentInput != null) {
				currentInput.addValueListener(socketInputValueListener);
				currentInput.addEffectiveListener(socketInputEffectiveListener);
			}
			
			IInput oldInput = socket.getInput(event.getOldSelection());
			if(oldInput != null) {
				oldInput.removeValueListener(socketInputValueListener);
				oldInput.removeEffectiveListener(socketInputEffectiveListener);
			}
            setEffective(calculateEffective());			
            notifyCheckTriggered();
		}
    };
   
    /**
     * Value changes and effective changes of the selected input both recompute the state and fire
     * a check notification.
     */
    private IInputValueListener socketInputValueListener = new IInputValueListener() {
		@Override
		public void valueChanged(InputValueEvent event) {
            setEffective(calculateEffective());			
            notifyCheckTriggered();
		}
	};

	private IInputEffectiveListener socketInputEffectiveListener = new IInputEffectiveListener() {
		@Override
		public void effectiveChanged(InputEffectiveChangedEvent event) {
            setEffective(calculateEffective());			
            notifyCheckTriggered();
		}
	};
}
