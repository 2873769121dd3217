/*
 * Holds the string ids that tie the L12 SAU, UART and CSI classes to their binding and setting
 * definitions, plus a fixed list of baud rates.
 */
package com.velrator.cg.components.serial.sau.l12;

import java.util.List;

public class L12Constants {
	
	public static final String SAU_BINDING = "com.velrator.cg.components.rl78.sau.l12";
	
	public static final String UART_BINDING = "com.velrator.cg.components.rl78.sau.l12.uart";
	
	public static final String CSI_BINDING = "com.velrator.cg.components.rl78.sau.l12.csi";
	
	public static final String SAU_SETTING_ID = "com.velrator.cg.components.rl78.sau.ip1.l12";
	
	public static final String CSI_SETTING_ID = "com.velrator.cg.components.rl78.sau.ip1.l12.csi";
	
	public static final String UART_SETTING_ID = "com.velrator.cg.components.rl78.sau.ip1.l12.uart";

	/**
	 * List.of makes this list immutable, so any attempt to add or remove an entry throws
	 * UnsupportedOperationException.
	 */
	public static final List<Integer> BAUD_LIST_PER_LIST = List.of(9600, 19200, 31250, 38400, 76800, 153600, 312500);

}
