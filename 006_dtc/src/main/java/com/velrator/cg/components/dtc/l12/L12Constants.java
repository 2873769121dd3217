package com.velrator.cg.components.dtc.l12;

/**
 * Constants for L12.
 *
 */
public class L12Constants {

	/**
	 * Private constructor that always throws, so even a reflective call cannot create an instance.
	 */
	private L12Constants(){
		throw new IllegalAccessError("Constants class can't be instantiated."); //$NON-NLS-1$
	}

	/** DMA property setting ID. */
	public static final String DMA_IP2L12SETTING = "com.velrator.cg.components.rl78.dtc.ip2.L12"; //$NON-NLS-1$
	/** DMA pin setting ID. */
	public static final String DMA_IP2L12BINDING = "com.velrator.cg.components.rl78.dtc.L12"; //$NON-NLS-1$
	/** Device group name. */
	public static final String DEVICE_GROUP_L12 = "RL78L12"; //$NON-NLS-1$
	/** DMA code definition value. */
	public static final String DMA = "DMA"; //$NON-NLS-1$
	/** Key of mapping. */
	public static final String MAPPING_KEY_DMA = "DMA"; //$NON-NLS-1$
}
