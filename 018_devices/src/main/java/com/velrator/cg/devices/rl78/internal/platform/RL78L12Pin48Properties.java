/*
 * Describes the 48-pin L12 package: the constructor stores its pin count, toolchains, package
 * name, resource folder and package type as string properties.
 */
package com.velrator.cg.devices.rl78.internal.platform;

import static com.velrator.cg.devices.rl78.platform.RL78Constants.*;

public class RL78L12Pin48Properties extends RL78L12Properties{
	
	private static final long serialVersionUID = -442146023177651363L;
	
	public RL78L12Pin48Properties(){		
		put(PROPERTY_PIN_COUNT, "48");
		// Two toolchain ids are kept in one string, separated by a semicolon.
		put(PROPERTY_TOOLCHAIN, "com.velrator.cg.toolchain.ccrl;com.velrator.cg.toolchain.llvm");
		put(PROPERTY_PACKAGE_NAME, "LFQFP48pin");
		put(PROPERTY_PACKAGE_PATH, "resources/devices/RL78L12/");
		put(PROPERTY_PACKAGE_TYPE, "LFQFP");
		
	}
}
