/*
 * Presents an allocatable node as a tag collection for the code generator, passing id, type and
 * channel through to the node. Bindings are gathered from the node's own tag source and then from
 * each direct child's. getChildrenCollection wraps each child in its own TagCustomize, so deeper
 * levels are reached by walking that collection.
 */
package com.velrator.cg.components.interrupt.intp.g12;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.allocatable.ChannelLevel;
import com.velrator.cg.components.codegenerator.tag.IAllocatableTagSource;
import com.velrator.cg.components.codegenerator.tag.ITagBinding;
import com.velrator.cg.components.codegenerator.tag.ITagCollection;

import java.util.Collection;
import java.util.LinkedList;

/**
 * it is used to customize TagCollection
 */
public class TagCustomize implements ITagCollection {
	private Allocatable allocatable;

	public String getId() {
		return allocatable.getId();
	}

	public String getType() {
		return allocatable.getType();
	}

	public String getChannel(ChannelLevel level) {
		return allocatable.getChannel(level);
	}

	public TagCustomize(Allocatable allocatable) {
		this.allocatable = allocatable;
	}

	public Collection<ITagBinding> getBindings() {
		Collection<ITagBinding> results = new LinkedList<ITagBinding>();
		IAllocatableTagSource tagSource =
				allocatable
						.getAdapter(IAllocatableTagSource.class);
		// The list holds the node's bindings first, then each child's in getChildren order. A
		// binding that both return appears twice, since LinkedList does not drop duplicates.
		results.addAll(tagSource.getBindings());

		// also collect the bindings of the children
		for (Allocatable child : allocatable.getChildren()) {
			IAllocatableTagSource childTagSource =
					child
							.getAdapter(IAllocatableTagSource.class);
			results.addAll(childTagSource.getBindings());
		}

		return results;
	}

	public Collection<ITagCollection> getChildrenCollection() {
		Collection<ITagCollection> results = new LinkedList<ITagCollection>();
		for (Allocatable child : allocatable.getChildren()) {
			// Each wrapper covers its child plus that child's direct children, so the bindings of
			// a middle level are also gathered into the parent's getBindings.
			results.add(new TagCustomize(child));
		}
		return results;
	}

	public Allocatable getAllocatalbe() {
		return allocatable;
	}
}
