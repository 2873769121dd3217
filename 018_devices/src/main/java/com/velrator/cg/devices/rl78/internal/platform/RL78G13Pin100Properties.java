/*
 * Sets the fixed package facts of the 100-pin RL78G13 part, with its package type recorded as QFP;
 * the addresses and option bytes come from the inherited init.
 */
package com.velrator.cg.devices.rl78.internal.platform;

/**
 * RL78G13 100pin Properties
 */
public class RL78G13Pin100Properties extends RL78G13Properties {
	
	private static final long serialVersionUID = -442146023177651363L;

	/**
	 * Constructor
	 */
	public RL78G13Pin100Properties() {

		put("PinCount", "100");

		// Two toolchain ids in one string, separated by a semicolon.
		put("Toolchain", "com.velrator.cg.toolchain.ccrl;com.velrator.cg.toolchain.llvm");
		
		put("PackageName", "LQFP100pin");
		
		put("PackagePath", "resources/devices/RL78G13/");
		
		put("PackageType", "QFP");
	}
}
