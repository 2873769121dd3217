/*
 * Describes the 64-pin L13 package as string properties; the inherited init later adds chip values
 * read from the L13 XML file.
 */
package com.velrator.cg.devices.rl78.internal.platform;

import static com.velrator.cg.devices.rl78.platform.RL78Constants.*;

public class RL78L13Pin64Properties extends RL78L13Properties{
	
	private static final long serialVersionUID = -442146023177651363L;
	
	public RL78L13Pin64Properties(){		
		put(PROPERTY_PIN_COUNT, "64");
		put(PROPERTY_TOOLCHAIN, "com.velrator.cg.toolchain.ccrl;com.velrator.cg.toolchain.llvm");
		put(PROPERTY_PACKAGE_NAME, "LQFP64pin");
		put(PROPERTY_PACKAGE_PATH, "resources/devices/RL78L13/");
		put(PROPERTY_PACKAGE_TYPE, "LQFP");
	}
}
