/*
 * Tag collection for one allocatable that flattens its own bindings and those of its direct
 * children into a single list. It reports no child collections, so the tag hierarchy ends at this
 * level. Id, type and channel pass straight through to the wrapped allocatable.
 */
package com.velrator.cg.components.port.ip1;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.allocatable.ChannelLevel;
import com.velrator.cg.components.codegenerator.tag.IAllocatableTagSource;
import com.velrator.cg.components.codegenerator.tag.ITagBinding;
import com.velrator.cg.components.codegenerator.tag.ITagCollection;

import java.util.Collection;
import java.util.LinkedList;

public class PortChanTagCollectionCustomize implements ITagCollection {
	private Allocatable allocatable;

	@Override
	public String getId() {
		return allocatable.getId();
	}

	@Override
	public String getType() {
		return allocatable.getType();
	}

	@Override
	public String getChannel(ChannelLevel level) {
		return allocatable.getChannel(level);
	}

	public PortChanTagCollectionCustomize(Allocatable allocatable) {
		super();
		this.allocatable = allocatable;
	}

	// get binding collection 
	@Override
	public Collection<ITagBinding> getBindings() {
		//  initialize result list
		Collection<ITagBinding> results = new LinkedList<ITagBinding>();

		// Get binding information from parent tag
		IAllocatableTagSource tagSource = allocatable
				.getAdapter(IAllocatableTagSource.class);
		// The allocatable's own bindings come first, then each child's in getChildren order.
		// getAdapter must return a tag source for every one of them, or a NullPointerException
		// follows.
		results.addAll(tagSource.getBindings());
		Collection<Allocatable> Children = allocatable.getChildren();

		// get binding information from child tag
		for (Allocatable child : Children) {
			IAllocatableTagSource childTagSource = child
					.getAdapter(IAllocatableTagSource.class);
			results.addAll(childTagSource.getBindings());
		}

		return results;
	}

	// Return the CollectionCustomize associated 
	@Override
	public Collection<ITagCollection> getChildrenCollection() {
		// Does not have child tag collection
		return new LinkedList<ITagCollection>();
	}

	@Override
	public Allocatable getAllocatalbe() {
		return allocatable;
	}

}
