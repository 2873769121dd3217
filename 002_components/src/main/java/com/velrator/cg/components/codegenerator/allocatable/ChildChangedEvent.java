/*
 * Records that a child Allocatable was ADDED to or REMOVED from a parent, with all three values
 * set only in the constructor. The two static factories fill in the type and return anonymous
 * subclasses, so the returned object's class is not ChildChangedEvent itself.
 */
package com.velrator.cg.components.codegenerator.allocatable;

public class ChildChangedEvent 
{
	public enum EventType
	{
		ADDED,
		REMOVED
	}
	
	private Allocatable parent;
	private Allocatable child;
	private EventType type;
	
	public ChildChangedEvent(Allocatable parent, Allocatable child, EventType type)
	{
		this.parent = parent;
		this.child = child;
		this.type = type;
	}
	
	public Allocatable getParent()
	{
		return parent;
	}
	
	public Allocatable getChild()
	{
		return child;
	}
	
	public EventType getType()
	{
		return type;
	}
	
	public static ChildChangedEvent getAddedEvent( Allocatable parent, Allocatable child )
	{
		return new ChildChangedEvent( parent, child, EventType.ADDED ){};
	}
	
	public static ChildChangedEvent getRemovedEvent( Allocatable parent, Allocatable child )
	{
		return new ChildChangedEvent( parent, child,  EventType.REMOVED ){};
	}
}
