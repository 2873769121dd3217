/*
 * Holds the binding ids and the device-id prefix that the G12 serial classes use. SAU_BINDING and
 * SAU_SETTING_ID share one value, and the IIC id uses a segment shared with other families.
 */
package com.velrator.cg.components.serial.sau.g12;

public class G12Constants {

	public static final String SAU_BINDING = "com.velrator.cg.components.rl78.sau.g12";
	public static final String UART_BINDING = "com.velrator.cg.components.rl78.sau.g12.uart";
	public static final String CSI_BINDING = "com.velrator.cg.components.rl78.sau.g12.csi";
	public static final String IIC_BINDING = "com.velrator.cg.components.rl78.sau.g12g13g14.iic";
	public static final String R5F102 = "R5F102";
	public static final String SAU_SETTING_ID = "com.velrator.cg.components.rl78.sau.g12";
}
