/*
 * Stands in the tracker tree for an allocatable that did not match. It reports getMatch and
 * getSuccess as false along with a fixed status message, and keeps no options, sockets or
 * children. Every add method discards its argument and every lookup answers false, null or an
 * empty list, so a parent holding this node sees a failed leaf. Identity comes from the live
 * Allocatable.
 */
package com.velrator.cg.components.codegenerator.serialize;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;

import java.util.Collection;
import java.util.Collections;

public class AllocatableMismatchCGP3Tracker implements IAllocatableSerializeTracker
{

	private IAllocatableSerializeTracker parent;
	private Allocatable allocatable;

	public AllocatableMismatchCGP3Tracker(Allocatable allocatable)
	{
		this.allocatable = allocatable;
	}

	@Override
	public String getAllocatableId()
	{
		// Uses getId(), not the function id the match CGP trackers return, so a parent's addchild
		// files this node under the allocatable id.
		return allocatable.getId();
	}

	@Override
	public String getAllocatableFunctionId()
	{
		return allocatable.getFunctionId();
	}

	@Override
	public String getAllocatableName()
	{
		return allocatable.getName();
	}

	@Override
	public boolean containsChild(String trackerId)
	{
		return false;
	}

	@Override
	public IAllocatableSerializeTracker getChild(String trackerId)
	{
		return null;
	}

	@Override
	public Collection<IAllocatableSerializeTracker> getChildren()
	{
		return Collections.emptyList();
	}

	/**
	 * The child is dropped without calling addTo, so it never gets this node as its parent.
	 */
	@Override
	public void addchild(IAllocatableSerializeTracker child)
	{
		// do nothing
	}

	@Override
	public boolean containsOptionTracker(String trackId)
	{
		return false;
	}

	@Override
	public IOptionSerializeTracker getOptionTracker(String trackId)
	{
		return null;
	}

	@Override
	public Collection<IOptionSerializeTracker> getOptionTrackers()
	{
		return Collections.emptyList();
	}

	@Override
	public void addOptionTracker(IOptionSerializeTracker tracker)
	{
		// do nothing
	}

	@Override
	public boolean containsOutputSocketTracker(String trackId)
	{
		return false;
	}

	@Override
	public IOutputSocketSerializeTracker getOutputSocketTracker(String trackId)
	{
		return null;
	}

	@Override
	public Collection<IOutputSocketSerializeTracker> getOutputSocketTrackers()
	{
		return Collections.emptyList();
	}

	@Override
	public void addOutputSocketTracker(IOutputSocketSerializeTracker tracker)
	{
		// do nothing
	}

	@Override
	public boolean containsInputSocketTracker(String trackId)
	{
		return false;
	}

	@Override
	public IInputSocketSerializeTracker getInputSocketTracker(String trackId)
	{
		return null;
	}

	@Override
	public Collection<IInputSocketSerializeTracker> getInputSocketTrackers()
	{
		return Collections.emptyList();
	}

	@Override
	public void addInputSocketTracker(IInputSocketSerializeTracker tracker)
	{
		// do nothing
	}

	@Override
	public void addTo(IAllocatableSerializeTracker parent)
	{
		this.parent = parent;
	}

	/**
	 * Nothing to flag, since no option trackers are ever held.
	 */
	@Override
	public void transferAll()
	{
		// do nothing

	}

	@Override
	public void untransferAll()
	{
		// do nothing

	}

	@Override
	public boolean getMatch()
	{
		return false;
	}

	/**
	 * Always false, so any match tracker whose getSuccess visits this child returns false.
	 */
	@Override
	public boolean getSuccess()
	{
		return false;
	}

	@Override
	public String getStatus()
	{
		return "Setting group is not supported by new device xxx";
	}

}
