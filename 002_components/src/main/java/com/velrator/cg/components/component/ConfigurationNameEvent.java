/*
 * Carries a code-generator Configuration together with the old name string it was given, for
 * IConfigurationNameListener.nameChanged.
 */
package com.velrator.cg.components.component;

import com.velrator.cg.components.codegenerator.component.Configuration;

public class ConfigurationNameEvent {
	private Configuration configuraiton;
	private String oldName;

	public ConfigurationNameEvent(Configuration configuraiton, String oldName) {
		this.oldName = oldName;
		this.configuraiton = configuraiton;
	}

	public Configuration getConfiguraiton() {
		return this.configuraiton;
	}

	public String getOldName() {
		return this.oldName;
	}
}
