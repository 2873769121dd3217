/*
 * Callback interface whose single method receives an AllocatableEnableEvent.
 */
package com.velrator.cg.components.codegenerator.allocatable;

public interface IAllocatableEnableListener
{
	
	void enableChanged(AllocatableEnableEvent event);
}
