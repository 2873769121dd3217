/*
 * Defines a versioned serializer that turns one configuration of a project into a Memento and
 * back. The serialize methods return a Memento for a single configuration. The three deserialize
 * variants read a configuration Memento and return a tracker rather than a configuration, and
 * getVersion names the format that is written.
 */
package com.velrator.cg.components.internal.serialize;

import com.velrator.cg.components.component.IConfiguration;
import com.velrator.cg.components.serialize.IConfigurationSerializeTracker;
import com.velrator.cg.core.service.project.ICGProject;
import com.velrator.cg.core.service.serialize.Memento;

public interface ISWComponentSerializer {
	
	public abstract String getVersion();
	
	public abstract Memento serializeConfiguration(ICGProject cgProject, IConfiguration configuration);
	
	public abstract Memento fullSerializeConfiguration(ICGProject cgProject, IConfiguration configuration);

	public abstract IConfigurationSerializeTracker deserializeConfiguration(ICGProject cgProject, Memento configurationMemento);
	
	public abstract IConfigurationSerializeTracker fullDeserializeConfiguration(ICGProject cgProject, Memento configurationMemento);
	
	public abstract IConfigurationSerializeTracker cgpDeserializeConfiguration(ICGProject cgProject, Memento configurationMemento);
	
}
