/*
 * Holds binding id strings for the G14 classes; the values match those in G13Constants.
 */
package com.velrator.cg.components.serial.iica.g14;

public class G14Constants {
	public  static final String IICA_BINDING="com.velrator.cg.components.rl78.iica.g12g13g14";
	public  static final String SINGLEMASTER_BINDING="com.velrator.cg.components.rl78.iica.g12g13g14.singlemaster";
	public  static final String SLAVE_BINDING="com.velrator.cg.components.rl78.iica.g12g13g14.slave";
}
