/*
 * Shared base for interrupt bindings that holds the function id, source, effective flag and
 * current service entry. setEffective fires an InterruptBindingEffectiveEvent to registered
 * listeners only when the flag actually flips. getId, getAdapter and interruptServiceEvent are
 * left to subclasses.
 */
package com.velrator.cg.core.service.interrupt;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public abstract class AbstractInterruptBinding implements IInterruptBinding{

	private String functionId;
	private IInterruptSource source;
	private boolean effective = false;
	private IInterruptServiceEntry serviceEntry;
	private Set<IInterruptBindingEffectiveListener> effectiveChangedListeners;
	
	@Override
	public String getFunctionId() {
		return functionId;
	}

	public void setFunctionId(String functionId) {
		this.functionId = functionId;
	}

	@Override
	public IInterruptSource getSource() {
		return source;
	}

	public void setSource(IInterruptSource source) {
		this.source = source;
	}

	@Override
	public boolean getEffective() {
		return effective;
	}
	
	public void setEffective(boolean effective) {
		// Setting the same value again fires no event; for example, true then true notifies once.
		if(this.effective == effective) {
			return;
		}
		
		this.effective = effective;
		this.notifyEffectiveChanged();
	}
	
	private void notifyEffectiveChanged() {
		// The listener set is created on the first add, so with no listeners nothing is built or
		// sent.
		if(null != this.effectiveChangedListeners) {
			InterruptBindingEffectiveEvent intBindingEvent = new InterruptBindingEffectiveEvent(this);
			Iterator<IInterruptBindingEffectiveListener> iter = this.effectiveChangedListeners.iterator();
			// The set is iterated directly, so a listener must not add or remove listeners from
			// inside effectiveChanged.
			while(iter.hasNext()) {
				IInterruptBindingEffectiveListener listener = iter.next();
				listener.effectiveChanged(intBindingEvent);
			}
		}
	}
	
	@Override
	public void addEffectiveChangedListener(IInterruptBindingEffectiveListener listener) {
		if(null == effectiveChangedListeners) {
			// A HashSet ignores a listener added twice and calls listeners in no fixed order.
			effectiveChangedListeners = new HashSet<IInterruptBindingEffectiveListener>();
		}
		
		effectiveChangedListeners.add(listener);
	}

	@Override
	public void removeEffectiveChangedListener(IInterruptBindingEffectiveListener listener) {
		if(null==effectiveChangedListeners) {
			return;
		}
		
		effectiveChangedListeners.remove(listener);
	}
	
	@Override
	public void initialize(IInterruptServiceEntry serviceEntry) {
		this.serviceEntry = serviceEntry;
	}

	@Override
	public void deinitialize(IInterruptServiceEntry serviceEntry) {
		// The argument is ignored; the stored entry is cleared, so getServiceEntry returns null
		// until initialize is called again.
		this.serviceEntry = null;
	}

	protected IInterruptServiceEntry getServiceEntry() {
		return this.serviceEntry;
	}
}
