/*
 * Callback that receives a ConfigurationNameEvent.
 */
package com.velrator.cg.components.component;

public interface IConfigurationNameListener {
	
	public void nameChanged(ConfigurationNameEvent event);
	
}
