/*
 * Acts as the "Component" tool of a code-generation project, forwarding lifecycle, serialization
 * and monitoring calls to an SWModel built for that project. initialize must run before any model
 * method, because it creates the model and initializes its service. disposeModel later disposes
 * the model and then deinitializes that service. The test*DeserializeModel methods wrap the
 * model's configuration trackers in an SWComponentDeserializeTracker, and the matching
 * *DeserializeModel methods expect that same tracker type back.
 */
package com.velrator.cg.components.internal.project;

import com.velrator.cg.components.code.FileSource;
import com.velrator.cg.core.content.IFileSource;
import com.velrator.cg.core.report.IReporter;
import com.velrator.cg.core.service.project.ICGProject;
import com.velrator.cg.core.service.project.ICGTool;
import com.velrator.cg.core.service.project.IToolDeserializeTracker;
import com.velrator.cg.core.service.serialize.Memento;

public class ComponentTool implements ICGTool {

	public static final String TOOL_ID = "Component";

	private SWModel model;
	private ICGProject project;

	/**
	 * Each call builds a new adapter object; any type other than IFileSource or IReporter yields
	 * null.
	 */
	public <T> T getAdapter(Class<T> adapter) {
		if (adapter == IFileSource.class) {
			return (T) new FileSource();
		}

		if (adapter == IReporter.class) {
			return (T) new SWComponentConfigeReporter(this);
		}
		return null;
	}

	public String getId() {
		return TOOL_ID;
	}

	/**
	 * Accepts every project, whatever its contents.
	 */
	public boolean isSupport(ICGProject project) {
		return true;
	}

	public void initialize(ICGProject project) {
		this.project = project;
		model = new SWModel(project);
		model.initializeService();
	}

	public ICGProject getProject() {
		return project;
	}

	public void serializeModel(Memento rootMemento) {
		model.serializeModel(rootMemento);
	}

	public void fullSerializeModel(Memento rootMemento) {
		model.fullSerializeModel(rootMemento);
	}

	public void disposeModel() {
		model.disposeModel();
		model.deinitializeService();
	}

	public IToolDeserializeTracker testDeserializeModel(Memento rootMemento) {
		return new SWComponentDeserializeTracker(model.testDeserializeModel(rootMemento));
	}

	public IToolDeserializeTracker testFullDeserializeModel(Memento rootMemento) {
		return new SWComponentDeserializeTracker(model.testFullDeserializeModel(rootMemento));
	}

	public IToolDeserializeTracker testCGPDeserializeModel(Memento rootMemento) {
		return new SWComponentDeserializeTracker(model.testCGPDeserializeModel(rootMemento));
	}

	public void deserializeModel(Memento rootMemento, IToolDeserializeTracker toolTracker) {
		// The tracker must be an SWComponentDeserializeTracker, normally the one returned by
		// testDeserializeModel, or the cast throws ClassCastException.
		model.deserializeModel(rootMemento, ((SWComponentDeserializeTracker) toolTracker).getConfigurationTrackers());
	}

	public void fullDeserializeModel(Memento rootMemento, IToolDeserializeTracker toolTracker) {
		model.fullDeserializeModel(rootMemento,
				((SWComponentDeserializeTracker) toolTracker).getConfigurationTrackers());
	}

	public void cgpDeserializeModel(Memento rootMemento, IToolDeserializeTracker toolTracker) {
		model.cgpDeserializeModel(rootMemento, ((SWComponentDeserializeTracker) toolTracker).getConfigurationTrackers());
	}

	public void checkupModel() {
		model.checkupModel();
	}

	public void startMonitorModel() {
		model.startMonitorModel();
	}

	public void stopMonitorModel() {
		model.stopMonitorModel();
	}
}
