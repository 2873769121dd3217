/*
 * Base tracker for one configuration memento. The configuration name, component id and source id
 * are read on demand through ConfigurationMementoUtility. Subclasses collect warnings and errors
 * through addWorning and addError. The defaults report success, an empty status and a
 * NoneReporter, and subclasses override these to report failure.
 */
package com.velrator.cg.components.serialize;

import com.velrator.cg.core.report.IReporter;
import com.velrator.cg.core.report.NoneReporter;
import com.velrator.cg.core.service.serialize.Memento;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedList;

public abstract class AbstractConfigurationSerializeTracker implements IConfigurationSerializeTracker
{
	private Memento configurationMemento;
	/**
	 * Both lists stay null until the first add, so trackers with no messages allocate nothing; the
	 * getters hide the null by returning an empty list.
	 */
	private Collection<String> wornings;
	private Collection<String> errors;
	
	public AbstractConfigurationSerializeTracker (Memento configurationMemento)
	{
		this.configurationMemento = configurationMemento;
	}
	
	protected Memento getConfigurationMemento ()
	{
		return configurationMemento;
	}
	
	@Override
	public String getConfigurationName ()
	{
		return ConfigurationMementoUtility.getConfigurationName (configurationMemento);
	}

	@Override
	public String getComponent ()
	{
		return ConfigurationMementoUtility.getComponentId (configurationMemento);
	}

	@Override
	public String getSource ()
	{
		return ConfigurationMementoUtility.getSourceId (configurationMemento);
	}
	
	@Override
	public Memento getMemento ()
	{
		return configurationMemento;
	}
	
	
	@Override
	public Collection<String> getWornings ()
	{
		if (wornings == null)
		{
			// Collections.emptyList is immutable, so callers must not add to the result until a
			// warning has been recorded.
			return Collections.emptyList ();
		}
		return wornings;
	}
	
	protected void addWorning (String worning)
	{
		if (wornings == null)
		{
			wornings = new LinkedList<String> ();
		}
		
		wornings.add (worning);
	}

	@Override
	public Collection<String> getErrors ()
	{
		if (errors == null)
		{
			return Collections.emptyList ();
		}
		
		return errors;
	}
	
	protected void addError (String error)
	{
		if (errors == null)
		{
			errors = new LinkedList<String> ();
		}
		
		errors.add (error);
	}

	@Override
	public IReporter getReporter ()
	{
		// A new NoneReporter is created on every call.
		return new NoneReporter ();
	}

	@Override
	public boolean getSucess ()
	{
		return true;
	}

	@Override
	public String getStatus ()
	{
		return "";
	}
}
