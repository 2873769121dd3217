package com.velrator.cg.components.interrupt.intp.g13;

/**
 * Constants for G13.
 */
public final class G13Constants {
	/**
	 * Channel numbers the INTP parent may create per package pin count. Each list is the upper bound
	 * for its packages; the parent adds a channel only if its pin function is allocated.
	 */
	protected static final String[] PIN_20_PIN_INTERRUPTCHANNEL = {
		"0", "1", "2", "3", "4", "5"
	};

	/**
	 * The channels created for the 24 and 25 pin packages.
	 */
	protected static final String[] PIN_24_to_25_PIN_INTERRUPTCHANNEL = {
		"0", "1", "2", "3", "4", "5", "6"
	};

	/**
	 * The channels created for the 30 to 44 pin packages.
	 */
	protected static final String[] PIN_30_to_44_PIN_INTERRUPTCHANNEL = {
		"0", "1", "2", "3", "4", "5", "6", "7"
	};

	/**
	 * The channels created for the 48 pin package.
	 */
	protected static final String[] PIN_48_PIN_INTERRUPTCHANNEL = {
		"0", "1", "2", "3", "4", "5", "6", "7", "8", "9"
	};

	/**
	 * The channels created for the 52 pin package.
	 */
	protected static final String[] PIN_52_PIN_INTERRUPTCHANNEL = {
		"0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11"
	};

	/**
	 * The channels created for the 64 to 128 pin packages.
	 */
	protected static final String[] PIN_64_to_128_ALL_INTERRUPTCHANNEL = {
		"0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11"
	};

	/**
	 * Prevent this class to be instantiated.
	 */
	private G13Constants() {
		// The throw also stops instances made through reflection. The 52-pin and 64-to-128-pin
		// tables both list channels 0 to 11.
		throw new IllegalAccessError("Constants class can't be instantiated.");
	}
}
