/*
 * Event carrying the priority that changed and the binding it was attached to, which may be null
 * if the priority was detached.
 */
package com.velrator.cg.core.service.interrupt;

public class PriorityChangedEvent {
	private IInterruptPriority priority;
	private IInterruptBinding binding;

	public PriorityChangedEvent(IInterruptPriority priority, IInterruptBinding binding) {
		this.priority = priority;
		this.binding = binding;
	}

	public IInterruptPriority getPriority() {
		return priority;
	}

	public IInterruptBinding getBinding() {
		return binding;
	}
}
