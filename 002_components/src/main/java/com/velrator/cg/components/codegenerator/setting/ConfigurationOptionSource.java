/*
 * Wraps a Configuration as an option source. Both display and description return the
 * configuration's name, so the two are always equal here.
 */
package com.velrator.cg.components.codegenerator.setting;

import com.velrator.cg.components.codegenerator.component.Configuration;
import com.velrator.cg.components.component.IConfiguration;

public class ConfigurationOptionSource implements IConfigurationOptionSource {

	private Configuration configuration;

	public ConfigurationOptionSource(Configuration configuration) {
		this.configuration = configuration;
	}

	public String getDisplay() {
		return configuration.getName();
	}

	public String getDescription() {
		return configuration.getName();
	}

	/**
	 * Returns the stored configuration through its IConfiguration interface.
	 */
	public IConfiguration getConfiguration() {
		return configuration;
	}

}
