/*
 * String identifiers for the G13 system; G13System returns SYSTEM_BINDING as its binding id.
 */
package com.velrator.cg.components.cgc.system.g13;

public class G13Constants {
	public static final String SYSTEM_BINDING = "com.velrator.cg.components.rl78.system.g13";
	public static final String DEFAULT_OPTION_ID = "1";
}
