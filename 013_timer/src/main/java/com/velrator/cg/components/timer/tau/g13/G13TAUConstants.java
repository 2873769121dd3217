/*
 * Holds the binding ids that link each G13 timer mode class to its settings. For example,
 * G13WidthMeasurement returns G13_WIDTH_MEASUREMENT_BINDING_ID from getBindingId. The class
 * carries only static strings.
 */
package com.velrator.cg.components.timer.tau.g13;

public final class G13TAUConstants {
	/**
	 * The constructor is private, so the class cannot be instantiated; read the constants
	 * statically.
	 */
	private G13TAUConstants() {}

	/**
	 * This is the base id for the unit itself. Every mode id below repeats this text plus a dot
	 * and a mode suffix, but each is a separate literal, so changing the prefix means editing
	 * every line.
	 */
	public static final String G13_TAU_BINDING_ID = "com.velrator.cg.components.rl78.timer.tau.g12g13g14";
	public static final String G13_INTERVAL_TIMER_BINDING_ID = "com.velrator.cg.components.rl78.timer.tau.g12g13g14.intervalTimer";
	public static final String G13_SQUARE_WAVE_BINDING_ID = "com.velrator.cg.components.rl78.timer.tau.g12g13g14.squareWave";
	public static final String G13_DIVIDER_BINDING_ID = "com.velrator.cg.components.rl78.timer.tau.g12g13g14.divider";
	public static final String G13_EXTERNAL_EVENT_COUNTER_BINDING_ID = "com.velrator.cg.components.rl78.timer.tau.g12g13g14.externalEventCounter";
	public static final String G13_INTERVAL_MEASUREMENT_BINDING_ID = "com.velrator.cg.components.rl78.timer.tau.g12g13g14.internalMeasurement";
	public static final String G13_WIDTH_MEASUREMENT_BINDING_ID = "com.velrator.cg.components.rl78.timer.tau.g12g13g14.widthMeasurement";
	public static final String G13_DELAY_COUNT_BINDING_ID = "com.velrator.cg.components.rl78.timer.tau.g12g13g14.delayCount";
	/**
	 * From here the ids split into master and slave roles. PWM and multi-PWM each have one master
	 * and one slave id, while one-shot has soft and external master ids and a single slave id.
	 */
	public static final String G13_PWM_MASTER_BINDING_ID = "com.velrator.cg.components.rl78.timer.tau.g12g13g14.pwmMaster";
	public static final String G13_PWM_SLAVE_BINDING_ID = "com.velrator.cg.components.rl78.timer.tau.g12g13g14.pwmSlave";
	public static final String G13_SOFT_ONESHOT_MASTER_BINDING_ID = "com.velrator.cg.components.rl78.timer.tau.g12g13g14.softOneShotMaster";
	public static final String G13_EXTERNAL_ONESHOT_MASTER_BINDING_ID = "com.velrator.cg.components.rl78.timer.tau.g12g13g14.externalOneShotMaster";
	public static final String G13_ONESHOT_SLAVE_BINDING_ID = "com.velrator.cg.components.rl78.timer.tau.g12g13g14.oneShotSalve";
	public static final String G13_MULTI_PWM_MASTER_BINDING_ID = "com.velrator.cg.components.rl78.timer.tau.g12g13g14.multiPWMMaster";
	public static final String G13_MULTI_PWM_SLAVE_BINDING_ID = "com.velrator.cg.components.rl78.timer.tau.g12g13g14.multiPWMSlave";
}
