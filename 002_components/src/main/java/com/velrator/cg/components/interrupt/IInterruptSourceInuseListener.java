/*
 * Callback invoked when an interrupt source's in-use state changes.
 */
package com.velrator.cg.components.interrupt;

public interface IInterruptSourceInuseListener {
	
	public void inuseChanged(InterruptSourceInuseEvent event);
	
}
