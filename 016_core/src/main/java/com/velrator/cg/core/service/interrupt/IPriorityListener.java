/*
 * Callback told of a priority change; the event holds the priority and its binding.
 */
package com.velrator.cg.core.service.interrupt;

public interface IPriorityListener {
	void priorityChanged(PriorityChangedEvent event);
}
