/*
 * Holds the identifier strings and the baud list used by the L13 serial classes; the class cannot
 * be instantiated. Binding ids and setting ids are separate strings, and only the setting ids
 * carry the "ip1" path segment.
 */
package com.velrator.cg.components.serial.sau.l13;

import java.util.List;

public class L13Constants {

	private L13Constants() {
		// Throwing here stops instantiation even through reflection that bypasses the private
		// modifier.
		throw new IllegalAccessError("Constants class can't be instantiated.");
	}

	public static final String SAU_BINDING = "com.velrator.cg.components.rl78.sau.l13";
	public static final String UART_BINDING = "com.velrator.cg.components.rl78.sau.l13.uart";
	public static final String CSI_BINDING = "com.velrator.cg.components.rl78.sau.l13.csi";

	public static final String SAU_SETTING_ID = "com.velrator.cg.components.rl78.sau.ip1.l13";
	public static final String CSI_SETTING_ID = "com.velrator.cg.components.rl78.sau.ip1.l13.csi";
	public static final String UART_SETTING_ID = "com.velrator.cg.components.rl78.sau.ip1.l13.uart";
	
	/**
	 * List.of gives an immutable list, so callers cannot add or remove baud rates at run time.
	 */
	public static final List<Integer> BAUD_LIST_PER_LIST = 
			List.of(9600, 19200, 31250, 38400, 76800, 153600, 312500);
	
	public static final String IIC_L13BINDING = "com.velrator.cg.components.rl78.sau.l13.iic";
	public static final String IIC_L13STRINGID = "com.velrator.cg.components.rl78.sau.ip1.l13.iic";
}
