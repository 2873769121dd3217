/*
 * Binding ids for the G14 timer models: a base id, plus four ids made by adding a suffix such as
 * ".input" to it.
 */
package com.velrator.cg.components.timer.tmrg.g14;

public class G14Constants {
	
	public static final String G14_TMRG_BINDING = "com.velrator.cg.components.rl78.timer.tmrg.g14";
	public static final String G14_INPUT_BINDING = G14_TMRG_BINDING + ".input";
	public static final String G14_OUTPUT_BINDING = G14_TMRG_BINDING + ".output";
	public static final String G14_PWM_BINDING = G14_TMRG_BINDING + ".pwm";
	public static final String G14_COUNT_BINDING = G14_TMRG_BINDING + ".count";

	//Don't let anyone instantiate this class.
    private G14Constants() {
        // The throw also blocks instantiation through reflection.
        throw new IllegalAccessError("Constants class can't be instantiated.");
    }
	
}
