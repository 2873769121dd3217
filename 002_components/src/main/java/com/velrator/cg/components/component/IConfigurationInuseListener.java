/*
 * Callback that receives a ConfigurationInuseEvent.
 */
package com.velrator.cg.components.component;

public interface IConfigurationInuseListener {
	
	public void inuseChanged(ConfigurationInuseEvent event);
	
}
