/*
 * Contract for an interrupt binding linking a function id to a source, with an effective flag and
 * listeners for it. It also receives interrupt service events and can be adapted.
 */
package com.velrator.cg.core.service.interrupt;

import org.eclipse.core.runtime.IAdaptable;

public interface IInterruptBinding extends IInterruptServiceListener, IAdaptable {

	String getId();
	
	String getFunctionId();
	
	boolean getEffective();
	
	IInterruptSource getSource();

	void initialize(IInterruptServiceEntry serviceEntry);
	
	void deinitialize(IInterruptServiceEntry serviceEntry);
	
	void addEffectiveChangedListener(IInterruptBindingEffectiveListener listener);
	
	void removeEffectiveChangedListener(IInterruptBindingEffectiveListener listener);
}
