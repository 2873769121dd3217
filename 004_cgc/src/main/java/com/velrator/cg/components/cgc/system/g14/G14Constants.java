/*
 * Holds the binding ID that G14System reports, plus a single-space string.
 */
package com.velrator.cg.components.cgc.system.g14;

public class G14Constants {

	public static final String SYSTEM_BINDING = "com.velrator.cg.components.rl78.system.g14";

	public static final String SPACE = " ";
}
