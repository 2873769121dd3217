package com.velrator.cg.core.service.project;

import com.velrator.cg.core.service.serialize.Memento;

import org.eclipse.core.runtime.IAdaptable;

/**
 * A tool contributed through the "tool" extension point. It keeps its own model for one project,
 * (de)serializes that model from/to the project memento and may adapt to IFileSource, IReporter...
 */
public interface ICGTool extends IAdaptable {

	String getId();

	/**
	 * @return whether the tool works for the project
	 */
	boolean isSupport(ICGProject project);

	void initialize(ICGProject project);

	ICGProject getProject();

	void disposeModel();

	/**
	 * Writes the model into the project root memento.
	 */
	void serializeModel(Memento rootMemento);

	/**
	 * Writes the full model (every value, also defaults) into the project root memento.
	 */
	void fullSerializeModel(Memento rootMemento);

	/**
	 * @return how the .cgpx memento matches the model, without changing the model
	 */
	IToolDeserializeTracker testDeserializeModel(Memento memento);

	/**
	 * Same as testDeserializeModel, but for a memento written by fullSerializeModel.
	 */
	IToolDeserializeTracker testFullDeserializeModel(Memento memento);

	/**
	 * @return how a legacy .cgp memento matches the model, without changing the model
	 */
	IToolDeserializeTracker testCGPDeserializeModel(Memento memento);

	/**
	 * Unlike the test methods, these three change the model; each takes the tracker returned by
	 * its matching test method.
	 */
	void deserializeModel(Memento rootMemento, IToolDeserializeTracker testResult);

	void fullDeserializeModel(Memento rootMemento, IToolDeserializeTracker testResult);

	void cgpDeserializeModel(Memento rootMemento, IToolDeserializeTracker testResult);

	/**
	 * Checks the model once after it was deserialized.
	 */
	void checkupModel();

	void startMonitorModel();

	void stopMonitorModel();
}
