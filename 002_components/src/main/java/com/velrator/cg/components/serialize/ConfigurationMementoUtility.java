/*
 * Static readers for a configuration memento laid out as DefaultConfigStuff writes it. The id,
 * name and inuse values sit on the configuration element itself. The component id and version sit
 * on its component child, and the source id on its source child.
 */
package com.velrator.cg.components.serialize;

import com.velrator.cg.core.service.serialize.Memento;

public class ConfigurationMementoUtility
{
	private ConfigurationMementoUtility ()
	{
	}

	public static String getConfigurationId (Memento configurationMemento)
	{
		return configurationMemento.getId ();
	}

	public static boolean getConfigurationInuse (Memento configurationMemento)
	{
		return configurationMemento.getBoolean (ConfigurationMementoConstants.ATT_CONFIGURATION_INUSE);
	}

	public static String getConfigurationName (Memento configurationMemento)
	{
		return configurationMemento.getString (ConfigurationMementoConstants.ATT_CONFIGURATION_NAME);
	}

	public static String getComponentId (Memento configurationMemento)
	{
		// The component id is the id of the component child, not an attribute of the configuration
		// element.
		Memento componentMemento = configurationMemento.getChild (ComponentMementoConstants.ELE_COMPONENT);
		return componentMemento.getId ();
	}

	public static String getComponentVersion (Memento configurationMemento)
	{
		Memento componentMemento = configurationMemento.getChild (ComponentMementoConstants.ELE_COMPONENT);
		return componentMemento.getString (ComponentMementoConstants.ATT_COMPONENT_VERSION);
	}

	public static String getSourceId (Memento configurationMemento)
	{
		// Likewise, the source id is the id of the source child.
		Memento sourceMemento = configurationMemento.getChild (SourceMementoConstants.ELE_SOURCE);
		return sourceMemento.getId ();
	}
}
