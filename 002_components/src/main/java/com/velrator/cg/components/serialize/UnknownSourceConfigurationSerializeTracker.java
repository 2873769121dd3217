/*
 * Tracker for a configuration whose component is not installed. It records an error when
 * constructed and reports a matching status, and it inherits the failure flag and the throwing
 * createConfiguration.
 */
package com.velrator.cg.components.serialize;

import com.velrator.cg.core.service.project.ICGProject;
import com.velrator.cg.core.service.serialize.Memento;

public class UnknownSourceConfigurationSerializeTracker extends AbstractConfigurationUnserializeTracker
{
	public UnknownSourceConfigurationSerializeTracker (ICGProject project, Memento configurationMemento)
	{
		super (configurationMemento);
		addError ("Component is not installed");
	}
	
	@Override
	public String getStatus ()
	{
		return "Component is not installed";
	}

}
