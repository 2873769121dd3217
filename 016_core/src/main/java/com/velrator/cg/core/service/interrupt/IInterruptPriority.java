/*
 * Contract for a binding's priority level; in AbstractInterruptPriority only changePriority
 * notifies listeners, and setPriority does not.
 */
package com.velrator.cg.core.service.interrupt;

public interface IInterruptPriority {

	void attachTo(IInterruptBinding binding);
	
	void detachFrom(IInterruptBinding binding);
	
	int getPriority();
	
	void setPriority(int priority);
	
	void changePriority(int priority);
	
	void addPriorityListener(IPriorityListener listener);
	
	void removePriorityListener(IPriorityListener listener);
}
