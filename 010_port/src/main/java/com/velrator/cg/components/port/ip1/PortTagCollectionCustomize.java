/*
 * Adapts an allocatable to the tag-collection interface. Id, type and channel are forwarded to the
 * allocatable, its tag bindings are copied from its tag-source adapter, and each of its children
 * is wrapped as a child collection.
 */
package com.velrator.cg.components.port.ip1;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.allocatable.ChannelLevel;
import com.velrator.cg.components.codegenerator.tag.IAllocatableTagSource;
import com.velrator.cg.components.codegenerator.tag.ITagBinding;
import com.velrator.cg.components.codegenerator.tag.ITagCollection;

import java.util.Collection;
import java.util.LinkedList;

public class PortTagCollectionCustomize implements ITagCollection {

	private Allocatable allocatable;
	
    public String getId()
	{
		return allocatable.getId();
	}

    public String getType()
    {
    	return allocatable.getType();
    }

    public String getChannel(ChannelLevel level) 
    {
    	return allocatable.getChannel(level);
	}

	public PortTagCollectionCustomize(Allocatable allocatable) {
        this.allocatable = allocatable;
    }

    public Collection<ITagBinding> getBindings()
	{
		// A new list is built on each call, so a caller can change the result without changing the
		// tag source's own collection.
		Collection<ITagBinding> results = new LinkedList<ITagBinding>();
		// The allocatable must provide an IAllocatableTagSource adapter; a null adapter fails on
		// the next line.
		IAllocatableTagSource tagSource = allocatable.getAdapter(IAllocatableTagSource.class);
		results.addAll(tagSource.getBindings());
		return results;
	}

	public Collection<ITagCollection> getChildrenCollection()
	{
		Collection<ITagCollection> results = new LinkedList<ITagCollection>();
	    // Children keep the order in which getChildren returns them, and an empty child list gives
	    // an empty result.
	    for(Allocatable child : allocatable.getChildren() )
	    {
	    	results.add(new PortChanTagCollectionCustomize(child));
	    }
	    return results;
	}

	public Allocatable getAllocatalbe()
	{
		return allocatable;
	}

}
