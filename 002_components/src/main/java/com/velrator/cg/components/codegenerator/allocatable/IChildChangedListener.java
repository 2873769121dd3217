/*
 * Callback interface whose childChanged receives a ChildChangedEvent for an addition or removal.
 */
package com.velrator.cg.components.codegenerator.allocatable;

public interface IChildChangedListener 
{
	void childChanged(ChildChangedEvent event);
}
