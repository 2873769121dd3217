/*
 * Per-allocatable store of tag bindings, looked up by id and linked back to the allocatable that
 * owns them.
 */
package com.velrator.cg.components.codegenerator.tag;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;

import java.util.Collection;

public interface IAllocatableTagSource {

	void addBinding(TagBinding binding);

	boolean containsTag(String id);

	ITagBinding getTag(String id);

	Collection<ITagBinding> getBindings();

	Allocatable getAllocatalbe();
}
