/*
 * Hooks the pin tool into the project's tool lifecycle. initialize stores the project, and the
 * other methods use it. Saving and loading go through the allocator that PinAllocatorService
 * returns for that project, and the allocator's pin serializer writes or reads the memento.
 * disposeModel releases the list, package and pin views and the allocator for the project. The
 * full serialize and deserialize methods and the monitoring methods do nothing.
 */
package com.velrator.cg.pins.model;

import com.velrator.cg.core.service.project.ICGProject;
import com.velrator.cg.core.service.project.ICGTool;
import com.velrator.cg.core.service.project.IToolDeserializeTracker;
import com.velrator.cg.core.service.serialize.Memento;
import com.velrator.cg.pins.allocator.IPinAllocator;
import com.velrator.cg.pins.allocator.PinAllocatorService;
import com.velrator.cg.pins.eventhandler.PinInitializeEventHandler;
import com.velrator.cg.pins.ui.view.top.TopViewService;
import com.velrator.cg.pins.ui.views.ListViewService;
import com.velrator.cg.pins.ui.views.PinViewService;

public class PinTool implements ICGTool{

	public static final String TOOL_ID = "Pin";

	private ICGProject project;

	private IPinAllocator allocator;
	
	@Override
	public <T> T getAdapter(Class<T> adapter) {
		return null;
	}

	@Override
	public String getId() {
		return PinTool.TOOL_ID;
	}

	@Override
	public boolean isSupport(ICGProject project) {
		return true;
	}

	@Override
	public void initialize(ICGProject project) {
		this.project = project;
	}

	@Override
	public ICGProject getProject() {
		return this.project;
	}

	@Override
	public void disposeModel() {
		ListViewService.releaseListView(this.project);
		TopViewService.releasePkgView(this.project);
		PinViewService.releasePinView(this.project);
		PinAllocatorService.releaseAllocator(this.project);
	}

	/**
	 * Fetches the allocator for the project and does nothing when there is none.
	 */
	@Override
	public void serializeModel(Memento rootMemento) {
		// Fetches the allocator again before saving so the current one for the project is used;
		// the field may become null, in which case nothing is saved.
		getPinAllocator(this.project);
		if (this.allocator != null) {
			this.allocator.getPinSerializer().save(rootMemento);
		}
	}

	@Override
	public void fullSerializeModel(Memento rootMemento) {
	}

	@Override
	public void deserializeModel(Memento rootMemento, IToolDeserializeTracker testResult) {
		// The allocator is not fetched here, so this uses whatever testDeserializeModel or
		// serializeModel stored earlier; if none was stored, the load is skipped.
		if (this.allocator != null) {
			this.allocator.getPinSerializer().load(rootMemento);
		}
		
	}

	@Override
	public IToolDeserializeTracker testDeserializeModel(Memento memento) {
		getPinAllocator(this.project);
		// A null tracker reports that there is no allocator to load the pin data into.
		if (this.allocator == null){
			return null;
		}
		
		return new PinDeserializeTracker(this.allocator, memento);
	}

	@Override
	public IToolDeserializeTracker testFullDeserializeModel(Memento memento) {
		return null;
	}

	@Override
	public IToolDeserializeTracker testCGPDeserializeModel(Memento memento) {
		return null;
	}

	@Override
	public void fullDeserializeModel(Memento rootMemento, IToolDeserializeTracker testResult) {
	}

	@Override
	public void cgpDeserializeModel(Memento rootMemento, IToolDeserializeTracker testResult) {
		// Fetches the allocator itself, so unlike deserializeModel it does not depend on an
		// earlier test call.
		getPinAllocator(this.project);	
		
		this.allocator.getPinSerializer().load(rootMemento);
	}

	public void checkupModel() {
		PinInitializeEventHandler.handleEvent(project);
	}

	@Override
	public void startMonitorModel() {		
	}

	@Override
	public void stopMonitorModel() {		
	}
	
	/**
	 * Overwrites the field on every call, possibly with null when the service has no allocator for
	 * the project.
	 */
	private void getPinAllocator(ICGProject project){
		this.allocator = PinAllocatorService.getAllocator(project);
	}
}
