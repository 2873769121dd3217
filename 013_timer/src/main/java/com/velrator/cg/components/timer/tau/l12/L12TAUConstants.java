/*
 * Holds the string identifiers that the L12 timer unit and its functions return from getSettingId
 * and getBindingId. In the function setting identifiers, the function name comes before the l12
 * suffix. In the binding identifiers, the function name follows the l12 segment. Each function
 * class returns one constant from each group, so changing a value changes which setting or binding
 * that class resolves to. Values are matched as exact strings.
 */
package com.velrator.cg.components.timer.tau.l12;

public final class L12TAUConstants
{
	//ip1
	public static final String TAU_SETTING_IP1_L12_ID = "com.velrator.cg.components.rl78.timer.tau.ip1.l12";
	/**
	 * These are the setting identifiers, one per function, each returned by that function's
	 * getSettingId. For example, L12SquareWave returns TAU_SQUARE_WAVE_IP1_L12_ID.
	 */
	public static final String TAU_INTERVAL_TIMER_IP1_L12_ID = "com.velrator.cg.components.rl78.timer.tau.ip1.intervalTimer.l12";
	public static final String TAU_SQUARE_WAVE_IP1_L12_ID = "com.velrator.cg.components.rl78.timer.tau.ip1.squareWave.l12";
	public static final String TAU_DIVIDER_IP1_L12_ID = "com.velrator.cg.components.rl78.timer.tau.ip1.divider.l12";
	public static final String TAU_EXTERNAL_EVENT_COUNTER_IP1_L12_ID = "com.velrator.cg.components.rl78.timer.tau.ip1.externalEventCounter.l12";
	public static final String TAU_INTERVAL_MEASUREMENT_IP1_L12_ID = "com.velrator.cg.components.rl78.timer.tau.ip1.internalMeasurement.l12";
	public static final String TAU_WIDTH_MEASUREMENT_IP1_L12_ID = "com.velrator.cg.components.rl78.timer.tau.ip1.widthMeasurement.l12";
	public static final String TAU_DELAY_COUNT_IP1_L12_ID = "com.velrator.cg.components.rl78.timer.tau.ip1.delayCount.l12";
	public static final String TAU_PWM_MASTER_IP1_L12_ID = "com.velrator.cg.components.rl78.timer.tau.ip1.pwmMaster.l12";
	public static final String TAU_PWM_SLAVE_IP1_L12_ID = "com.velrator.cg.components.rl78.timer.tau.ip1.pwmSlave.l12";
	/**
	 * Returned by L12SoftOneShotMaster as its setting identifier.
	 */
	public static final String TAU_SOFT_ONESHOT_MASTER_IP1_L12_ID = "com.velrator.cg.components.rl78.timer.tau.ip1.softOneShotMaster.l12";
	public static final String TAU_EXTERNAL_ONESHOT_MASTER_IP1_L12_ID = "com.velrator.cg.components.rl78.timer.tau.ip1.externalOneShotMaster.l12";
	public static final String TAU_ONESHOT_SLAVE_IP1_L12_ID = "com.velrator.cg.components.rl78.timer.tau.ip1.oneShotSalve.l12";
	public static final String TAU_MULTI_PWM_MASTER_IP1_L12_ID = "com.velrator.cg.components.rl78.timer.tau.ip1.multiPWMMaster.l12";
	public static final String TAU_MULTI_PWM_SLAVE_IP1_L12_ID = "com.velrator.cg.components.rl78.timer.tau.ip1.multiPWMSlave.l12";
	public static final String TAU_REMOTE_PWM_MASTER_IP1_L12_ID = "com.velrator.cg.components.rl78.timer.tau.ip1.remotePwmMaster.l12";
    /**
     * Returned by L12RemotePWMSlave as its setting identifier, and paired with
     * L12_REMOTE_PWM_SLAVE_BINDING_ID.
     */
    public static final String TAU_REMOTE_PWM_SLAVE_IP1_L12_ID = "com.velrator.cg.components.rl78.timer.tau.ip1.remotePwmSlave.l12"; 
	
	//binding
	public static final String L12_TAU_BINDING_ID = "com.velrator.cg.components.rl78.timer.tau.l12";
	/**
	 * These are the binding identifiers, one per function, each returned by that function's
	 * getBindingId. The unit's own binding just above is returned by L12TAU.
	 */
	public static final String L12_INTERVAL_TIMER_BINDING_ID = "com.velrator.cg.components.rl78.timer.tau.l12.intervalTimer";
	public static final String L12_SQUARE_WAVE_BINDING_ID = "com.velrator.cg.components.rl78.timer.tau.l12.squareWave";
	public static final String L12_DIVIDER_BINDING_ID = "com.velrator.cg.components.rl78.timer.tau.l12.divider";
	public static final String L12_EXTERNAL_EVENT_COUNTER_BINDING_ID = "com.velrator.cg.components.rl78.timer.tau.l12.externalEventCounter";
	public static final String L12_INTERVAL_MEASUREMENT_BINDING_ID = "com.velrator.cg.components.rl78.timer.tau.l12.internalMeasurement";
	public static final String L12_WIDTH_MEASUREMENT_BINDING_ID = "com.velrator.cg.components.rl78.timer.tau.l12.widthMeasurement";
	public static final String L12_DELAY_COUNT_BINDING_ID = "com.velrator.cg.components.rl78.timer.tau.l12.delayCount";
	public static final String L12_PWM_MASTER_BINDING_ID = "com.velrator.cg.components.rl78.timer.tau.l12.pwmMaster";
	public static final String L12_PWM_SLAVE_BINDING_ID = "com.velrator.cg.components.rl78.timer.tau.l12.pwmSlave";
	/**
	 * Returned by L12SoftOneShotMaster as its binding identifier.
	 */
	public static final String L12_SOFT_ONESHOT_MASTER_BINDING_ID = "com.velrator.cg.components.rl78.timer.tau.l12.softOneShotMaster";
	public static final String L12_EXTERNAL_ONESHOT_MASTER_BINDING_ID = "com.velrator.cg.components.rl78.timer.tau.l12.externalOneShotMaster";
	public static final String L12_ONESHOT_SLAVE_BINDING_ID = "com.velrator.cg.components.rl78.timer.tau.l12.oneShotSalve";
	public static final String L12_MULTI_PWM_MASTER_BINDING_ID = "com.velrator.cg.components.rl78.timer.tau.l12.multiPWMMaster";
	public static final String L12_MULTI_PWM_SLAVE_BINDING_ID = "com.velrator.cg.components.rl78.timer.tau.l12.multiPWMSlave";
	public static final String L12_REMOTE_PWM_MASTER_BINDING_ID = "com.velrator.cg.components.rl78.timer.tau.l12.remotePwmMaster";
    /**
     * Returned by L12RemotePWMSlave as its binding identifier.
     */
    public static final String L12_REMOTE_PWM_SLAVE_BINDING_ID = "com.velrator.cg.components.rl78.timer.tau.l12.remotePwmSlave"; 
	
	/**
	 * The private constructor keeps this holder of constants from being instantiated.
	 */
	private L12TAUConstants()
	{
	}
}
