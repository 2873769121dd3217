package com.velrator.cg.components.codegenerator.component;

import com.velrator.cg.components.codegenerator.code.AbstractConfigurationFileSource;
import com.velrator.cg.components.component.IComponentContext;
import com.velrator.cg.core.service.serialize.Memento;

import java.util.Collection;

/**
 * Gives access to the allocators that one component context provides.
 */
public interface IAllocatorContext extends IComponentContext
{
	/**
	 * Get allocator in the context described by a memento
	 * 
	 * @param memento
	 *            allocator memento
	 * @return allocator
	 */
	Allocator getAllocator(Memento memento);

	/**
	 * Check whether a specific id allocator is contained in the context
	 * 
	 * @param id
	 *            allocator id
	 * @return contain or not
	 */
	boolean containsAllocator(String id);

	/**
	 * Get a specific id allocator from the context
	 * 
	 * @param id
	 *            allocator id
	 * @return allocator, null for no allocator with id
	 */
	Allocator getAllocator(String id);

	/**
	 * Get allocators contained in the context
	 * 
	 * @return allocators
	 */
	Collection<Allocator> getAllocators();

	/**
	 * Creates the file source used to produce code for configurations in this context.
	 */
	AbstractConfigurationFileSource createFileSource();
}
