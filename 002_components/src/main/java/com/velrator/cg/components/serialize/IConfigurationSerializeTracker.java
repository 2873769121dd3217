/*
 * Describes the outcome of serializing or restoring one configuration memento. It exposes
 * identifying strings, a success flag and status, the collected errors and warnings, and a
 * reporter. createConfiguration builds the configuration from the memento.
 */
package com.velrator.cg.components.serialize;

import com.velrator.cg.components.component.IConfiguration;
import com.velrator.cg.core.report.IReporter;
import com.velrator.cg.core.service.serialize.Memento;

import java.util.Collection;

import org.eclipse.core.runtime.IAdaptable;

public interface IConfigurationSerializeTracker extends IAdaptable
{
	public String getConfigurationName ();
	
	public String getComponent ();
	
	public String getSource ();
	
	public boolean getSucess ();
	
	public String getStatus ();
	
	public Memento getMemento ();
	
	public IConfiguration createConfiguration ();
	
	public IReporter getReporter ();
	
	public Collection<String> getErrors ();
	
	public Collection<String> getWornings ();
	
	/**
	 * By default the tracker adapts to nothing and returns null for any type.
	 */
	@Override
	public default <T> T getAdapter (Class<T> adapter)
	{
		return null;
	}
}
