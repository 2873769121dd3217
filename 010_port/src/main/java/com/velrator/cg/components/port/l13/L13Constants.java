/*
 * Gathers the setting IDs, binding IDs and mapping keys that the L13 port and channel classes
 * return from their overrides; the private constructor throws, so the class cannot be
 * instantiated, even reflectively.
 */
package com.velrator.cg.components.port.l13;

public class L13Constants {
	public static final String L13PORT = "com.velrator.cg.components.rl78.port.l13.port1";
	public static final String L13PORTITEM = "com.velrator.cg.components.rl78.port.l13.portitem1";
	public static final String L13PORTCJAIN = "com.velrator.cg.components.rl78.port.l13.portchan1";
	public static final String PORTL13_BINDING = "com.velrator.cg.components.rl78.port.l13";
	public static final String PORTCHANL13_BINDINGID = "com.velrator.cg.components.rl78.port.l13.portchan";
	public static final String PORTITEML13_BINDINGID = "com.velrator.cg.components.rl78.port.l13.portitem";
	public static final String PORTL13_MAPPING_KEY = "RL78L13_Port";
	/**
	 * L13PortChan appends its level-1 channel to this key, giving values such as "Port4".
	 */
	public static final String PORTLCHAN13_MAPPING_KEY = "Port";

	private L13Constants() {
		throw new IllegalAccessError("Utility class");
	}
}
