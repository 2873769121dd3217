/*
 * Sets the fixed package facts of the 30-pin SOP RL78G14 part; the addresses, option bytes and
 * trace setting come from the inherited init.
 */
package com.velrator.cg.devices.rl78.internal.platform;

/**
 * RL78G14 30pin Properties
 */
public class RL78G14Pin30Properties extends RL78G14Properties {
	
	private static final long serialVersionUID = -442146023177651363L;

	/**
	 * Constructor
	 */
	public RL78G14Pin30Properties() {

		put("PinCount", "30");

		// Two toolchain ids in one string, separated by a semicolon.
		put("Toolchain", "com.velrator.cg.toolchain.ccrl;com.velrator.cg.toolchain.llvm");
		
		put("PackageName", "SOP30pin");
		
		put("PackagePath", "resources/devices/RL78G14/");
		
		put("PackageType", "SOP");
	}
}
