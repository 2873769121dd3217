/*
 * Holds the binding ids that link the G14 SAU and its UART, CSI and IIC functions to their
 * definitions.
 */
package com.velrator.cg.components.serial.sau.g14;

public class G14Constants {
	
		public static final String SAU_BINDING = "com.velrator.cg.components.rl78.sau.g14";

		public static final String UART_BINDING = "com.velrator.cg.components.rl78.sau.g14.uart";
		public static final String CSI_BINDING = "com.velrator.cg.components.rl78.sau.g14.csi";
		public static final String IIC_BINDING = "com.velrator.cg.components.rl78.sau.g12g13g14.iic";
		

	}
