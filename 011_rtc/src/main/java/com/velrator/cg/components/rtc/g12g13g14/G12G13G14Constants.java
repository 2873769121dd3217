/*
 * Holds the binding identifier for the G12/G13/G14 RTC; the class cannot be instantiated.
 */
package com.velrator.cg.components.rtc.g12g13g14;

public class G12G13G14Constants {
	
	public static final String RTC_BINDING_ID = "com.velrator.cg.components.rl78.rtc.g12g13g14";
	
	private G12G13G14Constants() {
		throw new IllegalAccessError("Constants class can't be instantiated.");
	}
	
}
