/*
 * Event telling a service listener that one binding was added or removed. The two static factories
 * build it with the matching EventType, so callers do not pass the type themselves.
 */
package com.velrator.cg.core.service.interrupt;

public class InterruptServiceEvent {
	
	public enum EventType {
		ADDED, REMOVED
	}
	
	private IInterruptBinding binding;
	private EventType type;
	
	public InterruptServiceEvent(IInterruptBinding binding, EventType type){
		this.binding = binding;
		this.type = type;
	}
	
	public IInterruptBinding getBinding() {
		return this.binding;
	}
	
	public EventType getType() {
		return this.type;
	}
	
	public static InterruptServiceEvent getAddedEvent(IInterruptBinding binding) {
		return new InterruptServiceEvent(binding, EventType.ADDED);
	}
	
	public static InterruptServiceEvent getRemovedEvent(IInterruptBinding binding) {
		return new InterruptServiceEvent(binding, EventType.REMOVED);
	}
}
