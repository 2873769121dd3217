/*
 * Holds the setting and binding identifier strings that the L13 IICA channel, single master and
 * slave classes return from their getSettingId and getBindingId overrides.
 */
package com.velrator.cg.components.serial.iica.l13;

public class L13Constants {
	/** IICA constants start */
	public static final String L13IICA_SETTINGID = "com.velrator.cg.components.rl78.iica.ip1.l13";

	/** IICA single master constants */
	public static final String L13SINGLEMASTER_SETTINGID = "com.velrator.cg.components.rl78.iica.ip1.l13.singlemaster";

	/** IICA slave constants */
	public static final String L13SLAVE_SETTINGID = "com.velrator.cg.components.rl78.iica.ip1.l13.slave";
	public static final String IICAL13_BINDING = "com.velrator.cg.components.rl78.iica.l13";
	public static final String SINGLEMASTERL13_BINDING = "com.velrator.cg.components.rl78.iica.l13.singlemaster";
	public static final String SLAVEL13_BINDING = "com.velrator.cg.components.rl78.iica.l13.slave";

	/**
	 * Throwing here, rather than only hiding the constructor, also stops reflective instantiation
	 * of this holder.
	 */
	private L13Constants() {
		throw new IllegalAccessError("Constants class can't be instantiated.");
	}
}
