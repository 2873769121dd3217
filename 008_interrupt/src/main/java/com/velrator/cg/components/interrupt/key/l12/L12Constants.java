/*
 * Holds the setting and binding ids that L12KR returns to its base class.
 */
package com.velrator.cg.components.interrupt.key.l12;

public final class L12Constants {

	/**
	 * Throwing here stops instantiation even through reflection.
	 */
	private L12Constants() {
		throw new IllegalAccessError("Constants class can't be instantiated.");
	}

	/**
	 * Key-interrupt IP1 setting id
	 */
	public static final String KEY_IP1L12SETTING = "com.velrator.cg.components.rl78.key.ip1.L12";

	/** The Constant KEY_L12BINDING. */
	public static final String KEY_L12BINDING = "com.velrator.cg.components.rl78.key.L12";

}
