/*
 * Tag collection view of one allocatable: id, type and channel are forwarded to it, bindings are
 * copied from its IAllocatableTagSource adapter, and child collections come back sorted by numeric
 * LEVEL1 channel.
 */
package com.velrator.cg.components.dtc.ip1;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.allocatable.ChannelLevel;
import com.velrator.cg.components.codegenerator.tag.AlloctableTagCollection;
import com.velrator.cg.components.codegenerator.tag.IAllocatableTagSource;
import com.velrator.cg.components.codegenerator.tag.ITagBinding;
import com.velrator.cg.components.codegenerator.tag.ITagCollection;

import java.util.Collection;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.TreeSet;

public class DTCTagCollectionCustomize implements ITagCollection {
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

	public DTCTagCollectionCustomize(Allocatable allocatable) {
		this.allocatable = allocatable;
	}

	@Override
	public Collection<ITagBinding> getBindings() {
		// A new list is returned on each call, so callers can change it without touching the tag
		// source's own collection.
		Collection<ITagBinding> results = new LinkedList<>();
		
		IAllocatableTagSource tagSource = allocatable.getAdapter(IAllocatableTagSource.class);
		results.addAll(tagSource.getBindings());
		return results;
	}

	@Override
	public Collection<ITagCollection> getChildrenCollection() {
//here do some customize,such as sequence 
		Collection<ITagCollection> results = new LinkedList<>();
		// orders children by channel number; never returns 0, so children with equal channels are all kept
		Comparator<Allocatable> comp = (o1, o2) -> {

			String o1channel = o1.getChannel(ChannelLevel.LEVEL1);
			String o2channel = o2.getChannel(ChannelLevel.LEVEL1);

			// Channels compare as integers, so "10" follows "9" instead of coming before "2" as
			// strings would; a non-numeric channel throws NumberFormatException.
			return Integer.valueOf(o1channel) >= Integer.valueOf(o2channel) ? 1 : -1;
		};

		TreeSet<Allocatable> allocs = new TreeSet<>(comp);
		allocs.addAll(allocatable.getChildren());
		// Each child in channel order is wrapped in an AlloctableTagCollection; the LinkedList
		// keeps that order for callers.
		for (Allocatable child : allocs) {
			results.add(new AlloctableTagCollection(child));
		}
		return results;
	}

	public Allocatable getAllocatalbe() {
		return this.allocatable;
	}
}
