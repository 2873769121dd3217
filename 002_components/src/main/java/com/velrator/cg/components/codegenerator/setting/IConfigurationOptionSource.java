package com.velrator.cg.components.codegenerator.setting;

import com.velrator.cg.components.component.IConfiguration;

/**
 * Option source tied to a configuration, giving display text, description and that configuration.
 */
public interface IConfigurationOptionSource {

	String getDisplay();

	String getDescription();

	IConfiguration getConfiguration();

}
