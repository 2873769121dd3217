package com.velrator.cg.core.service.peripheral;

import com.velrator.cg.core.service.ICGServiceEntry;

import java.util.Collection;

/**
 * This interface describes the peripheral service entry
 *
 */
public interface IPeripheralServiceEntry extends ICGServiceEntry {

	/**
	 * Get all of the bindings of the peripheral designed by the peripheralId
	 * @param peripheralId
	 * @return the bindings
	 */
	Collection<IPeripheralBinding> getBindings(String peripheralId);

	/**
	 * Get all of the effective bindings of the peripheral designed by the peripheralId
	 * @param peripheralId
	 * @return the effective bindings
	 */
	Collection<IPeripheralBinding> getEffectiveBindings(String peripheralId);

	/**
	 * add the binding to the model and environment
	 * @param binding
	 */
	void addBinding(IPeripheralBinding binding);
	
	/**
	 * remove the binding from the model and environment
	 * @param binding
	 */
	void removeBindng(IPeripheralBinding binding);
	
	/**
	 * add the bindings to the model and environment
	 * @param bindings
	 */
	void addBindings(Collection<IPeripheralBinding> bindings);
	
	/**
	 * remove the bindings from the model and environment
	 * @param bindings
	 */
	void removeBindings(Collection<IPeripheralBinding> bindings);

	/**
	 * initialize the binding
	 * @param binding
	 */
	 void loadBinding(IPeripheralBinding binding);
	
	/**
	 * initialize the bindings
	 * @param bindings
	 */
	void loadBindings(Collection<IPeripheralBinding> bindings);
	
	/**
	 * deinitialize the binding
	 * @param binding
	 */
	void unloadBinding(IPeripheralBinding binding);
	
	/**
	 * deinitialize the bindings
	 * @param bindings
	 */
	void unloadBindings(Collection<IPeripheralBinding> bindings);
	
}
