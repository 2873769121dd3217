package com.velrator.cg.components.codegenerator.allocatable;

/**
 * Tells listeners that the in-use state of an Allocatable changed.
 */
public class AllocatableInuseEvent
{
	private Allocatable allocatable;

	public AllocatableInuseEvent(Allocatable allocatable)
	{
		// Only the source is carried; listeners read its current in-use state from it.
		this.allocatable = allocatable;
	}

	public Allocatable getAllocatable()
	{
		return allocatable;
	}
}
