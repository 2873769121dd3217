/*
 * Describes the 52-pin L12 package by storing its pin count, toolchains, package name, resource
 * folder and type; the chip values come from the inherited init.
 */
package com.velrator.cg.devices.rl78.internal.platform;

import static com.velrator.cg.devices.rl78.platform.RL78Constants.*;

public class RL78L12Pin52Properties extends RL78L12Properties{
	
	private static final long serialVersionUID = -442146023177651363L;
	
	public RL78L12Pin52Properties(){		
		put(PROPERTY_PIN_COUNT, "52");
		put(PROPERTY_TOOLCHAIN, "com.velrator.cg.toolchain.ccrl;com.velrator.cg.toolchain.llvm");
		put(PROPERTY_PACKAGE_NAME, "LQFP52pin");
		put(PROPERTY_PACKAGE_PATH, "resources/devices/RL78L12/");
		put(PROPERTY_PACKAGE_TYPE, "LQFP");
		
	}
}
