/*
 * Callback that receives capabilities and requirements added to or removed from a configuration
 * dependence source.
 */
package com.velrator.cg.components.codegenerator.dependence;

public interface IConfigurationDependenceSourceListener {
	public void dependenceChanged(ConfigurationDependenceSourceEvent event);

}
