/*
 * Contract for a named handler attached to one binding, with listeners for name changes.
 */
package com.velrator.cg.core.service.interrupt;

public interface IInterruptHandler {
	void attachTo(IInterruptBinding binding);
	
	void detachFrom(IInterruptBinding binding);
	
	String getHandler();
	
	void addHandlerListener(IHandlerListener listener);
	
	void removeHandlerListener(IHandlerListener listener);
}
