package com.velrator.cg.components.codegenerator.serialize;

import com.velrator.cg.core.service.serialize.Memento;

/**
 * A full serializer is to serialize all items of this allocatable.<br>
 */
public interface IAllocatableFullSerializer 
{
	/**
	 *  Create a memento for this allocatable and load it with data.<br>
	 *  @return  the memento of the allocatable instance.
	 */
	public Memento serialize();
}
