/*
 * Contract for an interrupt source with display text, description, its bindings and name-change
 * listeners.
 */
package com.velrator.cg.core.service.interrupt;

import java.util.Collection;

public interface IInterruptSource {
	
	String getDisplay();
	
	String getDescription();
    
	Collection<IInterruptBinding> getBindings();
	
	void addNameListener(IInterruptSourceNameListener listener);
	
	void removeNameListener(IInterruptSourceNameListener listener);
}
