package com.velrator.cg.components.interrupt.intp.g14;

/**
 * Constants for G14.
 */
public final class G14Constants {
	/**
	 * Channel numbers the INTP parent may create per package pin count. Each list is the upper bound
	 * for its packages; the parent adds a channel only if its pin function is allocated.
	 */
	protected static final String[] PIN_30_to_44_PIN_INTERRUPTCHANNEL = {
		"0", "1", "2", "3", "4", "5", "6", "7"
	};

	/**
	 * The channels created for the 48 and 49 pin packages.
	 */
	protected static final String[] PIN_48_49_PIN_INTERRUPTCHANNEL = {
		"0", "1", "2", "3", "4", "5", "6", "7", "8", "9"
	};

	/**
	 * The channels created for the 52 pin package.
	 */
	protected static final String[] PIN_52_PIN_INTERRUPTCHANNEL = {
		"0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11"
	};

	/**
	 * The channels created for the 64 to 100 pin packages.
	 */
	protected static final String[] PIN_64_to_100_ALL_PIN_INTERRUPTCHANNEL = {
		"0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11"
	};

	/**
	 * Prevent this class to be instantiated.
	 */
	private G14Constants() {
		// The throw also stops instances made through reflection, so the class only holds the
		// channel tables.
		throw new IllegalAccessError("Constants class can't be instantiated.");
	}
}
