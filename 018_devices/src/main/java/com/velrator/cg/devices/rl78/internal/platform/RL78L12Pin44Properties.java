/*
 * Sets the fixed package facts of the 44-pin LQFP RL78L12 part on top of the RL78L12Properties
 * parent, which sets up the rest.
 */
package com.velrator.cg.devices.rl78.internal.platform;

/**
 * RL78L12 44pin Properties
 */
public class RL78L12Pin44Properties extends RL78L12Properties {
	
	private static final long serialVersionUID = -442146023177651363L;

	/**
	 * Constructor
	 */
	public RL78L12Pin44Properties() {

		put("PinCount", "44");

		// Two toolchain ids in one string, separated by a semicolon.
		put("Toolchain", "com.velrator.cg.toolchain.ccrl;com.velrator.cg.toolchain.llvm");
		
		put("PackageName", "LQFP44pin");
		
		put("PackagePath", "resources/devices/RL78L12/");
		
		put("PackageType", "LQFP");
	}
}
