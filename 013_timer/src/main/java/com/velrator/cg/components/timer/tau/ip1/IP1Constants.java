/*
 * Holds the fixed strings that the TAU timer settings code shares: device group names, component
 * IDs for each channel function, option keys with the item keys for their choices, and tag binding
 * IDs and tag values. Nothing here is computed. Other code compares these strings with equals or
 * uses them as lookup keys, so changing a value changes what gets matched or written out, not just
 * a name. TAUUtility reads the channel keys and the unit keys directly.
 */
package com.velrator.cg.components.timer.tau.ip1;

public class IP1Constants
{
	// Group/Class name
	public static final String GROUP_G12 = "RL78G12";
	public static final String GROUP_G13 = "RL78G13";
	public static final String GROUP_G14 = "RL78G14";
	public static final String GROUP_L12 = "RL78L12";
	public static final String GROUP_L13 = "RL78L13";
	// Tag ID biding for tabfolder
	public static final String USE_TAB_INDEX = "UseTab";
	public static final String SUB_TAB_INDEX = "SubTab";
	/**
	 * Clock lines are the digit strings "0" to "3". They equal String.valueOf of the clock number,
	 * but they never equal an int.
	 */
	public static final String CLOCKLINE_CK0 = "0";
	public static final String CLOCKLINE_CK1 = "1";
	public static final String CLOCKLINE_CK2 = "2";
	public static final String CLOCKLINE_CK3 = "3";
	// Clock Selector
	public static final String CLOCKSELECTOR_TAG_MUST = "mustalloc";
	public static final String CLOCKSELECTOR_TAG_8BIT = "8bit";
	public static final String CLOCKSELECTOR_TAG_16BIT = "16bit";
	public static final String CLOCKSELECTOR_TAG_REMOTE = "remoteclock";
	// Input Socket
	public static final String INPUTSOCKET_FCLK_CLOCK = "fCLK";
	public static final String INPUTSOCKET_FSUB_CLOCK = "fSUB";
	// PIOR Register
	public static final String PIOR_0 = "pior0";
	public static final String PIOR_2 = "pior2";
	// ID
	public static final String TAU_SETTING_IP1_ID = "com.velrator.cg.components.rl78.timer.tau.ip1";
	public static final String TAU_INTERVAL_TIMER_IP1_ID = "com.velrator.cg.components.rl78.timer.tau.ip1.intervalTimer";
	public static final String TAU_SQUARE_WAVE_IP1_ID = "com.velrator.cg.components.rl78.timer.tau.ip1.squareWave";
	public static final String TAU_DIVIDER_IP1_ID = "com.velrator.cg.components.rl78.timer.tau.ip1.divider";
	public static final String TAU_EXTERNAL_EVENT_COUNTER_IP1_ID = "com.velrator.cg.components.rl78.timer.tau.ip1.externalEventCounter";
	public static final String TAU_INTERVAL_MEASUREMENT_IP1_ID = "com.velrator.cg.components.rl78.timer.tau.ip1.internalMeasurement";
	public static final String TAU_WIDTH_MEASUREMENT_IP1_ID = "com.velrator.cg.components.rl78.timer.tau.ip1.widthMeasurement";
	public static final String TAU_DELAY_COUNT_IP1_ID = "com.velrator.cg.components.rl78.timer.tau.ip1.delayCount";
	public static final String TAU_PWM_MASTER_IP1_ID = "com.velrator.cg.components.rl78.timer.tau.ip1.pwmMaster";
	public static final String TAU_PWM_SLAVE_IP1_ID = "com.velrator.cg.components.rl78.timer.tau.ip1.pwmSlave";
	public static final String TAU_SOFT_ONESHOT_MASTER_IP1_ID = "com.velrator.cg.components.rl78.timer.tau.ip1.softOneShotMaster";
	public static final String TAU_EXTERNAL_ONESHOT_MASTER_IP1_ID = "com.velrator.cg.components.rl78.timer.tau.ip1.externalOneShotMaster";
	public static final String TAU_ONESHOT_SLAVE_IP1_ID = "com.velrator.cg.components.rl78.timer.tau.ip1.oneShotSalve";
	public static final String TAU_MULTI_PWM_MASTER_IP1_ID = "com.velrator.cg.components.rl78.timer.tau.ip1.multiPWMMaster";
	public static final String TAU_MULTI_PWM_SLAVE_IP1_ID = "com.velrator.cg.components.rl78.timer.tau.ip1.multiPWMSlave";




	/**
	 * TAUUtility.getFunctionChannel turns channel0 through channel7 into 0 through 7. The bare
	 * "channel" key is not one of them and makes that method throw.
	 */
	public static final String OPTION_OPERATION = "channel";
	public static final String OPTION_OPERATION0 = "channel0";
	public static final String OPTION_OPERATION1 = "channel1";
	public static final String OPTION_OPERATION2 = "channel2";
	public static final String OPTION_OPERATION3 = "channel3";
	public static final String OPTION_OPERATION4 = "channel4";
	public static final String OPTION_OPERATION5 = "channel5";
	public static final String OPTION_OPERATION6 = "channel6";
	public static final String OPTION_OPERATION7 = "channel7";

	/**
	 * Item keys for the function a channel performs, with "unused" among the choices.
	 */
	public static final String OPTION_ITEM_UNUSED = "unused";
	public static final String OPTION_ITEM_INTERVAL_TIMER = "intervalTimer";
	public static final String OPTION_ITEM_SQUARE_WAVE = "squareWave";
	public static final String OPTION_ITEM_DIVIDER = "divider";
	public static final String OPTION_ITEM_EXTERNAL_EVENT_COUNTER = "externalEventCounter";
	public static final String OPTION_ITEM_INTERVAL_MEASUREMENT = "intervalMeasurement";
	public static final String OPTION_ITEM_WIDTH_MEASUREMENT = "widthMeasurement";
	public static final String OPTION_ITEM_DELAY_COUNT = "delayCount";
	public static final String OPTION_ITEM_PWM_MASTER = "pwmMaster";
	public static final String OPTION_ITEM_PWM_SLAVE = "pwmSlave";
	public static final String OPTION_ITEM_SOFT_ONESHOT_MASTER = "softOneShotMaster";
	public static final String OPTION_ITEM_EXTERNAL_ONESHOT_MASTER = "externalOneShotMaster";
	public static final String OPTION_ITEM_ONESHOT_SLAVE = "oneShotSlave";
	public static final String OPTION_ITEM_MULTI_PWM_MASTER = "multiPWMMaster";
	public static final String OPTION_ITEM_MULTI_PWM_SLAVE = "multiPWMSlave";
	public static final String OPTION_ITEM_REMOTE_PWM_MASTER = "remotePWMMaster";
	public static final String OPTION_ITEM_REMOTE_PWM_SLAVE = "remotePWMSlave";

	/**
	 * Option keys for per-channel cycle, duty, interrupt and initial output settings.
	 */
	public static final String OPTION_CYCLE_VALUE = "cycleValue";
	public static final String OPTION_CYCLE_UNIT = "cycleUnit";
	public static final String OPTION_INT_ENABLE = "intEnable";
	public static final String OPTION_INT_PRIORITY = "intPriority";
	public static final String OPTION_DUTY_VALUE = "dutyValue";
	public static final String OPTION_INITIAL_OUTPUT = "initialOutput";

	public static final String OPTION_SLAVE_OUTPUT_LEVEL = "outputLevel";
	public static final String ITEM_SLAVE_OUTPUT_LEVEL_H = "outputH";
	public static final String ITEM_SLAVE_OUTPUT_LEVEL_L = "outputL";

	/**
	 * These item keys hold the same text as OPTION_CYCLE_VALUE and OPTION_DUTY_VALUE, so a string
	 * comparison cannot tell the option key from the item key.
	 */
	public static final String ITEM_CYCLE_VALUE = "cycleValue";
	public static final String ITEM_DUTY_VALUE = "dutyValue";

	/**
	 * Generic on/off item keys shared by several options.
	 */
	public static final String ITEM_ENABLE = "enable";
	public static final String ITEM_DISABLE = "disable";

	// cycle/duty/delay/squarewave/pulsewidth unit
	public static final String OPTION_ITEM_MS = "ms";
	public static final String OPTION_ITEM_US = "us";
	public static final String OPTION_ITEM_NS = "ns";


	/**
	 * Operation mode items: one full 16-bit choice and three choices built on 8-bit halves.
	 */
	public static final String OPTION_OPERATION_MODE = "OperationMode";
	public static final String OPTION_ITEM_16BITS = "16bits";
	public static final String OPTION_ITEM_HIGH8BITS = "High8bits";
	public static final String OPTION_ITEM_LOW8BITS = "Low8bits";
	public static final String OPTION_ITEM_BOTH8BITS = "Both8bits";

	/**
	 * Each interval value comes as an option and item pair for the full width and for each half,
	 * with matching unit keys below.
	 */
	public static final String OPTION_INTERVAL_VALUE_16BITS = "IntervalValue16bits";
	public static final String OPTION_ITEM_INTERVAL_VALUE_16BITS_VALUE = "IntervalValue16bitsValue";
	public static final String OPTION_INTERVAL_VALUE_HIGHER8BITS = "IntervalValueHigher8bits";
	public static final String OPTION_ITEM_INTERVAL_VALUE_HIGHER8BITS_VALUE = "IntervalValueHigher8bitsValue";
	public static final String OPTION_INTERVAL_VALUE_LOWER8BITS = "IntervalValueLower8bits";
	public static final String OPTION_ITEM_INTERVAL_VALUE_LOWER8BITS_VALUE = "IntervalValueLower8bitsValue";

	public static final String OPTION_INTERVAL_VALUE_UNIT_16BITS = "IntervalValueUnit16bits";
	public static final String OPTION_INTERVAL_VALUE_UNIT_HIGHER8BITS = "IntervalValueUnitHigher8bits";
	public static final String OPTION_INTERVAL_VALUE_UNIT_LOWER8BITS = "IntervalValueUnitLower8bits";

	/**
	 * Start interrupt and high-half interrupt keys, separate from the plain intEnable and
	 * intPriority keys.
	 */
	public static final String OPTION_START_INT = "StartInt";
	public static final String OPTION_INT_ENABLE_H = "intEnableH";
	public static final String OPTION_INT_PRIORITY_H = "intPriorityH";

	public static final String OPTION_MAX_FREQUENCY = "maxFrequency";
	public static final String OPTION_ITEM_MAX_FREQUENCY_VALUE = "maxFrequencyVal";

	public static final String OPTION_NOISE_FILTER_ENABLE = "NoiseFilterEnable";

	/**
	 * Event source and edge choices, compared case-sensitively.
	 */
	public static final String OPTION_EVENT_SELECT = "EventSelect";
	public static final String OPTION_ITEM_TI = "TI";
	public static final String OPTION_ITEM_ELC = "ELC";

	public static final String OPTION_EDGE_SELECT = "EdgeSelect";
	public static final String OPTION_ITEM_RISING = "RisingEdge";
	public static final String OPTION_ITEM_FALLING = "FallingEdge";
	public static final String OPTION_ITEM_BOTH = "BothEdge";

	/**
	 * From here to the pulse width keys, each option key and its item key share identical text.
	 */
	public static final String OPTION_COUNT_VALUE = "CountValue";
	public static final String OPTION_ITEM_COUNT_VALUE_VALUE = "CountValue";

	public static final String OPTION_DIVIDER_VALUE = "DividerValue";
	public static final String OPTION_ITEM_DIVIDER_VALUE_VALUE = "DividerValue";

	/**
	 * "FSUB" here is upper-case while INPUTSOCKET_FSUB_CLOCK is "fSUB". Because String.equals is
	 * case-sensitive, the two never match.
	 */
	public static final String OPTION_INPUT_SOURCE = "InputSource";
	public static final String OPTION_ITEM_FIL = "FIL";
	public static final String OPTION_ITEM_FSUB = "FSUB";

	/**
	 * Unlike the other item keys, the range item keys end in an underscore.
	 */
	public static final String OPTION_INTERVAL_RANGE = "IntervalRange";
	public static final String OPTION_ITEM_INTERVALRANGEN = "IntervalRange_";

	public static final String OPTION_WIDTH_RANGE = "WidthRange";
	public static final String OPTION_ITEM_WIDTHRANGEN = "WidthRange_";


	public static final String OPTION_MEASUREMENT_SELECT = "MeasurementSelect";

	public static final String OPTION_MEASUREMENT_LEVEL_SELECT = "MeasurementLevelSelect";

	public static final String OPTION_DELAY_TIME_VALUE = "DelayTimeValue";
	public static final String OPTION_ITEM_DELAY_TIME_VALUE_VALUE = "DelayTimeValue";

	public static final String OPTION_DELAY_TIME_UNIT = "DelayTimeUnit";

	public static final String OPTION_START_TRIGGER_ENABLE = "StartTriggerEnable";

	public static final String OPTION_SQUARE_WAVE_VALUE = "SquareWave";
	public static final String OPTION_ITEM_SQUARE_WAVE_VALUE_VALUE = "SquareWave";

	public static final String OPTION_SQUARE_WAVE_UNIT = "SquareWaveUnit";

	public static final String OPTION_PULSE_WIDTH_VALUE = "PulseWidthValue";
	public static final String OPTION_ITEM_PULSE_WIDTH_VALUE_VALUE = "PulseWidthValue";

	public static final String OPTION_PULSE_WIDTH_UNIT = "PulseWidthUnit";


	/**
	 * Interrupt binding IDs and function IDs. The high-half function ID is the single letter "H".
	 */
	public static final String INTERRUPT_BIDING_ID_INTTAU = "INTTAU";
	public static final String INTERRUPT_BIDING_ID_INTTAUH = "INTTAUH";

	public static final String INTERRUPT_FUNCTION_ID_INTTAU = "TAU_INTTM";
	public static final String INTERRUPT_FUNCTION_ID_INTTAUH = "H";


	public static final String PIN_BIDING_ID_INPUTPIN = "Inputpin";
	public static final String PIN_BIDING_ID_INPUTPINTI = "InputpinTI";
	public static final String PIN_BIDING_ID_INPUTPING14 = "InputpinG14";

	public static final String TAG_BIDING_ID_INPUTPIN_TAU_CHANNEL_NUM_8 = "TAU_CHANNEL_NUM_8";

	/**
	 * TDR tag IDs for the full value and for each 8-bit half.
	 */
	public static final String TAG_BIDING_ID_TDR_VALUE = "TAU_TDR_VALUE";
	public static final String TAG_BIDING_ID_TDR_VALUE_HIGH8BITS = "TAU_TDR_VALUE_HIGH8BITS";
	public static final String TAG_BIDING_ID_TDR_VALUE_LOW8BITS = "TAU_TDR_VALUE_LOW8BITS";

	/**
	 * Input source tag IDs, some per numbered source and some per channel.
	 */
	public static final String TAG_BIDING_ID_TAU_INPUT_SOURCE0_TI00 = "TAU_INPUT_SOURCE0_TI00";
	public static final String TAG_BIDING_ID_TAU_INPUT_SOURCE0_ELC = "TAU_INPUT_SOURCE0_ELC";
	public static final String TAG_BIDING_ID_TAU_TAU_INPUT_SOURCE1_TI00 = "TAU_INPUT_SOURCE1_TI00";
	public static final String TAG_BIDING_ID_TAU_INPUT_SOURCE1_ELC = "TAU_INPUT_SOURCE1_ELC";
	public static final String TAG_BIDING_ID_TI_PIN_USED = "TI_PIN_USED";

	public static final String TAG_BIDING_ID_TAU_INPUT_SOURCE = "TAU_INPUT_SOURCE";
	public static final String TAG_BIDING_ID_TAU_INPUT_SOURCE_CH1 = "TAU_INPUT_SOURCE_CH1";
	public static final String TAG_BIDING_ID_TAU_INPUT_SOURCE_CH5 = "TAU_INPUT_SOURCE_CH5";

	public static final String TAG_BIDING_ID_TAU_INPUT_SOURCE0 = "TAU_INPUT_SOURCE0";
	public static final String TAG_BIDING_ID_TAU_INPUT_SOURCE1 = "TAU_INPUT_SOURCE1";

	/**
	 * Tag values are whole strings, including their leading underscore-and-number prefix, and must
	 * be kept character for character.
	 */
	public static final String TAG_VALUE_CHANNELCLOCK_CK0 = "_0000_TAU_CLOCK_SELECT_CKM0";
	public static final String TAG_VALUE_CHANNELCLOCK_CK1 = "_8000_TAU_CLOCK_SELECT_CKM1";
	public static final String TAG_VALUE_CHANNELCLOCK_CK2 = "_4000_TAU_CLOCK_SELECT_CKM2";
	public static final String TAG_VALUE_CHANNELCLOCK_CK3 = "_C000_TAU_CLOCK_SELECT_CKM3";

	public static final String TAG_VALUE_MODESELECTION_COMBINATION_SLAVE = "_0000_TAU_COMBINATION_SLAVE";
	public static final String TAG_VALUE_MODESELECTION_16BITS = "_0000_TAU_16BITS_MODE";
	public static final String TAG_VALUE_MODESELECTION_8BITS = "_0800_TAU_8BITS_MODE";

	public static final String TAG_VALUE_STARTINT_USED = "_0001_TAU_START_INT_USED";
	public static final String TAG_VALUE_STARTINT_UNUSED = "_0000_TAU_START_INT_UNUSED";

	/**
	 * These values begin with an underscore and carry no prefix of their own, unlike the full tag
	 * values above.
	 */
	public static final String TAG_VALUE_OUTPUT_ENABLE = "_OUTPUT_ENABLE";
	public static final String TAG_VALUE_TAU_CH = "TAU_CH";

	public static final String TAG_VALUE_STOP_TRG_ON = "_STOP_TRG_ON";
	public static final String TAG_VALUE_START_TRG_ON = "_START_TRG_ON";

	public static final String TAG_VALUE_TAUCLOCK_CKM2_FCLK_1 = "_0000_TAU_CKM2_FCLK_1";
	public static final String TAG_VALUE_TAUCLOCK_CKM3_FCLK_8 = "_0000_TAU_CKM3_FCLK_8";

	/**
	 * Throwing here, rather than only hiding the constructor, makes even reflective instantiation
	 * fail.
	 */
	private IP1Constants()
	{
		throw new IllegalAccessError("Constants class can't be instantiated.");
	}
}
