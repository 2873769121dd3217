/*
 * Binding id strings for the G14 TMRJ unit and its five function modes. Each G14 allocatable
 * returns one of these ids from its getBindingId method.
 */
package com.velrator.cg.components.timer.tmrj.g14;

public class G14Constants {
	
	public static final String G14_TMRJ_BINDING = "com.velrator.cg.components.rl78.timer.tmrj.g14";
	
	public static final String G14_TIMER_BINDING = "com.velrator.cg.components.rl78.timer.tmrj.g14.timer";	
	
	public static final String G14_OUTPUT_BINDING = "com.velrator.cg.components.rl78.timer.tmrj.g14.output";	
	
	public static final String G14_COUNTER_BINDING = "com.velrator.cg.components.rl78.timer.tmrj.g14.counter";	
	
	public static final String G14_WIDTH_BINDING = "com.velrator.cg.components.rl78.timer.tmrj.g14.width";	
	
	public static final String G14_PERIOD_BINDING = "com.velrator.cg.components.rl78.timer.tmrj.g14.period";	
	
	/**
	 * The constructor throws, so even a reflective attempt to instantiate the class fails and the
	 * class serves only for its static constants.
	 */
	private G14Constants() {
		throw new IllegalAccessError("Constants class can't be instantiated.");
	}
}
