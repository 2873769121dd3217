/*
 * Binding ids for the G12 timer unit and for each of its modes, returned by getBindingId overrides
 * such as those in G12TAU and G12WidthMeasurement. Every mode id is the unit id plus a dot and a
 * suffix.
 */
package com.velrator.cg.components.timer.tau.g12;

public final class G12TAUConstants {
	/**
	 * The private constructor means the class only holds constants and cannot be instantiated.
	 */
	private G12TAUConstants() {
		super();
	}

	/**
	 * Base of every id below, so changing it renames every mode binding along with the unit.
	 */
	public static final String G12_TAU_BINDING_ID = "com.velrator.cg.components.rl78.timer.tau.g12g13g14";
	public static final String G12_INTERVAL_TIMER_BINDING_ID = G12_TAU_BINDING_ID
			+ ".intervalTimer";
	public static final String G12_SQUARE_WAVE_BINDING_ID = G12_TAU_BINDING_ID
			+ ".squareWave";
	public static final String G12_DIVIDER_BINDING_ID = G12_TAU_BINDING_ID
			+ ".divider";
	public static final String G12_EXTERNAL_EVENT_COUNTER_BINDING_ID = G12_TAU_BINDING_ID
			+ ".externalEventCounter";
	public static final String G12_INTERVAL_MEASUREMENT_BINDING_ID = G12_TAU_BINDING_ID
			+ ".internalMeasurement";
	public static final String G12_WIDTH_MEASUREMENT_BINDING_ID = G12_TAU_BINDING_ID
			+ ".widthMeasurement";
	public static final String G12_DELAY_COUNT_BINDING_ID = G12_TAU_BINDING_ID
			+ ".delayCount";
	public static final String G12_PWM_MASTER_BINDING_ID = G12_TAU_BINDING_ID
			+ ".pwmMaster";
	public static final String G12_PWM_SLAVE_BINDING_ID = G12_TAU_BINDING_ID
			+ ".pwmSlave";
	public static final String G12_SOFT_ONESHOT_MASTER_BINDING_ID = G12_TAU_BINDING_ID
			+ ".softOneShotMaster";
	public static final String G12_EXTERNAL_ONESHOT_MASTER_BINDING_ID = G12_TAU_BINDING_ID
			+ ".externalOneShotMaster";
	public static final String G12_ONESHOT_SLAVE_BINDING_ID = G12_TAU_BINDING_ID
			+ ".oneShotSalve";
	public static final String G12_MULTI_PWM_MASTER_BINDING_ID = G12_TAU_BINDING_ID
			+ ".multiPWMMaster";
	public static final String G12_MULTI_PWM_SLAVE_BINDING_ID = G12_TAU_BINDING_ID
			+ ".multiPWMSlave";
}
