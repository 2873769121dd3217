/*
 * Shared base for interrupt handlers that keeps the handler name, the binding it is attached to,
 * and listeners told when the name changes. setHandler fires a HandlerChangedEvent only on a real
 * change. attachTo stores the binding and detachFrom clears it regardless of its argument.
 */
package com.velrator.cg.core.service.interrupt;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public abstract class AbstractInterruptHandler implements IInterruptHandler {

	private String handler;
	private IInterruptBinding binding;
	private Set<IHandlerListener> listeners;

	protected final IInterruptBinding getBinding() {
		return this.binding;
	}

	@Override
	public void attachTo(IInterruptBinding binding) {
		this.binding = binding;
	}

	@Override
	public void detachFrom(IInterruptBinding binding) {
		this.binding = null;
	}

	public void setHandler(String handler) {
		// With no current name every call notifies, even setHandler(null) on a null name; with "A"
		// set, setHandler("A") sends nothing.
		if (null!=this.handler && this.handler.equals(handler)) {
			return;
		}

		this.handler = handler;
		this.notifyHandlerChanged();
    }

	@Override
	public String getHandler() {
	    return this.handler;
    }

	private void notifyHandlerChanged() {
		if (null != listeners) {
			HandlerChangedEvent event = new HandlerChangedEvent(this);
			Iterator<IHandlerListener> iter = listeners.iterator();
			// Listeners must not change the set while it is being iterated here.
			while (iter.hasNext()) {
				IHandlerListener listener = iter.next();
				listener.handlerChanged(event);
			}
		}
	}

	@Override
	public void addHandlerListener(IHandlerListener listener) {
		if (null == this.listeners) {
			// Created on the first add; duplicates are ignored and call order is not fixed.
			this.listeners = new HashSet<IHandlerListener>();
		}

		this.listeners.add(listener);
    }

	@Override
	public void removeHandlerListener(IHandlerListener listener) {
		if(null == this.listeners) {
			return;
		}

		this.listeners.remove(listener);
    }
}
