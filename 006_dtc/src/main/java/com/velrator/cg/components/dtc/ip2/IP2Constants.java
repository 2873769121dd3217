package com.velrator.cg.components.dtc.ip2;

/**
 * Constants class of this component
 */
public class IP2Constants {

	/**
	 * Constructor
	 */
	private IP2Constants() {
		// Throws even if reached by reflection, so the class holds constants only.
		throw new IllegalAccessError("Constants class can't be instantiated."); //$NON-NLS-1$
	}

	/** ID of this component */
	public static final String DMA_IP2SETTING = "com.velrator.cg.components.rl78.dtc.ip2"; //$NON-NLS-1$
	/**
	 * Binding id differs from the setting id, so the two are not interchangeable.
	 */
	public static final String DMA_IP2BINDING = "com.velrator.cg.components.rl78.dtc.g12g13"; //$NON-NLS-1$

	/** Device group */
	public static final String DEVICE_GROUP_G12 = "RL78G12";//$NON-NLS-1$
	public static final String DEVICE_GROUP_G13 = "RL78G13";//$NON-NLS-1$

	/** Operation setting */
	public static final String OPTION_OPERATION_SETTING = "operationSetting"; //$NON-NLS-1$
	public static final String ITEM_UNUSED = "unused"; //$NON-NLS-1$
	public static final String ITEM_USED = "used";//$NON-NLS-1$

	/** Transfer direction */
	public static final String OPTION_TRANSFER_DIRECTION = "transferDirection"; //$NON-NLS-1$
	public static final String ITEM_SFR_TO_RAM = "sfrToRAM"; //$NON-NLS-1$
	public static final String ITEM_RAM_TO_SFR = "ramToSFR"; //$NON-NLS-1$

	/** Transfer data size */
	public static final String OPTION_TRANSFER_DATA_SIZE = "transferDataSize"; //$NON-NLS-1$
	public static final String ITEM_8BITS = "8bits"; //$NON-NLS-1$
	public static final String ITEM_16BITS = "16bits";//$NON-NLS1

	/** SFR Address */
	public static final String OPTION_SFR_ADDRESS = "sfrAddress"; //$NON-NLS-1$

	/** RAM Address */
	public static final String OPTION_RAM_ADDRESS = "ramAddress"; //$NON-NLS-1$
	/**
	 * Same text as the option id; tag calculators look up both option and item by this one
	 * constant.
	 */
	public static final String ITEM_RAM_ADDRESS = "ramAddress"; //$NON-NLS-1$

	/** Transfer byte count */
	public static final String OPTION_TRANSFER_BYTE_COUNT = "transferByteCount"; //$NON-NLS-1$
	/**
	 * Same text as the option id, so it serves as option and item key alike.
	 */
	public static final String ITEM_TRANSFER_BYTE_COUNT = "transferByteCount"; //$NON-NLS-1$

	/** Trigger signal */
	public static final String OPTION_TRIGGER_SIGNAL = "triggerSignal"; //$NON-NLS-1$
	public static final String ITEM_SOFTWARE_TRIGGER = "softwareTrigger"; //$NON-NLS-1$

	/** use Interrupt */
	public static final String OPTION_USE_INTERRUPT = "useInterrupt"; //$NON-NLS-1$
	public static final String ITEM_INTERRUPT_CHECKED = "checked";//$NON-NLS-1$
	public static final String ITEM_INTERRUPT_UNCHECKED = "unchecked";//$NON-NLS-1$

	/** Interrupt priority */
	public static final String OPTION_INTERRUPT_PRIORITY = "intPriority";//$NON-NLS-1$
	public static final String ITEM_PRIORITY_HIGH = "priorityHigh";//$NON-NLS-1$
	public static final String ITEM_PRIORITY_LEVEL1 = "priorityLevel1";//$NON-NLS-1$
	public static final String ITEM_PRIORITY_LEVEL2 = "priorityLevel2";//$NON-NLS-1$
	public static final String ITEM_PRIORITY_LOW = "priorityLow";//$NON-NLS-1$
	/** DMA allocatable type */
	public static final String DMA = "DMA";//$NON-NLS-1$
	/** Prefix of the DMA mapping key */
	public static final String MAPPING_KEY_DMA = "DMA"; //$NON-NLS-1$
	
}
