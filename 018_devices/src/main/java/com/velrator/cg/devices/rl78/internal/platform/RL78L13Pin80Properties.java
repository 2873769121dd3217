/*
 * Describes the 80-pin L13 package; it differs from the 64-pin one only in pin count and package
 * name.
 */
package com.velrator.cg.devices.rl78.internal.platform;

import static com.velrator.cg.devices.rl78.platform.RL78Constants.*;

public class RL78L13Pin80Properties extends RL78L13Properties{
	
	private static final long serialVersionUID = -442146023177651363L;
	
	public RL78L13Pin80Properties(){		
		put(PROPERTY_PIN_COUNT, "80");
		put(PROPERTY_TOOLCHAIN, "com.velrator.cg.toolchain.ccrl;com.velrator.cg.toolchain.llvm");
		put(PROPERTY_PACKAGE_NAME, "LQFP80pin");
		put(PROPERTY_PACKAGE_PATH, "resources/devices/RL78L13/");
		put(PROPERTY_PACKAGE_TYPE, "LQFP");
	}
}
