/*
 * Carries the code-generator Configuration whose in-use state is reported to
 * IConfigurationInuseListener.inuseChanged.
 */
package com.velrator.cg.components.component;

import com.velrator.cg.components.codegenerator.component.Configuration;

public class ConfigurationInuseEvent {
	private Configuration configuraiton;

	public ConfigurationInuseEvent(Configuration configuraiton) {
		this.configuraiton = configuraiton;
	}

	public Configuration getConfiguraiton() {
		return this.configuraiton;
	}
}
