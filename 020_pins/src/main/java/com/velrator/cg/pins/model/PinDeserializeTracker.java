/*
 * Answers the pin tool's deserialize test with a fixed id, name and description and reports both
 * match and transfer as true. It also carries the root memento it was created with.
 * PinTool.testDeserializeModel creates one only when the project has an allocator.
 */
package com.velrator.cg.pins.model;

import com.velrator.cg.core.service.project.IToolDeserializeTracker;
import com.velrator.cg.core.service.serialize.Memento;
import com.velrator.cg.pins.allocator.IPinAllocator;

public class PinDeserializeTracker implements IToolDeserializeTracker{
	
	private static final String PINS = "Pins";

	private IPinAllocator allocator;
	
	private Memento rootMemento;
	
	public PinDeserializeTracker(IPinAllocator allocator, Memento rootMemento){
		this.allocator = allocator;
		this.rootMemento = rootMemento;
	}
	@Override
	public <T> T getAdapter(Class<T> adapter) {
		if (this.allocator == null || this.allocator.getProject() == null){
			return null;
		}		
		return null;
	}
	@Override
	public String getId() {
		return "Pin";
	}
	@Override
	public String getName() {
		return PINS;
	}
	@Override
	public String getDescription() {
		return PINS;
	}
	@Override
	public boolean getMatch() {
		return true;
	}
	@Override
	public boolean getTransfer() {
		return true;
	}
	@Override
	public void setTransfer(boolean transfer) {
	}
	
	/**
	 * Returns the memento given at construction, which is the one passed to testDeserializeModel.
	 */
	public Memento getRootMemento() {
		return rootMemento;
	}

}
