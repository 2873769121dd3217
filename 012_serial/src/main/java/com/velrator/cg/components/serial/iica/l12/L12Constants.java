/*
 * Holds the setting and binding identifier strings that the L12 IICA channel, single master and
 * slave classes return from their getSettingId and getBindingId overrides.
 */
package com.velrator.cg.components.serial.iica.l12;

public class L12Constants {
	/** IICA constants start */
	public static final String L12IICA_SETTINGID = "com.velrator.cg.components.rl78.iica.ip1.l12";

	/** IICA single master constants */
	public static final String L12SINGLEMASTER_SETTINGID = "com.velrator.cg.components.rl78.iica.ip1.l12.singlemaster";

	/** IICA slave constants */
	public static final String L12SLAVE_SETTINGID = "com.velrator.cg.components.rl78.iica.ip1.l12.slave";
	public static final String IICAL12_BINDING = "com.velrator.cg.components.rl78.iica.l12";
	public static final String SINGLEMASTERL12_BINDING = "com.velrator.cg.components.rl78.iica.l12.singlemaster";
	public static final String SLAVEL12_BINDING = "com.velrator.cg.components.rl78.iica.l12.slave";

	/**
	 * Throwing here, rather than only hiding the constructor, also stops reflective instantiation
	 * of this holder.
	 */
	private L12Constants() {
		throw new IllegalAccessError("Constants class can't be instantiated.");
	}
}
