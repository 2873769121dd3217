package com.velrator.cg.components.serial.sau.g13;

/**
 *
 * This class is used to contain constants for serial of G13 microcontroller
 */
public class G13Constants {
	/**
	 * These IDs select the binding definitions; the IIC one is shared across G12, G13 and G14
	 * rather than being G13-only.
	 */
	public static final String SAU_BINDING = "com.velrator.cg.components.rl78.sau.g13";
	public static final String UART_BINDING = "com.velrator.cg.components.rl78.sau.g13.uart";
	public static final String CSI_BINDING = "com.velrator.cg.components.rl78.sau.g13.csi";
	public static final String IIC_BINDING = "com.velrator.cg.components.rl78.sau.g12g13g14.iic";
}
