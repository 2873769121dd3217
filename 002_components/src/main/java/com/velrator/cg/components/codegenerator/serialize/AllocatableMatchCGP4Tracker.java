/*
 * Keeps one node of a tracker tree for an allocatable reported as a match, reading id, function id
 * and name straight from the Allocatable. Added trackers land in four LinkedHashMaps, one each for
 * options, output sockets, input sockets and child allocatables, and each add method then calls
 * addTo so the added tracker points back at this node. transferAll and untransferAll set or clear
 * the transfer flag on all option trackers here and below, while getSuccess is true only if every
 * option tracker and child agrees.
 */
package com.velrator.cg.components.codegenerator.serialize;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.core.service.serialize.Memento;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

public class AllocatableMatchCGP4Tracker implements IAllocatableSerializeTracker
{

	private Map<String, IOptionSerializeTracker> optionTrackers = new LinkedHashMap<>();
	/**
	 * Output and input socket maps are keyed by getSocketKey(). A repeated key overwrites the
	 * earlier tracker but leaves it in its first slot.
	 */
	private Map<String, IOutputSocketSerializeTracker> outputSocketTrackers = new LinkedHashMap<>();
	private Map<String, IInputSocketSerializeTracker> inputSocketTrackers = new LinkedHashMap<>();
	private Map<String, IAllocatableSerializeTracker> children = new LinkedHashMap<>();
	private IAllocatableSerializeTracker parent;
	private Allocatable allocatable;
	private Memento allocatableMemento;

	public AllocatableMatchCGP4Tracker(Allocatable allocatable, Memento allocatableMemento)
	{
		this.allocatable = allocatable;
		this.allocatableMemento = allocatableMemento;
	}

	@Override
	public String getAllocatableId()
	{
		// Uses the function id rather than a separate id, so this is also the key under which a
		// parent stores this node.
		return allocatable.getFunctionId();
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
		return children.containsKey(trackerId);
	}

	@Override
	public IAllocatableSerializeTracker getChild(String trackerId)
	{
		return children.get(trackerId);
	}

	@Override
	public Collection<IAllocatableSerializeTracker> getChildren()
	{
		// The returned values view is live: it reflects later additions, and adding a child while
		// iterating it raises ConcurrentModificationException.
		return children.values();
	}

	@Override
	public void addchild(IAllocatableSerializeTracker child)
	{
		children.put(child.getAllocatableId(), child);
		child.addTo(this);
	}

	@Override
	public boolean containsOptionTracker(String trackId)
	{
		return optionTrackers.containsKey(trackId);
	}

	@Override
	public IOptionSerializeTracker getOptionTracker(String trackId)
	{
		return optionTrackers.get(trackId);
	}

	@Override
	public Collection<IOptionSerializeTracker> getOptionTrackers()
	{
		return optionTrackers.values();
	}

	@Override
	public void addOptionTracker(IOptionSerializeTracker tracker)
	{
		optionTrackers.put(tracker.getId(), tracker);
		// addTo comes after the put, so by the time the tracker learns its owner it is already
		// listed in getOptionTrackers.
		tracker.addTo(this);
	}

	@Override
	public boolean containsOutputSocketTracker(String trackId)
	{
		return outputSocketTrackers.containsKey(trackId);
	}

	@Override
	public IOutputSocketSerializeTracker getOutputSocketTracker(String trackId)
	{
		return outputSocketTrackers.get(trackId);
	}

	@Override
	public Collection<IOutputSocketSerializeTracker> getOutputSocketTrackers()
	{
		return outputSocketTrackers.values();
	}

	@Override
	public void addOutputSocketTracker(IOutputSocketSerializeTracker tracker)
	{
		outputSocketTrackers.put(tracker.getSocketKey(), tracker);
		tracker.addTo(this);
	}

	@Override
	public boolean containsInputSocketTracker(String trackId)
	{
		return inputSocketTrackers.containsKey(trackId);
	}

	@Override
	public IInputSocketSerializeTracker getInputSocketTracker(String trackId)
	{
		return inputSocketTrackers.get(trackId);
	}

	@Override
	public Collection<IInputSocketSerializeTracker> getInputSocketTrackers()
	{
		return inputSocketTrackers.values();
	}

	@Override
	public void addInputSocketTracker(IInputSocketSerializeTracker tracker)
	{
		inputSocketTrackers.put(tracker.getSocketKey(), tracker);
		tracker.addTo(this);
	}

	@Override
	public void addTo(IAllocatableSerializeTracker parent)
	{
		this.parent = parent;
	}

	@Override
	public void transferAll()
	{
		for (IOptionSerializeTracker optionTracker : optionTrackers.values()){
			optionTracker.setTransfer(true);
		}
		for (IAllocatableSerializeTracker child : children.values()){
			// Recursion depth follows the tree height. A mismatch child's transferAll does
			// nothing, so the flag stops there.
			child.transferAll();
		}
	}

	@Override
	public void untransferAll()
	{
		for (IOptionSerializeTracker optionTracker : optionTrackers.values()){
			optionTracker.setTransfer(false);
		}
		for (IAllocatableSerializeTracker child : children.values()){
			child.untransferAll();
		}
	}

	@Override
	public boolean getMatch()
	{
		return true;
	}

	@Override
	public boolean getSuccess()
	{
		boolean isSuccess = true;
		for (IOptionSerializeTracker optionTracker : optionTrackers.values()){
			// Returns on the first failing option or child, and an empty node counts as success.
			// Example: one passing option and a child whose getSuccess is false yield false once
			// the child is asked. A mismatch child always makes this false.
			isSuccess = optionTracker.getSuccess();
			if (!isSuccess) {
				return false;
			}
		}
		for (IAllocatableSerializeTracker child : children.values()) {
			isSuccess = child.getSuccess();
			if (!isSuccess) {
				return false;
			}
		}
		return true;
	}

	@Override
	public String getStatus()
	{
		return "";
	}



}
