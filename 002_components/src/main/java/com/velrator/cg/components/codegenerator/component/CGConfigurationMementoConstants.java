/*
 * Attribute keys for configuration mementos; fullSerialize sets the full-serialize key to true.
 */
package com.velrator.cg.components.codegenerator.component;

public class CGConfigurationMementoConstants {
	public static final String ATT_CONFIGURATION_API_MODE = "apiMode";
	public static final String ATT_CONFIGURATION_FULL_SERIALIZE = "fullSerialize";

	private CGConfigurationMementoConstants() {
	}
}
