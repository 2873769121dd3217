/*
 * Sets the fixed package facts of the 20-pin SOP RL78G12 part; the chip-specific addresses and
 * option bytes come from the inherited init.
 */
package com.velrator.cg.devices.rl78.internal.platform;

/**
 * RL78G12 20pin Properties
 */
public class RL78G12Pin20Properties extends RL78G12Properties {
	
	private static final long serialVersionUID = -442146023177651363L;

	/**
	 * Constructor
	 */
	public RL78G12Pin20Properties() {

		put("PinCount", "20");

		// Two toolchain ids in one string, separated by a semicolon.
		put("Toolchain", "com.velrator.cg.toolchain.ccrl;com.velrator.cg.toolchain.llvm");
		
		put("PackageName", "SOP20pin");
		
		put("PackagePath", "resources/devices/RL78G12/");
		
		put("PackageType", "SOP");
	}
}
