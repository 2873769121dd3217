package com.velrator.cg.components.timer.it.ip1;

/**
 * this class is used to contain some constants value
 */
public class ITConstants {

	/**
	 * constructor this method is used to inhibit initialize instant
	 */
	private ITConstants() {
		// The constructor throws, so the class cannot be created even through reflection.
		throw new IllegalAccessError("Constants class can't be instantiated.");
	}

	/**
	 * the id to connect with resource
	 */
	public static final String IP1_IT_SETTING_ID = "com.velrator.cg.components.rl78.it.ip1"; // $NON-NLS-1$;

	/**
	 * represent the type id of IT component
	 */
	public static final String TYPE_IT = "IT"; // $NON-NLS-1$

	/**
	 * represent the input socket id for fIL
	 */
	public static final String INPUTSOCKET_FIL = "fIL"; // $NON-NLS-1$
	/**
	 * represent the input socket id for 12bit supply
	 */
	public static final String INPUTSOCKET_12BIT_SUPPLY = "fRTC"; // $NON-NLS-1$

	/**
	 * represent the allcotable option for the interval value
	 */
	public static final String OPTION_INTERVAL_VALUE = "IntervalValue"; // $NON-NLS-1$
	/**
	 * represent the allocatable item id for the interval value
	 */
	public static final String ITEM_INTERVAL_VALUE = "intervalValueText"; // $NON-NLS-1$
	/**
	 * represent the allcotable option for the interval unit
	 */
	public static final String OPTION_INTERVAL_UNIT = "IntervalUnit"; // $NON-NLS-1$
	/**
	 * represent the allocatable item id for the interval unit equal milisecond
	 */
	public static final String ITEM_MS = "ms"; // $NON-NLS-1$
	/**
	 * represent the allocatable item id for the interval unit equal microsecond
	 */
	public static final String ITEM_US = "us"; // $NON-NLS-1$
	/**
	 * represent the allocatable item id for the interval unit equal nanosecond
	 */
	public static final String ITEM_NS = "ns"; // $NON-NLS-1$

	/**
	 * represent the allocatable item id for the interval unit equal count
	 */
	public static final String ITEM_COUNT = "count"; // $NON-NLS-1$
	/**
	 * represent the allcotable option for the interval interrupt enable
	 */
	public static final String OPTION_INT_ENABLE = "InterruptEnable"; // $NON-NLS-1$
	/**
	 * represent the allcotable option for the interval interrupt priority
	 */
	public static final String OPTION_INT_PRIORITY = "Priority"; // $NON-NLS-1$
	/**
	 * represent the allocatable item id for the state of interrupt enable
	 */
	public static final String ITEM_ENABLE = "enable"; // $NON-NLS-1$
	/**
	 * represent the allocatable item id for the state of interrupt disable
	 */
	public static final String ITEM_DISABLE = "disable"; // $NON-NLS-1$
	/**
	 * represent the allcotable option for the interval counter operation setting
	 */
	public static final String OPTION_IT_OPERATION_SETTING = "itOperationSetting"; // $NON-NLS-1$
	/**
	 * represent the allocatable item id for the state unused
	 */
	public static final String BUTTON_UNUSED = "unused"; // $NON-NLS-1$
	/**
	 * represent the allocatable item id for the state used
	 */
	public static final String BUTTON_USED = "used"; // $NON-NLS-1$

	/**
	 * id of the fRTC clock
	 */
	public static final String FRTC = "fRTC"; // $NON-NLS-1$

}
