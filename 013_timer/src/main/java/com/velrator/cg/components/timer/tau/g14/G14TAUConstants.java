package com.velrator.cg.components.timer.tau.g14;

import com.velrator.cg.components.codegenerator.component.AbstractComponentContext;

/**
 * The Class G14TAUConstants.
 */
public class G14TAUConstants extends AbstractComponentContext {
	/**
	 * The constructor.
	 */
	private G14TAUConstants() {
	}
	
	/** The Constant G14TAUBindingId. */
	public static final String G14_TAU_BINDING_ID = "com.velrator.cg.components.rl78.timer.tau.g12g13g14";

	/** The Constant G14IntervalTimerBindingId. */
	public static final String G14_INTERVAL_TIMER_BINDING_ID = G14_TAU_BINDING_ID + ".intervalTimer";
	/** The Constant G14SquareWaveBindingId. */
	public static final String G14_SQUARE_WAVE_BINDING_ID = G14_TAU_BINDING_ID + ".squareWave";
	/** The Constant G14DividerBindingId. */
	public static final String G14_DIVIDER_BINDING_ID = G14_TAU_BINDING_ID + ".divider";
	/** The Constant G14ExternalEventCounterBindingId. */
	public static final String G14_EXTERNAL_EVENT_COUNTER_BINDING_ID = G14_TAU_BINDING_ID + ".externalEventCounter";
	/** The Constant G14IntervalMeasurementBindingId. */
	public static final String G14_INTERVAL_MEASUREMENT_BINDING_ID = G14_TAU_BINDING_ID + ".internalMeasurement";
	/** The Constant G14WidthMeasurementBindingId. */
	public static final String G14_WIDTH_MEASUREMENT_BINDING_ID = G14_TAU_BINDING_ID + ".widthMeasurement";
	/** The Constant G14DelayCountBindingId. */
	public static final String G14_DELAY_COUNT_BINDING_ID = G14_TAU_BINDING_ID + ".delayCount";
	/** The Constant G14PWMMasterBindingId. */
	public static final String G14_PWM_MASTER_BINDING_ID = G14_TAU_BINDING_ID + ".pwmMaster";
	/** The Constant G14PWMSlaveBindingId. */
	public static final String G14_PWM_SLAVE_BINDING_ID = G14_TAU_BINDING_ID + ".pwmSlave";
	/** The Constant G14SoftOneShotMasterBindingId. */
	public static final String G14_SOFT_ONESHOT_MASTER_BINDING_ID = G14_TAU_BINDING_ID + ".softOneShotMaster";
	/** The Constant G14ExternalOneShotMasterBindingId. */
	public static final String G14_EXTERNAL_ONESHOT_MASTER_BINDING_ID = G14_TAU_BINDING_ID + ".externalOneShotMaster";
	/** The Constant G14OneShotSlaveBindingId. */
	public static final String G14_ONESHOT_SLAVE_BINDING_ID = G14_TAU_BINDING_ID + ".oneShotSalve";

	/** The Constant G14MultiPWMMasterBindingId. */
	public static final String G14_MULTI_PWM_MASTER_BINDING_ID = G14_TAU_BINDING_ID + ".multiPWMMaster";

	/** The Constant G14MultiPWMSlaveBindingId. */
	public static final String G14_MULTI_PWM_SLAVE_BINDING_ID = G14_TAU_BINDING_ID + ".multiPWMSlave";
	
	
}
