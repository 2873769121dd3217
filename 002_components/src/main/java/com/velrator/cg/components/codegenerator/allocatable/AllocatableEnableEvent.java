package com.velrator.cg.components.codegenerator.allocatable;

/**
 * Tells listeners that the enable state of an Allocatable changed.
 */
public class AllocatableEnableEvent
{
	private Allocatable allocatable;

	public AllocatableEnableEvent(Allocatable allocatable)
	{
		// Only the source is carried; listeners read its current enable state from it.
		this.allocatable = allocatable;
	}

	public Allocatable getAllocatable()
	{
		return allocatable;
	}
}
