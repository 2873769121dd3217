/*
 * Holds the string keys shared by the TMRJ allocatables: setting ids for the whole unit and for
 * each mode, mapping keys, option and control ids for the settings editor, and tag strings. Each
 * mode class reads three things from here: its setting id, its AP2 mapping key, and the tmrjOption
 * button that gates it. The base TMRJ class reads the unused button of the same option. Several
 * constants share one value, such as TIMER_STRING and BUTTON_TIMER_MODE, so code that compares by
 * value cannot tell them apart. The class has only static final fields and cannot be instantiated.
 */
package com.velrator.cg.components.timer.tmrj.ip1;

public class IP1Constants {
	/**
	 * Root setting id, returned by AbstractTMRJ.getSettingId. Each per-mode id below is this
	 * string plus a dot and a suffix; for example, TIMER_SETTING is TMRJ_SETTING followed by
	 * ".timer". Each mode class returns its own id from getSettingId.
	 */
	public static final String TMRJ_SETTING =					"com.velrator.cg.components.rl78.timer.tmrj.ip1";
	
	public static final String TIMER_SETTING =					"com.velrator.cg.components.rl78.timer.tmrj.ip1.timer";
	public static final String OUTPUT_SETTING =					"com.velrator.cg.components.rl78.timer.tmrj.ip1.output";
	public static final String COUNTER_SETTING =				"com.velrator.cg.components.rl78.timer.tmrj.ip1.counter";
	public static final String WIDTH_SETTING =					"com.velrator.cg.components.rl78.timer.tmrj.ip1.width";
	public static final String PERIOD_SETTING =					"com.velrator.cg.components.rl78.timer.tmrj.ip1.period";
	
	public static final String INVALID =						"Is invalid.";
	
	public static final String REPLACE =						"XXX";
	public static final String FCLK =							"fclk";
	public static final String INDEX_KEY =						"TMRJIndex";
	public static final String NAME_KEY =						"TMRJNAME";

	public static final String PIOR0 =							"pior00";
	public static final String PIOR10 =							"pior10";
	public static final String PIOR11 =							"pior11";
	
	//-----Mapping-AP2-----
	public static final String TMRJ_MAPPING_KEY =				"TMRJ";
	/**
	 * Each mode class appends its level-0 channel to one of these in getMappingKey, so with a
	 * channel of 0 the timer key is TMRJTimerMode0. TMRJ_MAPPING_KEY, just above, has the same
	 * value as TMRJ_STRING.
	 */
	public static final String TMRJ_TIMER_MAPPING_KEY =			"TMRJTimerMode";
	public static final String TMRJ_OUTPUT_MAPPING_KEY =		"TMRJPulseOutput";
	public static final String TMRJ_COUNTER_MAPPING_KEY =		"TMRJEventCounter";
	public static final String TMRJ_WIDTH_MAPPING_KEY =			"TMRJPulseWidth";
	public static final String TMRJ_PERIOD_MAPPING_KEY =		"TMRJPulsePeriod";
	
	//-----Mapping-AP3-----
	public static final String TIMER_AP3 =						"Timer";
	/**
	 * The AP3 names are the bare mode names, without the TMRJ prefix that the AP2 keys carry.
	 */
	public static final String OUTPUT_AP3 =						"PulseOutput";
	public static final String COUNTER_AP3 =					"EventCounter";
	public static final String WIDTH_AP3 =						"PulseWidth";
	public static final String PERIOD_AP3 =						"PulsePeriod";

	//-----Main-Folder-AP3-----
	public static final String TMRJ_STRING =					"TMRJ";
	/**
	 * Each of these values equals the matching BUTTON_*_MODE value. The mode classes return these
	 * from getType and the button values from getId, so both calls give the same string for a
	 * mode.
	 */
	public static final String TIMER_STRING =					"timerMode";
	public static final String OUTPUT_STRING =					"pulseOutputMode";
	public static final String COUNTER_STRING =					"eventCounterMode";
	public static final String WIDTH_STRING =					"pulseWidthMode";
	public static final String PERIOD_STRING =					"pulsePeriodMode";
	
	//-----Check-String-----
	public static final String CHECK_ENABLE =					"Enable";
	public static final String CHECK_DISABLE =					"Disable";
	
	//-----Base-----
	public static final String OPTION_TMRJ_OPTION =				"tmrjOption";
	/**
	 * Buttons of the tmrjOption group: unused plus five mode buttons. Each mode class builds a
	 * SelectionCondition from OPTION_TMRJ_OPTION and its own button, and AbstractTMRJ gives
	 * BUTTON_UNUSED to its in-use calculator, so the selected value of this one group is what both
	 * of them test.
	 */
	public static final String BUTTON_UNUSED =					"unused";
	public static final String BUTTON_TIMER_MODE =				"timerMode";
	public static final String BUTTON_PULSE_OUTPUT_MODE =		"pulseOutputMode";
	public static final String BUTTON_EVENT_COUNTER_MODE =		"eventCounterMode";
	public static final String BUTTON_PULSE_WIDTH_MODE =		"pulseWidthMode";
	public static final String BUTTON_PULSE_PERIOD_MODE =		"pulsePeriodMode";
	
	//-----Common-----
	public static final String OPTION_COUNT_SOURCE_SETTING =	"countSourceSetting";
	public static final String BUTTON_AUTO =					"auto";
	public static final String BUTTON_FCLK1 =					"fclk1";
	public static final String BUTTON_FCLK2 =					"fclk2";
	public static final String BUTTON_FCLK8 =					"fclk8";
	public static final String BUTTON_FCLK32 =					"fclk32";
	public static final String BUTTON_FSUB =					"fsub";
	public static final String BUTTON_FIL =						"fil";
	public static final String BUTTON_ELC =						"elc";
	
	public static final String LABLE_SELECT_INFO =				"selectInfo";
	public static final String OPTION_TIME_VALUE_SETTING =		"timeValueSetting";
	public static final String LABLE_TIMER_VALUE =				"timerValue";
	/**
	 * Text controls carry two ids here, one for the control and one with a Value suffix;
	 * TEXT_COUNT_VALUE_INPUT and TEXT_TRJX_VALUE_INPUT follow the same pattern.
	 */
	public static final String TEXT_TIMER_VALUE_INPUT =			"timerValueInput";
	public static final String TEXT_TIMER_VALUE_INPUT_VALUE =	"timerValueInputValue";
	public static final String COMBO_TIMER_SELECT =				"timerSelect";
	public static final String LABLE_TIMER_INFO =				"timerInfo";
	
	/**
	 * Unit choices for the timer value combo: a raw count, ms, us or ns.
	 */
	public static final String COMBO_TIMER_COUNT =				"timerCount";
	public static final String COMBO_TIMER_MS =					"timerMs";
	public static final String COMBO_TIMER_US =					"timerUs";
	public static final String COMBO_TIMER_NS =					"timerNs";
	
	public static final String OPTION_INTERRUPT_SETTING =		"interruptSetting";
	/**
	 * Interrupt group: one check control plus a priority label and combo.
	 */
	public static final String CHECK_INT_CHECK =				"intCheck";
	public static final String LABLE_PRIORITY =					"priority";
	public static final String COMBO_PRIORITY_COMBO =			"priorityCombo";
	
	public static final String OPTION_OUTPUT_SETTING =			"outputSetting";
	public static final String LABLE_OUTPUT =					"output";
	/**
	 * Output group: a start-level combo with atL and atH entries, and an enableOutput check.
	 */
	public static final String COMBO_START_AT =					"startAt";
	public static final String COMBO_ATL =						"atL";
	public static final String COMBO_ATH =						"atH";
	public static final String CHECK_ENABLE_OUTPUT =			"enableOutput";
	
	public static final String OPTION_COUNT_VALUE_SETTING =		"countValueSetting";
	public static final String LABLE_COUNT_VALUE =				"countValue";
	public static final String TEXT_COUNT_VALUE_INPUT =			"countValueInput";
	public static final String TEXT_COUNT_VALUE_INPUT_VALUE =	"countValueInputValue";
	
	public static final String OPTION_INPUT_SETTING =			"inputSetting";
	public static final String CHECK_INPUT_USED =				"inputUsed";
	public static final String LABLE_SAMPLING_CLOCK =			"samplingClock";
	public static final String COMBO_SAMPLING_CLOCK_SELECT =	"samplingClockSelect";
	/**
	 * The sampling-clock entries end in 32, 8 and 1, the same endings as TAG_FILTER_32,
	 * TAG_FILTER_8 and TAG_FILTER_1 further down.
	 */
	public static final String COMBO_SAMPLING_SELECT32 =		"samplingSelect32";
	public static final String COMBO_SAMPLING_SELECT8 =			"samplingSelect8";
	public static final String COMBO_SAMPLING_SELECT1 =			"samplingSelect1";
	public static final String LABLE_KHZ =						"khz";
	
	public static final String LABLE_EVENT_INPUT =				"eventInput";
	public static final String COMBO_INTP4_SELECT =				"intp4Select";
	public static final String COMBO_EVENT_SELECT =				"eventSelect";
	public static final String COMBO_PWM_SELECT =				"pwmSelect";
	
	public static final String OPTION_POLARITY_SETTING =			"polaritySetting";
	/**
	 * oneEdge and bothEdge have tag counterparts TAG_ONE_EDGE and TAG_BOTH_EDGE below.
	 */
	public static final String BUTTON_ONE_EDGE =					"oneEdge";
	public static final String BUTTON_BOTH_EDGE =					"bothEdge";
	
	public static final String OPTION_SWITCH_SETTING =			"switchSetting";
	public static final String BUTTON_SETTING_L =				"settingL";
	public static final String BUTTON_SETTING_H =				"settingH";
	
	public static final String COMBO_EVENT_ALWAYS =				"eventAlways";
	/**
	 * These event combo entries line up with TAG_CONTROL_ALWAYS, TAG_CONTROL_INTP4 and
	 * TAG_CONTROL_PWM.
	 */
	public static final String COMBO_EVENT_INTP4 =				"eventIntp4";
	public static final String COMBO_EVENT_PWM =				"eventPwm";
	public static final String COMBO_SELECT_TRDIOD1 =			"selectTRDIOD1";
	public static final String COMBO_SELECT_TRDIOC1 =			"selectTRDIOC1";
	
	public static final String COMBO_SELECT_TO02 =				"selectTO02";
	public static final String COMBO_SELECT_TO03 =				"selectTO03";
	public static final String COMBO_INTP4_SELECT_H =			"intp4SelectH";
	public static final String COMBO_INTP4_SELECT_L =			"intp4SelectL";
	
	/**
	 * Holds the same value, enableOutput, as CHECK_ENABLE_OUTPUT above, so either constant names
	 * the same control id.
	 */
	public static final String BUTTON_ENABLE_OUTPUT =			"enableOutput";
	public static final String LABLE_TRJIOX_POLARITY =			"trjioxPolarity";
	public static final String COMBO_TRJIOX_POLARITY_SELECT =	"trjioxPolaritySelect";
	public static final String COMBO_MEASUREMENT_L =			"measurementL";
	public static final String COMBO_MEASUREMENT_H =			"measurementH";
	public static final String COMBO_RISING_EDGE =				"risingEdge";
	public static final String COMBO_FALLING_EDGE =				"fallingEdge";
	
	public static final String LABLE_TRJX_VALUE =				"trjxValue";
	public static final String TEXT_TRJX_VALUE_INPUT =			"trjxValueInput";
	public static final String TEXT_TRJX_VALUE_INPUT_VALUE =	"trjxValueInputValue";
	public static final String CHECK_TRJX_WIDTH_CHECK =			"trjxWidthCheck";
	public static final String CHECK_TRJX_EDGE_CHECK =			"trjxEdgeCheck";
	
	/**
	 * Socket names use mixed case, so fCLK is not equal to FCLK's fclk under String.equals; code
	 * that matches socket names must use these constants and not the lower-case ones.
	 */
	public static final String SOCKET_FCLK =					"fCLK";
	public static final String SOCKET_FSUB =					"fSUB";
	public static final String SOCKET_FIL =						"fIL";
	
	//-----Tag-----
	public static final String TAG_DEFAULT =					"-1";
	// Mode
	public static final String TAG_TIMER_MODE =					"_00_TMRJ_MODE_TIMER";
	/**
	 * One tag per mode, declared in the same order as the mode buttons, from timer through pulse
	 * period.
	 */
	public static final String TAG_OUTPUT_MODE =				"_01_TMRJ_MODE_PULSE_OUTPUT";
	public static final String TAG_COUNTER_MODE =				"_02_TMRJ_MODE_EVENT_COUNTER";
	public static final String TAG_WIDTH_MODE =					"_03_TMRJ_MODE_PULSE_WIDTH";
	public static final String TAG_PERIOD_MODE =				"_04_TMRJ_MODE_PULSE_PERIOD";
	
	public static final String TAG_ONE_EDGE =					"_00_TMRJ_TRJIO_POLARITY_ONE";
	public static final String TAG_BOTH_EDGE =					"_08_TMRJ_TRJIO_POLARITY_BOTH";
	
	// Clock
	public static final String TAG_CLOCK_FCLK1 =				"_00_TMRJ_COUNT_SOURCE_FCLK";
	/**
	 * Count-source tags for the fclk1, fclk2, fclk8, fsub, fil and elc buttons. Their declaration
	 * order is not the order their value strings would sort in.
	 */
	public static final String TAG_CLOCK_FCLK2 =				"_30_TMRJ_COUNT_SOURCE_FCLK2";
	public static final String TAG_CLOCK_FCLK8 =				"_10_TMRJ_COUNT_SOURCE_FCLK8";
	public static final String TAG_CLOCK_FSUB =					"_60_TMRJ_COUNT_SOURCE_FSUB";
	public static final String TAG_CLOCK_FIL =					"_40_TMRJ_COUNT_SOURCE_FIL";
	public static final String TAG_CLOCK_ELC =					"_50_TMRJ_COUNT_SOURCE_FELC";
	
	// PWM Select
	public static final String TAG_H =							"_04_TMRJ_PWM_POLARITY_H";
	/**
	 * PWM tags form two sets: TAG_H and TAG_L for polarity, and TAG_D1, TAG_C1, TAG_TO02 and
	 * TAG_TO03 for the source. The source tags pair with the selectTRDIOD1, selectTRDIOC1,
	 * selectTO02 and selectTO03 combo ids.
	 */
	public static final String TAG_L =							"_00_TMRJ_PWM_POLARITY_L";
	public static final String TAG_D1 =							"_00_TMRJ_PWM_TRDIOD1";
	public static final String TAG_C1 =							"_01_TMRJ_PWM_TRDIOC1";
	public static final String TAG_TO02 =						"_02_TMRJ_PWM_TO02";
	public static final String TAG_TO03 =						"_03_TMRJ_PWM_TO03";
	
	//Event Control
	public static final String TAG_CONTROL_ALWAYS =				"_00_TMRJ_EVENT_ENABLE_ALWAYS";
	public static final String TAG_CONTROL_INTP4 =				"_40_TMRJ_EVENT_ENABLE_INTP4";
	public static final String TAG_CONTROL_PWM =				"_80_TMRJ_EVENT_ENABLE_PWM";
	
	//TRJIO FILTER
	public static final String TAG_FILTER_32 =					"_30_TMRJ_TRJIO_FILTER_FCLK32";
	/**
	 * The filter tags end in 32, 8 and 1 like the samplingSelect entries, and one more tag is
	 * given for the unused case.
	 */
	public static final String TAG_FILTER_8 =					"_20_TMRJ_TRJIO_FILTER_FCLK8";
	public static final String TAG_FILTER_1 =					"_10_TMRJ_TRJIO_FILTER_FCLK";
	public static final String TAG_FILTER_UNUSE =				"_00_TMRJ_TRJIO_FILTER_UNUSED";
	
	//TRJO Output Enable
	public static final String TAG_TRJO_ENABLE =				"_04_TMRJ_TRJO_OUTPUT_ENABLE";
	/**
	 * Enable and disable tags for the TRJO output, the two states of the enableOutput check.
	 */
	public static final String TAG_TRJO_DISABLE =				"_00_TMRJ_TRJO_OUTPUT_DISABLE";
	
	//Polarity Setting
	public static final String TAG_TRJIO_POLARITY0 =			"_00_TMRJ_TRJIO_POLARITY_0";
	public static final String TAG_TRJIO_POLARITY1 =			"_01_TMRJ_TRJIO_POLARITY_1";

	private IP1Constants() {
		// Throwing here, and not only hiding the constructor, means that a reflective call which
		// bypasses private access still fails.
		throw new IllegalAccessError("Constants class can't be instantiated.");
	}
}
