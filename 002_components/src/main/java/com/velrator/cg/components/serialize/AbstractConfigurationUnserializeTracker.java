/*
 * Base for trackers whose memento cannot be turned back into a configuration. It reports failure
 * with a fixed status, and createConfiguration always throws UnsupportedOperationException, so
 * callers should check getSucess first.
 */
package com.velrator.cg.components.serialize;

import com.velrator.cg.components.component.IConfiguration;
import com.velrator.cg.core.service.serialize.Memento;

public abstract class AbstractConfigurationUnserializeTracker extends AbstractConfigurationSerializeTracker
{
	public AbstractConfigurationUnserializeTracker (Memento configurationMemento)
	{
		super (configurationMemento);
	}
	
	@Override
	public IConfiguration createConfiguration ()
	{
		throw new UnsupportedOperationException ();
	}
	
	@Override
	public boolean getSucess ()
	{
		return false;
	}
	
	@Override
	public String getStatus ()
	{
		return "Component is not deserializable";
	}
}
