/*
 * Shared base for interrupt priorities that holds an integer level, the attached binding and
 * priority listeners. initPriority sets the level silently, while changePriority stores it and
 * sends a PriorityChangedEvent when it differs. Each event carries this priority and the binding
 * attached at that time, which is null when detached.
 */
package com.velrator.cg.core.service.interrupt;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public abstract class AbstractInterruptPriority implements IInterruptPriority{
	private int level;
	private IInterruptBinding binding;
	private Set<IPriorityListener> listeners;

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

	@Override
	public int getPriority() {
		return this.level;
	}

	@Override
    public void setPriority(int priority) {
		
    }

	/**
	 * Sets the starting level without notifying, so listeners only hear about later changes.
	 */
	protected final void initPriority(int priority) {
		this.level = priority;
	}

	@Override
	public void changePriority(int level) {
		// For example, at level 3, changePriority(3) sends nothing and changePriority(5) sends one
		// event whose getPriority returns 5.
		if(this.level == level) {
			return;
		}

		this.level = level;
		this.notifyPriorityChanged();
	}

	private void notifyPriorityChanged() {
		if(null != this.listeners) {
			PriorityChangedEvent priorityEvent = new PriorityChangedEvent(this, this.binding);
			Iterator<IPriorityListener> iter = this.listeners.iterator();
			// Listeners must not change the set while it is being iterated here.
			while(iter.hasNext()) {
				IPriorityListener listener = iter.next();
				listener.priorityChanged(priorityEvent);
			}
		}	

	}

	@Override
	public void addPriorityListener(IPriorityListener listener) {
		if(null == this.listeners) {
			// Created on the first add; a HashSet ignores duplicate listeners.
			this.listeners = new HashSet<IPriorityListener>();
		}
		
		this.listeners.add(listener);
	}

	@Override
	public void removePriorityListener(IPriorityListener listener) {
		if(null == this.listeners) {
			return;
		}
		
		this.listeners.remove(listener);
	}
}
