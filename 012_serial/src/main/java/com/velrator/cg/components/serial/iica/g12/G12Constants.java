/*
 * Binding id strings returned by getBindingId in the G12 IICA, single-master and slave classes;
 * the two function ids add a suffix to the IICA id.
 */
package com.velrator.cg.components.serial.iica.g12;

public class G12Constants {

	public static final String IICA_BINDING = "com.velrator.cg.components.rl78.iica.g12g13g14";
	public static final String SINGLEMASTER_BINDING = "com.velrator.cg.components.rl78.iica.g12g13g14.singlemaster";
	public static final String SLAVE_BINDING = "com.velrator.cg.components.rl78.iica.g12g13g14.slave";
	
}
