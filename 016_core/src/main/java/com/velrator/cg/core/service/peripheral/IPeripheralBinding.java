/*
 * Contract for a peripheral binding: its id, source and effective flag, an initialize and
 * deinitialize lifecycle against a service entry, and listeners that are told when the effective
 * flag changes.
 */
package com.velrator.cg.core.service.peripheral;

import org.eclipse.core.runtime.IAdaptable;

/**
 * This interface describes the peripheral binding
 *
 */
public interface IPeripheralBinding extends IAdaptable{

	String getPeripheralId();
	
	IPeripheralSource getSource();
	
	boolean getEffective();
	
	void initialize(IPeripheralServiceEntry serviceEntry);
	
	void deinitialize(IPeripheralServiceEntry serviceEntry);
	
	void addEffectiveChangedListener(IPeripheralBindingEffectiveListener listener);
	
	void removeEffectiveChangedListener(IPeripheralBindingEffectiveListener listener);
	
}
