/*
 * Callback interface whose inuseChanged receives an AllocatableInuseEvent.
 */
package com.velrator.cg.components.codegenerator.allocatable;

public interface IAllocatableInuseListener 
{
	void inuseChanged( AllocatableInuseEvent event );
}
