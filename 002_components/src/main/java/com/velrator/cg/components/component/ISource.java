/*
 * Contract implemented by the class named in a source extension. Source wraps every call to it
 * with logging.
 */
package com.velrator.cg.components.component;

import com.velrator.cg.components.serialize.IConfigurationSerializeTracker;
import com.velrator.cg.core.service.project.ICGProject;
import com.velrator.cg.core.service.serialize.Memento;

import java.util.Collection;

import org.eclipse.core.runtime.IAdaptable;

public interface ISource extends IAdaptable {

	public Collection<IComponent> loadComponent();

	/**
	 * Called per project: load opens and close closes.
	 */
	public void load(ICGProject project);

	public void close(ICGProject project);

	/**
	 * Each serialize variant writes a configuration to a Memento. Each deserialize variant reads
	 * one back and returns a tracker.
	 */
	public Memento serialize(ICGProject project, IConfiguration configuration);

	public Memento fullSerialize(ICGProject project, IConfiguration configuration);

	public IConfigurationSerializeTracker deserialize(ICGProject project, Memento configurationMemento);

	public IConfigurationSerializeTracker fullDeserialize(ICGProject project, Memento configurationMemento);

	public IConfigurationSerializeTracker cgpDeserialize(ICGProject project, Memento configurationMemento);

	/**
	 * Model monitoring is started and stopped per project.
	 */
	public void startMonitorModel(ICGProject project);

	public void stopMonitorModel(ICGProject project);

	public void checkModel(ICGProject project);

}
