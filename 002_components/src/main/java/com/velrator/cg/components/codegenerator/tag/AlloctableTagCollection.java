/*
 * Presents one allocatable as a tag collection. Id, type and channel lookups are delegated to it,
 * and the bindings and child collections are built freshly on each call.
 */
package com.velrator.cg.components.codegenerator.tag;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.allocatable.ChannelLevel;

import java.util.Collection;
import java.util.LinkedList;

public class AlloctableTagCollection implements ITagCollection {

	private Allocatable allocatable;

	public AlloctableTagCollection(Allocatable allocatable) {
		this.allocatable = allocatable;
	}

	public String getId() {
		return this.allocatable.getTagCollectionId();
	}

	public String getType() {
		return this.allocatable.getType();
	}

	public String getChannel(ChannelLevel level) {
		return this.allocatable.getChannel(level);
	}

	public Collection<ITagBinding> getBindings() {
		// Copies into a new list on each call, so callers may change the result. The allocatable
		// must supply a tag-source adapter.
		Collection<ITagBinding> results = new LinkedList<ITagBinding>();
		IAllocatableTagSource tagSource = this.allocatable.getAdapter(IAllocatableTagSource.class);
		results.addAll(tagSource.getBindings());
		return results;
	}

	public Collection<ITagCollection> getChildrenCollection() {
		Collection<ITagCollection> results = new LinkedList<ITagCollection>();
		Collection<Allocatable> children = this.allocatable.getChildren();
		for (Allocatable child : children) {
			// Disabled children are skipped. New wrappers are made on every call and equals is not
			// overridden, so results from two calls never compare equal.
			if (!child.getEnable()) {
				continue;
			}
			results.add(new AlloctableTagCollection(child));
		}
		return results;
	}

	public Allocatable getAllocatalbe() {
		return this.allocatable;
	}
}
