/*
 * Holds the property key and values that RL78ToolchainStuff reads to pick the language option.
 */
package com.velrator.cg.core.service.pg;

public class MementoConstants {

	private MementoConstants() {

	}

	public static final String PROPERTY_LANGUAGE = "language";

	public final static String PROPERTYVALUE_LANGUAGE_C = "c";

	public final static String PROPERTYVALUE_LANGUAGE_CPP = "cpp";

}
