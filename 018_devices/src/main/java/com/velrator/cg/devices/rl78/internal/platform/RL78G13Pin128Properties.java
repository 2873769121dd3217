/*
 * Sets the fixed package facts of the 128-pin QFP RL78G13 part; the chip-specific addresses and
 * option bytes come from the inherited init.
 */
package com.velrator.cg.devices.rl78.internal.platform;

/**
 * RL78G13 128pin Properties
 */
public class RL78G13Pin128Properties extends RL78G13Properties {
	
	private static final long serialVersionUID = -442146023177651363L;

	/**
	 * Constructor
	 */
	public RL78G13Pin128Properties() {

		put("PinCount", "128");

		// Two toolchain ids in one string, separated by a semicolon.
		put("Toolchain", "com.velrator.cg.toolchain.ccrl;com.velrator.cg.toolchain.llvm");
		
		put("PackageName", "QFP128pin");
		
		put("PackagePath", "resources/devices/RL78G13/");
		
		put("PackageType", "QFP");
	}
}
