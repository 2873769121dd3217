/*
 * Presents an Allocatable as a tag collection. The id, type and channel are passed straight
 * through. The bindings are copied from the allocatable's IAllocatableTagSource adapter into a new
 * list. The children become AlloctableTagCollection entries in channel order 0 to 7.
 */
package com.velrator.cg.components.timer.tau.ip1;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.allocatable.ChannelLevel;
import com.velrator.cg.components.codegenerator.tag.AlloctableTagCollection;
import com.velrator.cg.components.codegenerator.tag.IAllocatableTagSource;
import com.velrator.cg.components.codegenerator.tag.ITagBinding;
import com.velrator.cg.components.codegenerator.tag.ITagCollection;

import java.util.Collection;
import java.util.LinkedList;

public class TagCustomize implements ITagCollection
{

	private Allocatable allocatable;

	@Override
	public String getId()
	{
		return allocatable.getId();
	}

	@Override
	public String getType()
	{
		return allocatable.getType();
	}

	@Override
	public String getChannel( ChannelLevel level )
	{
		return allocatable.getChannel( level );
	}

	public TagCustomize( Allocatable allocatable )
	{
		super();
		this.allocatable = allocatable;
	}

	@Override
	public Collection<ITagBinding> getBindings()
	{
		Collection<ITagBinding> results = new LinkedList<ITagBinding>();

		IAllocatableTagSource tagSource = allocatable.getAdapter( IAllocatableTagSource.class );
		// addAll puts the references into a fresh list, so callers may change the result without
		// touching the source's collection.
		results.addAll( tagSource.getBindings() );

		return results;
	}

	@Override
	public Collection<ITagCollection> getChildrenCollection()
	{
		// For each channel 0 to 7, only the first enabled child on that channel is added. Disabled
		// children do not stop the search, and children on channels outside 0 to 7 are never
		// added. A non-numeric LEVEL1 channel makes parseInt throw NumberFormatException.
		Collection<ITagCollection> results = new LinkedList<ITagCollection>();

		// collect enabled children ordered by channel number 0..7
		for ( int i = 0; i < 8; i++ )
		{
			for ( Allocatable child : allocatable.getChildren() )
			{
				if ( i == Integer.parseInt( child.getChannel( ChannelLevel.LEVEL1 ) ) && child.getEnable() )
				{
					results.add( new AlloctableTagCollection( child ) );
					break;
				}
			}
		}

		return results;
	}

	public Allocatable getAllocatalbe()
	{
		return allocatable;
	}

}
