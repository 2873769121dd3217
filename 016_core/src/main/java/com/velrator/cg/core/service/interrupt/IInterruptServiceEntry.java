package com.velrator.cg.core.service.interrupt;

import com.velrator.cg.core.service.ICGServiceEntry;

import java.util.Collection;

/**
 * The entry of interrupt service.
 * 
 */
public interface IInterruptServiceEntry extends ICGServiceEntry {

	/**
	 * Get the bindings with source id.
	 * @param sourceId
	 * @return the collection of bindings.
	 */
	Collection<IInterruptBinding> getBindings(String sourceId);
	
	/**
	 * Get the effective bindings with source id.
	 * @param sourceId
	 * @return the collection of bindings.
	 */
	Collection<IInterruptBinding> getEffectiveBindings(String sourceId);
	
	/**
	 * Add binding to the entry.
	 * @param binding
	 */
	void addBinding(IInterruptBinding binding);
	
	/**
	 * Remove binding from the entry.
	 * @param binding
	 */
	void removeBinding(IInterruptBinding binding);
	
	/**
	 * Add bindings to the entry.
	 * @param bindings
	 */
	void addBindings(Collection<IInterruptBinding> bindings);
	
	/**
	 * Remove bindings from the entry.
	 * @param bindings
	 */
	void removeBindings(Collection<IInterruptBinding> bindings);

	/**
	 * Load the binding.
	 * @param binding
	 */
	void loadBinding(IInterruptBinding binding);
	
	/**
	 * Load the bindings.
	 * @param bindings
	 */
	void loadBindings(Collection<IInterruptBinding> bindings);
	
	/**
	 * Unload the binding.
	 * @param binding
	 */
	void unloadBinding(IInterruptBinding binding);
	
	/**
	 * Unload the bindings.
	 * @param bindings
	 */
	void unloadBindings(Collection<IInterruptBinding> bindings);
}
