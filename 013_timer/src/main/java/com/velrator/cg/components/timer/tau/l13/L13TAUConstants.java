package com.velrator.cg.components.timer.tau.l13;

/**
 * This class contains constants for TAU L13 timers
 */

public final class L13TAUConstants {

	// DataSource IDs
	/** The Constant TAU_SETTING_IP1_L13_ID. */
	public static final String TAU_SETTING_IP1_L13_ID = "com.velrator.cg.components.rl78.timer.tau.ip1.l13";

	/** The Constant TAU_INTERVAL_TIMER_IP1_L13_ID. */
	public static final String TAU_INTERVAL_TIMER_IP1_L13_ID = "com.velrator.cg.components.rl78.timer.tau.ip1.intervalTimer.l13";

	/** The Constant TAU_SQUARE_WAVE_IP1_L13_ID. */
	public static final String TAU_SQUARE_WAVE_IP1_L13_ID = "com.velrator.cg.components.rl78.timer.tau.ip1.squareWave.l13";

	/** The Constant TAU_DIVIDER_IP1_L13_ID. */
	public static final String TAU_DIVIDER_IP1_L13_ID = "com.velrator.cg.components.rl78.timer.tau.ip1.divider.l13";

	/** The Constant TAU_EXTERNAL_EVENT_COUNTER_IP1_L13_ID. */
	public static final String TAU_EXTERNAL_EVENT_COUNTER_IP1_L13_ID = "com.velrator.cg.components.rl78.timer.tau.ip1.externalEventCounter.l13";

	/** The Constant TAU_INTERVAL_MEASUREMENT_IP1_L13_ID. */
	public static final String TAU_INTERVAL_MEASUREMENT_IP1_L13_ID = "com.velrator.cg.components.rl78.timer.tau.ip1.internalMeasurement.l13";

	/** The Constant TAU_WIDTH_MEASUREMENT_IP1_L13_ID. */
	public static final String TAU_WIDTH_MEASUREMENT_IP1_L13_ID = "com.velrator.cg.components.rl78.timer.tau.ip1.widthMeasurement.l13";

	/** The Constant TAU_DELAY_COUNT_IP1_L13_ID. */
	public static final String TAU_DELAY_COUNT_IP1_L13_ID = "com.velrator.cg.components.rl78.timer.tau.ip1.delayCount.l13";

	/** The Constant TAU_PWM_MASTER_IP1_L13_ID. */
	public static final String TAU_PWM_MASTER_IP1_L13_ID = "com.velrator.cg.components.rl78.timer.tau.ip1.pwmMaster.l13";

	/** The Constant TAU_PWM_SLAVE_IP1_L13_ID. */
	public static final String TAU_PWM_SLAVE_IP1_L13_ID = "com.velrator.cg.components.rl78.timer.tau.ip1.pwmSlave.l13";

	/** The Constant TAU_SOFT_ONESHOT_MASTER_IP1_L13_ID. */
	public static final String TAU_SOFT_ONESHOT_MASTER_IP1_L13_ID = "com.velrator.cg.components.rl78.timer.tau.ip1.softOneShotMaster.l13";

	/** The Constant TAU_EXTERNAL_ONESHOT_MASTER_IP1_L13_ID. */
	public static final String TAU_EXTERNAL_ONESHOT_MASTER_IP1_L13_ID = "com.velrator.cg.components.rl78.timer.tau.ip1.externalOneShotMaster.l13";

	/** The Constant TAU_ONESHOT_SLAVE_IP1_L13_ID. */
	public static final String TAU_ONESHOT_SLAVE_IP1_L13_ID = "com.velrator.cg.components.rl78.timer.tau.ip1.oneShotSalve.l13";

	/** The Constant TAU_MULTI_PWM_MASTER_IP1_L13_ID. */
	public static final String TAU_MULTI_PWM_MASTER_IP1_L13_ID = "com.velrator.cg.components.rl78.timer.tau.ip1.multiPWMMaster.l13";

	/** The Constant TAU_MULTI_PWM_SLAVE_IP1_L13_ID. */
	public static final String TAU_MULTI_PWM_SLAVE_IP1_L13_ID = "com.velrator.cg.components.rl78.timer.tau.ip1.multiPWMSlave.l13";

	/** The Constant TAU_REMOTE_PWM_MASTER_IP1_L13_ID. */
	public static final String TAU_REMOTE_PWM_MASTER_IP1_L13_ID = "com.velrator.cg.components.rl78.timer.tau.ip1.remotePwmMaster.l13";

	/** The Constant TAU_REMOTE_PWM_SLAVE_IP1_L13_ID. */
	public static final String TAU_REMOTE_PWM_SLAVE_IP1_L13_ID = "com.velrator.cg.components.rl78.timer.tau.ip1.remotePwmSlave.l13";

	// L13 Binding IDs
	/** The Constant L13_TAU_BINDING_ID. */
	public static final String L13_TAU_BINDING_ID = "com.velrator.cg.components.rl78.timer.tau.l13";

	/** The Constant L13_INTERVAL_TIMER_BINDING_ID. */
	public static final String L13_INTERVAL_TIMER_BINDING_ID = "com.velrator.cg.components.rl78.timer.tau.l13.intervalTimer";

	/** The Constant L13_SQUARE_WAVE_BINDING_ID. */
	public static final String L13_SQUARE_WAVE_BINDING_ID = "com.velrator.cg.components.rl78.timer.tau.l13.squareWave";

	/** The Constant L13_EXTERNAL_EVENT_COUNTER_BINDING_ID. */
	public static final String L13_EXTERNAL_EVENT_COUNTER_BINDING_ID = "com.velrator.cg.components.rl78.timer.tau.l13.externalEventCounter";

	/** The Constant L13_INTERVAL_MEASUREMENT_BINDING_ID. */
	public static final String L13_INTERVAL_MEASUREMENT_BINDING_ID = "com.velrator.cg.components.rl78.timer.tau.l13.internalMeasurement";

	/** The Constant L13_WIDTH_MEASUREMENT_BINDING_ID. */
	public static final String L13_WIDTH_MEASUREMENT_BINDING_ID = "com.velrator.cg.components.rl78.timer.tau.l13.widthMeasurement";

	/** The Constant L13_DELAY_COUNT_BINDING_ID. */
	public static final String L13_DELAY_COUNT_BINDING_ID = "com.velrator.cg.components.rl78.timer.tau.l13.delayCount";

	/** The Constant L13_PWM_MASTER_BINDING_ID. */
	public static final String L13_PWM_MASTER_BINDING_ID = "com.velrator.cg.components.rl78.timer.tau.l13.pwmMaster";

	/** The Constant L13_PWM_SLAVE_BINDING_ID. */
	public static final String L13_PWM_SLAVE_BINDING_ID = "com.velrator.cg.components.rl78.timer.tau.l13.pwmSlave";

	/** The Constant L13_SOFT_ONESHOT_MASTER_BINDING_ID. */
	public static final String L13_SOFT_ONESHOT_MASTER_BINDING_ID = "com.velrator.cg.components.rl78.timer.tau.l13.softOneShotMaster";

	/** The Constant L13_EXTERNAL_ONESHOT_MASTER_BINDING_ID. */
	public static final String L13_EXTERNAL_ONESHOT_MASTER_BINDING_ID = "com.velrator.cg.components.rl78.timer.tau.l13.externalOneShotMaster";

	/** The Constant L13_ONESHOT_SLAVE_BINDING_ID. */
	public static final String L13_ONESHOT_SLAVE_BINDING_ID = "com.velrator.cg.components.rl78.timer.tau.l13.oneShotSalve";

	/** The Constant L13_MULTI_PWM_MASTER_BINDING_ID. */
	public static final String L13_MULTI_PWM_MASTER_BINDING_ID = "com.velrator.cg.components.rl78.timer.tau.l13.multiPWMMaster";

	/** The Constant L13_MULTI_PWM_SLAVE_BINDING_ID. */
	public static final String L13_MULTI_PWM_SLAVE_BINDING_ID = "com.velrator.cg.components.rl78.timer.tau.l13.multiPWMSlave";

	/** The Constant L13_REMOTE_PWM_MASTER_BINDING_ID. */
	public static final String L13_REMOTE_PWM_MASTER_BINDING_ID = "com.velrator.cg.components.rl78.timer.tau.l13.remotePwmMaster";

	/** The Constant L13_REMOTE_PWM_SLAVE_BINDING_ID. */
	public static final String L13_REMOTE_PWM_SLAVE_BINDING_ID = "com.velrator.cg.components.rl78.timer.tau.l13.remotePwmSlave";
	
	// L13 Tag Value IDs
	/** The Constant L13_TAG_VALUE_TAUCLOCK_CKM2_FCLK_1. */
	public static final String L13_TAG_VALUE_TAUCLOCK_CKM2_FCLK_1 = "_0000_TAU_CKM2_fCLK_1";
	/** The Constant L13_TAG_VALUE_TAUCLOCK_CKM3_FCLK_8. */
	public static final String L13_TAG_VALUE_TAUCLOCK_CKM3_FCLK_8 = "_0000_TAU_CKM3_fCLK_8";

	/**
	 * Instantiates a new TAU l13 constants.
	 */
	private L13TAUConstants() {

	}

}
