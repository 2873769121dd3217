/*
 * Holds the shared state of a peripheral binding: its id, source, effective flag and the service
 * entry it was initialized with. setEffective notifies registered listeners only when the flag
 * changes. Subclasses reach the entry through getServiceEntry, which returns null before
 * initialize and after deinitialize.
 */
package com.velrator.cg.core.service.peripheral;

import java.util.HashSet;
import java.util.Set;

public abstract class AbstractPeripheralBinding implements IPeripheralBinding{

	private String peripheralId;
	private IPeripheralSource source;
	private boolean effective;
	private IPeripheralServiceEntry serviceEntry;
	private Set<IPeripheralBindingEffectiveListener> effectiveChangedListeners;
	
	public String getPeripheralId(){
		return this.peripheralId;
	}
	
	public void setPeripheralId(String newId){
		this.peripheralId = newId;
	}
	
	public IPeripheralSource getSource(){
		return this.source;
	}
	
	public void setSource(IPeripheralSource newSource){
		this.source = newSource;
	}
	
	public boolean getEffective(){
		return this.effective;
	}
	
	public void setEffective(boolean enable){
		// Returning early on an unchanged value means that calling setEffective(true) twice
		// notifies the listeners once.
		if(this.effective == enable) return;
		
		//set the new value
		this.effective = enable;
		
		//notify the listeners
		notifyEffectiveChanged();
	}
	
	private void notifyEffectiveChanged(){
		// One event object goes to every listener, in no specified order. Adding or removing
		// listeners during this loop breaks the set's fail-fast iterator.
		if(null == effectiveChangedListeners) return;
		PeripheralBindingEffectiveEvent e = new PeripheralBindingEffectiveEvent(this);
		for(IPeripheralBindingEffectiveListener listener:effectiveChangedListeners)
			listener.effectiveChanged(e);
	}

	public void initialize(IPeripheralServiceEntry serviceEntry){
		this.serviceEntry = serviceEntry;
	}

	public void deinitialize(IPeripheralServiceEntry serviceEntry){
		this.serviceEntry = null;
	}
	
	protected IPeripheralServiceEntry getServiceEntry(){
		return this.serviceEntry;
	}
	
	public void addEffectiveChangedListener(IPeripheralBindingEffectiveListener listener){
		// The set is created on the first add, and a duplicate listener is held only once.
		if(null == effectiveChangedListeners){
			effectiveChangedListeners = new HashSet<IPeripheralBindingEffectiveListener>();
		}
		effectiveChangedListeners.add(listener);
	}

	public void removeEffectiveChangedListener(IPeripheralBindingEffectiveListener listener){
		if(null == effectiveChangedListeners) return;
		effectiveChangedListeners.remove(listener);
	}
	
}
