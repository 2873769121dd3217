/*
 * Declares serialize, which returns an allocatable's state as a Memento.
 */
package com.velrator.cg.components.codegenerator.serialize;

import com.velrator.cg.core.service.serialize.Memento;

public interface IAllocatableSerializer 
{
	public Memento serialize();
}
