/*
 * Keys for the configuration element; DefaultConfigStuff writes its name and inuse attributes, and
 * ConfigurationMementoUtility reads them back.
 */
package com.velrator.cg.components.serialize;

public class ConfigurationMementoConstants
{
	public static final String ELE_CONFIGURATION = "configuration";
	public static final String ATT_CONFIGURATION_NAME = "name";
	public static final String ATT_CONFIGURATION_INUSE = "inuse";
	public static final String ATT_CONFIGURATION_REQUIRED = "required";
	
	private ConfigurationMementoConstants ()
	{
	}
}
