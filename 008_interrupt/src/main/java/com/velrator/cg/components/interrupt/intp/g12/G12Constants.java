package com.velrator.cg.components.interrupt.intp.g12;

/**
 * Constants for G12.
 */
public final class G12Constants {
	/**
	 * The binding id of G12 INTP.
	 */
	public static final String BINDINGIDINTP = "com.velrator.cg.components.rl78.intp.g12";

	/**
	 * The binding id of G12 INTPn.
	 */
	public static final String BINDINGIDINTPN = "com.velrator.cg.components.rl78.intpn.g12";

	/**
	 * The option enable INTP.
	 */
	public static final String OPTIONENABLEINTP = "enableINTP";
	
	/**
	 * The option INTP type.
	 */
	public static final String OPTIONINTPTYPE = "validedge";
	
	/**
	 * The option priority.
	 */
	public static final String OPTIONPRIORITY = "intpPriority";
	
	/**
	 * The item enable.
	 */
	public static final String ITEMENABLE = "enable";
	
	/**
	 * The item disable.
	 */
	public static final String ITEMDISABLE = "disable";
	
	/**
	 * The falling edge port.
	 */
	public static final String FALLINGEGP = "_INTP#n_EDGE_FALLING_SEL";
	
	/**
	 * The rising edge port.
	 */
	public static final String RISINGEGP = "_INTP#n_EDGE_RISING_SEL";
	
	/**
	 * The channels created for the 20 and 24 pin packages.
	 */
	protected static final String[] PIN_20_24_INTERRUPTCHANNEL = {
		"0", "1", "2", "3"
	};

	/**
	 * The channels created for the 30 pin package.
	 */
	protected static final String[] PIN_30_INTERRUPTCHANNEL = {
		"0", "1", "2", "3", "4", "5"
	};
	
	/**
	 * Prevent this class to be instantiated.
	 */
	private G12Constants() {
		// Also throws if the constructor is reached by reflection.
		throw new IllegalAccessError("Constants class can't be instantiated.");
	}
}
