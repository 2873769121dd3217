/*
 * Base input that holds an id, the socket it is attached to, and lazily created sets of name,
 * value and effective-state listeners. Subclasses call the notify methods after changing their own
 * state. A value or effective change is also pushed into the owning socket when this input is that
 * socket's selection, followed by a synchronous and then a posted configuration event for the
 * project of the socket source's configuration. addTo must have attached a socket before
 * notifyValueChanged or notifyEffectiveChanged runs, because both read it directly.
 */
package com.velrator.cg.components.codegenerator.iosocket;

import com.velrator.cg.components.component.IConfiguration;
import com.velrator.cg.components.component.event.AsynConfigurationInputEvent;
import com.velrator.cg.components.component.event.SynConfigurationInputEvent;

import java.util.HashSet;
import java.util.Set;

public abstract class AbstractInput implements IInput {

	/**
	 * Compared through socket.isSelected to decide whether this input is the active one, so it
	 * must match the id the socket selects by.
	 */
	private String id;
	/**
	 * Each listener set stays null until its first add; being a HashSet, adding the same listener
	 * twice registers it once.
	 */
	private Set<IInputEffectiveListener> effectiveListeners;
	private Set<IInputValueListener> valueListeners;
	private Set<IInputNameListener> nameListeners;
	/**
	 * Set by addTo; removeFrom clears it whatever socket is passed.
	 */
	private IInputSocket socket;
	
	public String getId() {
		return id;
	}
	
	public void setId(String id) {
		this.id = id;
	}
	
	public void addTo(IInputSocket socket) {
		this.socket = socket;
	}
	
	public void removeFrom(IInputSocket socket) {
		this.socket = null;
	}
	
	protected void notifyNameChanged() {
		if(nameListeners != null) {
			InputNameEvent event = new InputNameEvent(this);
			for(IInputNameListener listener:nameListeners) {
				listener.nameChanged(event);
			}
		}
	}
	
	protected void notifyValueChanged() {
		// The socket value is updated before listeners run, so a listener that reads the socket
		// already sees the new value.
		if(socket.isSelected(this.id)) {
			socket.setValue(this.getValue());
		}
		
		if(valueListeners != null) {
			InputValueEvent event = new InputValueEvent(this);
			for(IInputValueListener listener:valueListeners) {
				listener.valueChanged(event);
			}
		}
		
		// Configuration events fire only for the selected input of a socket that has a source; the
		// synchronous send comes before the posted one.
		if(socket.isSelected(this.id) && socket.getSource()!=null) {
			IConfiguration configuration = socket.getSource().getConfiguration();
			SynConfigurationInputEvent.sendEvent(configuration.getProject(), configuration);
			AsynConfigurationInputEvent.postEvent(configuration.getProject(), configuration);
		}
	}
	
	protected void notifyEffectiveChanged() {
		if(effectiveListeners != null) {
			InputEffectiveChangedEvent event = new InputEffectiveChangedEvent(this);
			for(IInputEffectiveListener listener:effectiveListeners) {
				listener.effectiveChanged(event);
			}
		}
		
		if(socket.isSelected(this.id) && socket.getSource()!=null) {
			IConfiguration configuration = socket.getSource().getConfiguration();
			SynConfigurationInputEvent.sendEvent(configuration.getProject(), configuration);
			AsynConfigurationInputEvent.postEvent(configuration.getProject(), configuration);
		}
	}
	
	public void addEffectiveListener(IInputEffectiveListener listener) {
		if(effectiveListeners == null) {
			effectiveListeners = new HashSet<IInputEffectiveListener>();
		}
		effectiveListeners.add(listener);
	}
	
	public void removeEffectiveListener(IInputEffectiveListener listener) {
		// Removing before anything was added does nothing.
		if(effectiveListeners == null) {
			return;
		}
		effectiveListeners.remove(listener);
	}
	
	public void addValueListener(IInputValueListener listener) {
		if(valueListeners == null) {
			valueListeners = new HashSet<IInputValueListener>();
		}
		valueListeners.add(listener);
	}
	
	public void removeValueListener(IInputValueListener listener) {
		if(valueListeners == null) {
			return;
		}
		valueListeners.remove(listener);
	}
	
	public void addNameListener(IInputNameListener listener) {
		if(nameListeners == null) {
			nameListeners = new HashSet<IInputNameListener>();
		}
		nameListeners.add(listener);
	}
	
	public void removeNameListener(IInputNameListener listener) {
		if(nameListeners == null) {
			return;
		}
		nameListeners.remove(listener);
	}

}
