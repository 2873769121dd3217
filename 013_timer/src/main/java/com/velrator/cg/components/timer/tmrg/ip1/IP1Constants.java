/*
 * Holds the string keys shared by the TMRG timer settings: ids of the settings pages, keys for the
 * mapping file, ids of the GUI controls and their choices, and tag strings for register options.
 * Every field is a public static final String set from a literal, so each is a compile-time
 * constant that Java copies into the classes that use it. Changing a value therefore needs those
 * classes recompiled. The private constructor throws, so the class only serves as a holder and
 * keeps no state.
 */
package com.velrator.cg.components.timer.tmrg.ip1;

/**
 * Constants for the TMRG component settings.
 * 
 */
public class IP1Constants {
	
/***********GUI******************/
	public final static String TMRG_SETTING = "com.velrator.cg.components.rl78.timer.tmrg.ip1";
	/**
	 * These four ids repeat the full text of TMRG_SETTING with a suffix rather than building it
	 * from that field, so a change to the prefix must be made in all five strings by hand.
	 */
	public final static String INPUT_SETTING = "com.velrator.cg.components.rl78.timer.tmrg.ip1.input";
	public final static String OUTPUT_SETTING = "com.velrator.cg.components.rl78.timer.tmrg.ip1.output";
	public final static String PWM_SETTING = "com.velrator.cg.components.rl78.timer.tmrg.ip1.pwm";
	public final static String COUNT_SETTING = "com.velrator.cg.components.rl78.timer.tmrg.ip1.count";
	
	public final static String BLANK = "";
	public final static String REPLACE = "XXX";
	
	/**
	 * FCLK is lower case while SOCKET_FCLK further down is "fCLK"; String.equals is
	 * case-sensitive, so the two never compare equal.
	 */
	public final static String FCLK = "fclk";
	
/***********Mapping File******************/
	public final static String INDEX_KEY = "TMRGIndex";
	public final static String NAME_KEY = "TMRGNAME";;
	public final static String TMRG_MAPPING_KEY = "TMRG";
	public final static String TMRG_INPUT_MAPPING_KEY = "TMRGInput";
	public final static String TMRG_OUTPUT_MAPPING_KEY = "TMRGOutput";
	public final static String TMRG_PWM_MAPPING_KEY = "TMRGPWM";
	/**
	 * The count key ends in "PCM", the same text as COUNT_AP3 and TAG_COUNT_MODE, while the tab
	 * and mode ids spell the mode out as "phaseCountingMode".
	 */
	public final static String TMRG_COUNT_MAPPING_KEY = "TMRGPCM";
	
	/**
	 * These four values are identical to TAG_INPUT_MODE through TAG_COUNT_MODE, including the
	 * spelling "InputCaputure", so equals between a value from one set and one from the other
	 * matches; edit both sets together or such comparisons stop matching.
	 */
	public final static String INPUT_AP3 = "InputCaputure";
	public final static String OUTPUT_AP3 = "OutputCompare";
	public final static String PWM_AP3 = "PWM";
	public final static String COUNT_AP3 = "PCM";
	
/*****************Tab******************/
	public final static String TMRG_STRING = "TMRG";
	/**
	 * The tab ids for the four modes hold the same strings as the BUTTON_ mode ids below, so
	 * either constant names the same mode.
	 */
	public final static String INPUT_STRING = "inputCaptureFunction";
	public final static String OUTPUT_STRING = "outputCompareFunction";
	public final static String PWM_STRING = "pwmMode";
	public final static String COUNT_STRING = "phaseCountingMode";

/*****************TMRG Option******************/
	public final static String OPTION_TMRG_OPTION = "tmrgOption";
	
	//Mode
	public final static String BUTTON_UNUSED = "unused";
	/**
	 * Together with BUTTON_UNUSED these give five mode choices; only the four besides unused have
	 * tab, mapping and mode-tag counterparts.
	 */
	public final static String BUTTON_INPUT_CAPTURE_FUNCTION = "inputCaptureFunction";
	public final static String BUTTON_OUTPUT_COMPARE_FUNCTION = "outputCompareFunction"; 
	public final static String BUTTON_PWM_MODE = "pwmMode";
	public final static String BUTTON_PHASE_COUNTING_MODE = "phaseCountingMode";
	
	//Count Source Setting
	public final static String OPTION_COUNT_SOURCE_SETTING = "countSourceSetting";
	public final static String BUTTON_INTERNAL_CLOCK = "internalClock";	
	/**
	 * Spellings such as "extenalClock" are the stored key text; correcting the spelling changes
	 * the key that every user of the constant looks up.
	 */
	public final static String BUTTON_EXTENAL_CLOCK = "extenalClock";
	public final static String COMBO_EXTENAL_CLOCK_SELECT = "extenalClockSelect";
	
	//Internal Clock Setting
	public final static String OPTION_INTERNAL_CLOCK_SETTING = "internalClockSetting";
	/**
	 * Six divider button ids, fclk0 through fclk32, each ending in its divider written as a
	 * number.
	 */
	public final static String BUTTON_FCLK0 = "fclk0";
	public final static String BUTTON_FCLK1 = "fclk1";
	public final static String BUTTON_FCLK2 = "fclk2";
	public final static String BUTTON_FCLK4 = "fclk4";
	public final static String BUTTON_FCLK8 = "fclk8";
	public final static String BUTTON_FCLK32 = "fclk32";
	
	//Edge Setting
	public final static String OPTION_EDGE_SETTING = "edgeSetting";
	/**
	 * These edge button ids share their values with COMBO_RISING_EDGE, COMBO_FALLING_EDGE and
	 * COMBO_BOTH_EDGES, so a map keyed by the string cannot tell a button from the matching combo
	 * entry.
	 */
	public final static String BUTTON_RISING_EDGE = "risingEdge";
	public final static String BUTTON_FALLING_EDGE = "fallingEdge";
	public final static String BUTTON_BOTH_EDGES = "bothEdges";
	
	//Register Function Setting
	public final static String OPTION_REGISTER_FUNCTION_SETTING  = "registerFunctionSetting";
	/**
	 * The LABLE_ prefix is kept as spelled; each label id is paired by name with a select-combo
	 * id, here for trggrc and trggrd.
	 */
	public final static String LABLE_TRGGRC  = "trggrc";
	public final static String COMBO_TRGGRC_SELECT  = "trggrcSelect";
	public final static String LABLE_TRGGRD  = "trggrd";
	public final static String COMBO_TRGGRD_SELECT  = "trggrdSelect";
	
	//Input Setting
	public final static String OPTION_INPUT_SETTING = "inputSetting";
	/**
	 * Each input pin has a check id and a select-combo id; CHECK_TRGIOA_PIN and LABLE_TRGIOA_PIN
	 * further down hold the same value "trgioaPin", and the B pair likewise.
	 */
	public final static String CHECK_TRGIOA_PIN = "trgioaPin";
	public final static String COMBO_TRGIOA_PIN_SELECT = "trgioaPinSelect";
	public final static String CHECK_TRGIOB_PIN = "trgiobPin";
	public final static String COMBO_TRGIOB_PIN_SELECT = "trgiobPinSelect";
	public final static String CHECK_ELC_INPUT = "elcInput"; 
	public final static String LABLE_ELC_INFO = "elcInfo";
	
	//Input Setting Edge
	public final static String COMBO_RISING_EDGE = "risingEdge";
	public final static String COMBO_FALLING_EDGE = "fallingEdge";
	public final static String COMBO_BOTH_EDGES = "bothEdges";
	/**
	 * The last three entries of this group name output levels rather than edges.
	 */
	public final static String COMBO_LOW_OUTPUT = "lowOutput";
	public final static String COMBO_HIGH_OUTPUT = "highOutput";
	public final static String COMBO_TOGGLE_OUTPUT = "toggleOutput";	
	
	//Digital Filter Setting
	public final static String OPTION_DIGITAL_FILTER_SETTING = "digitalFilterSetting";
	/**
	 * Filter enables for the two pins, matched by name with the TRGIOA and TRGIOB filter use and
	 * unuse tags below.
	 */
	public final static String CHECK_TRGIOA_ENABLED = "trgioaEnabled"; 
	public final static String CHECK_TRGIOB_ENABLED = "trgiobEnabled"; 
	public final static String LABLE_SAMPLING_CLOCK = "samplingClock";
	public final static String COMBO_SAMPLING_CLOCK_SELECT = "samplingClockSelect";
	/**
	 * Three sampling choices named by 32, 8 and 1; the TAG_SAMPLE_ tags further down come in four.
	 */
	public final static String COMBO_SAMPLING_SELECT32 = "samplingSelect32";
	public final static String COMBO_SAMPLING_SELECT8 = "samplingSelect8";
	public final static String COMBO_SAMPLING_SELECT1 = "samplingSelect1";
	
	//Count Source
	public final static String COMBO_COUNT_SOURCE = "countSource";
	
	public final static String LABLE_KHZ = "khz";
	
	//Interrupt Setting 
	public final static String OPTION_INTERRUPT_SETTING = "interruptSetting";
	/**
	 * Three interrupt checks; the enable and disable tag pairs further down cover capture-compare
	 * A, capture-compare B, overflow and underflow.
	 */
	public final static String CHECK_TRGIOA_INTERRUPT = "trgioaInterrupt";
	public final static String CHECK_TRGIOB_INTERRUPT = "trgiobInterrupt";
	public final static String CHECK_TRG_INTERRUPT = "trgInterrupt";
	public final static String LABLE_INTTRG_PRIORITY = "inttrgPriority";
	public final static String COMBO_PRIORITY_SELECT = "prioritySelect";
	public final static String BUTTON_AUTO = "auto";
	
    //Trg Counter Setting
	public final static String OPTION_TRG_COUNTER_SETTING = "trgCounterSetting"; 
	public final static String LABLE_COUNTER_CLEAR = "counterClear";	
	public final static String COMBO_COUNTER_CLEAR_SELECT = "counterClearSelect";
	
	//Compare Value Setting
	public final static String OPTION_COMPARE_VALUE_SETTING = "compareValueSetting";
	/**
	 * Compare register A group: a check, a text id, a text-value id, a unit combo and an info
	 * label; the B group repeats the same five with B names, so code handling both should keep the
	 * two lists aligned.
	 */
	public final static String CHECK_TRGGRA = "trggra";
	public final static String TEXT_TRGGRA_INPUT = "trggraInput";
	public final static String TEXT_TRGGRA_INPUT_VALUE = "trggraInputValue";
	public final static String COMBO_TIMER_UNIT_A = "timerUnitA";
	public final static String LABLE_VALUE_INFO_A = "valueInfoA";
	
	public final static String CHECK_TRGGRB = "trggrb";
	public final static String TEXT_TRGGRB_INPUT = "trggrbInput";
	public final static String TEXT_TRGGRB_INPUT_VALUE = "trggrbInputValue";
	public final static String COMBO_TIMER_UNIT_B = "timerUnitB";
	public final static String LABLE_VALUE_INFO_B = "valueInfoB";
	
	//Output Setting
	public final static String OPTION_OUTPUT_SETTING = "outputSetting"; 
	
	//PWM Output Setting
	public final static String OPTION_PWM_OUTPUT_SETTING = "pwmOutputSetting";
		
    /**
     * The cycle group follows the compare-register pattern of label, text, text value, unit combo
     * and info label; the duty group has a unit label where the others have a unit combo.
     */
    public final static String LABLE_CYCLE = "cycle";
	public final static String TEXT_CYCLE_INPUT = "cycleInput";
	public final static String TEXT_CYCLE_INPUT_VALUE = "cycleInputValue";
	public final static String COMBO_CYCLE_SELECT = "cycleSelect";
	public final static String LABLE_VALUE_INFO_CYCLE = "valueInfoCycle";
	
	public final static String LABLE_DUTY = "duty";
	public final static String TEXT_DUTY_INPUT = "dutyInput";
	public final static String TEXT_DUTY_INPUT_VALUE = "dutyInputValue";
	public final static String LABLE_DUTY_UNIT = "dutyUnit";
	public final static String LABLE_VALUE_INFO_DUTY = "valueInfoDuty";
	
	//PWM Info
	public final static String LABLE_PWM_INFO = "pwmInfo";
	
	/**
	 * COMBO_TRGCLKA and COMBO_TRGCLKB pair by name with TAG_TRGCLKA and TAG_TRGCLKB further down.
	 */
	public final static String COMBO_TRGCLKA = "trgclka";
	public final static String COMBO_TRGCLKB = "trgclkb";
	public final static String COMBO_GENERAL_REGISTER = "generalRegister";
	public final static String COMBO_BUFFER_REGISTER_TRGGRA = "bufferRegisterTrggra";
	public final static String COMBO_BUFFER_REGISTER_TRGGRB = "bufferRegisterTrggrb";
	
	//Unit
	public final static String COMBO_TIMER_COUNT = "timerCount";
	public final static String COMBO_TIMER_MS = "timerMs";
	public final static String COMBO_TIMER_US = "timerUs";
	public final static String COMBO_TIMER_NS = "timerNs";
	
	//Initial Counter Value
	public final static String LABLE_INITIAL_COUNT = "initialCount";
	public final static String TEXT_INITIAL_COUNT_INPUT = "initialCountInput";
	public final static String TEXT_INITIAL_COUNT_INPUT_VALUE = "initialCountInputValue";
	
	/**
	 * Same values as CHECK_TRGGRA and CHECK_TRGGRB, so these label ids and the checks cannot be
	 * told apart by string alone.
	 */
	public final static String LABLE_TRGGRA = "trggra";
	public final static String LABLE_TRGGRB = "trggrb";
	
	public final static String LABLE_TRGIOA_PIN = "trgioaPin";
	public final static String LABLE_TRGIOB_PIN = "trgiobPin";
	
    //Count Direction Setting
	public final static String OPTION_COUNT_DIRECTION_SETTING = "countDirectionSetting";
	
	/**
	 * Eight check ids numbered 0 to 7 by name suffix.
	 */
	public final static String CHECK_CNTEN0 = "cnten0";
	public final static String CHECK_CNTEN1 = "cnten1";
	public final static String CHECK_CNTEN2 = "cnten2";
	public final static String CHECK_CNTEN3 = "cnten3";
	public final static String CHECK_CNTEN4 = "cnten4";
	public final static String CHECK_CNTEN5 = "cnten5";
	public final static String CHECK_CNTEN6 = "cnten6";
	public final static String CHECK_CNTEN7 = "cnten7";
	
	
	/**
	 * This interrupt check sits apart from the three in the interrupt group above.
	 */
	public final static String CHECK_TRGU_INTERRUPT = "trguInterrupt";
	
	//Counter Clear
	public final static String COMBO_CLEAR_DISABLED = "clearDisabled";	
	public final static String COMBO_CLEAR_TRGGRA = "clearTrggra";
	public final static String COMBO_CLEAR_TRGGRB = "clearTrggrb";
	public final static String COMBO_CLEAR_TRGIOA = "clearTrgioa";
	public final static String COMBO_CLEAR_TRGIOB = "clearTrgiob";
	public final static String COMBO_CLEAR_ELC = "clearELC";
	
	//Combo Priority
	public final static String COMBO_PRIORITY_HIGH = "Level0";
	public final static String COMBO_PRIORITY_LEVEL1 = "Level1";
	public final static String COMBO_PRIORITY_LEVEL2 = "Level2";
	public final static String COMBO_PRIORITY_LOW = "Level3";
	
	/**
	 * Capitalised "Enable" and "Disable" differ in case from the lower-case ids elsewhere, and
	 * equals is case-sensitive.
	 */
	public final static String CHECK_ENABLE = "Enable";
	public final static String CHECK_DISABLE = "Disable";
	
	public final static String SOCKET_FCLK = "fCLK";
	
	/**
	 * TAG_DEFAULT is the text "-1", a String and not a number; comparing it with an int needs a
	 * parse.
	 */
	public final static String TAG_DEFAULT = "-1";
	
/***********Mode**********/	
	public final static String TAG_INPUT_MODE = "InputCaputure";
	public final static String TAG_OUTPUT_MODE = "OutputCompare";
	public final static String TAG_PWM_MODE = "PWM";
	public final static String TAG_COUNT_MODE = "PCM";
	
/***********Input Mode**********/	
	public final static String TAG_TRGGRA_EDGE0 = "_00_TMRG_TRGGRA_CAPRISING_CMPDISABLE";
	public final static String TAG_TRGGRA_EDGE1 = "_01_TMRG_TRGGRA_CAPFALLING_CMPLOW";
	public final static String TAG_TRGGRA_EDGE2 = "_02_TMRG_TRGGRA_CAPBOTH_CMPHIGH";
	public final static String TAG_TRGGRA_EDGE3 = "_03_TMRG_TRGGRA_COMPARE_TOGGLE";
	
	/**
	 * The B tags keep the same four-step order as the A tags, and the first of each set begins
	 * "_00_", so they differ only after that prefix.
	 */
	public final static String TAG_TRGGRB_EDGE0 = "_00_TMRG_TRGGRB_CAPRISING_CMPDISABLE";
	public final static String TAG_TRGGRB_EDGE1 = "_10_TMRG_TRGGRB_CAPFALLING_CMPLOW";
	public final static String TAG_TRGGRB_EDGE2 = "_20_TMRG_TRGGRB_CAPBOTH_CMPHIGH";
	public final static String TAG_TRGGRB_EDGE3 = "_30_TMRG_TRGGRB_COMPARE_TOGGLE";
	
/***********Common Setting******/	
	public final static String TAG_RISING_EDGE = "_00_TMRG_ACTIVE_EDGE_RISING";
	public final static String TAG_FALLING_EDGE = "_08_TMRG_ACTIVE_EDGE_FALLING";
	public final static String TAG_BOTH_EDGES = "_10_TMRG_ACTIVE_EDGE_BOTH";
	
/***********Counter Setting******/		
	public final static String  TAG_TRGCLKA  = "_05_TMRG_COUNT_SOURCE_TRGCLKA";
	public final static String  TAG_TRGCLKB  = "_07_TMRG_COUNT_SOURCE_TRGCLKB";
	
	/**
	 * Five internal-clock tags, named FCLK, FCLK2, FCLK4, FCLK8 and FCLK32.
	 */
	public final static String  TAG_CLOCK1  = "_00_TMRG_COUNT_SOURCE_FCLK";
	public final static String  TAG_CLOCK2  = "_01_TMRG_COUNT_SOURCE_FCLK2";
	public final static String  TAG_CLOCK4  = "_02_TMRG_COUNT_SOURCE_FCLK4";
	public final static String  TAG_CLOCK8  = "_03_TMRG_COUNT_SOURCE_FCLK8";
	public final static String  TAG_CLOCK32  = "_04_TMRG_COUNT_SOURCE_FCLK32";
	
	/**
	 * Four filter sampling-clock tags, named FCLK32, FCLK8, FCLK and SOURCE.
	 */
	public final static String  TAG_SAMPLE_CLOCK32 = "_00_TMRG_FILTER_CLOCK_FCLK32";
	public final static String  TAG_SAMPLE_CLOCK8 = "_10_TMRG_FILTER_CLOCK_FCLK8";
	public final static String  TAG_SAMPLE_CLOCK = "_20_TMRG_FILTER_CLOCK_FCLK";
	public final static String  TAG_SAMPLE_CLOCKS = "_30_TMRG_FILTER_CLOCK_SOURCE";
	
	/**
	 * In each use or enable pair from here on, the unused or disabled member begins "_00_", so
	 * those members of different pairs differ only in the rest of the name.
	 */
	public final static String  TAG_ELC_USE  = "_40_TMRG_ELC_USE";
	public final static String  TAG_ELC_UNUSE  = "_00_TMRG_ELC_UNUSE";
	
	public final static String TAG_TRGIOA_FILTER_USE = "_04_TMRG_TRGIOA_FILTER_USED";
	public final static String TAG_TRGIOA_FILTER_UNUSE = "_00_TMRG_TRGIOA_FILTER_UNUSED";
	
	public final static String TAG_TRGIOB_FILTER_USE = "_08_TMRG_TRGIOB_FILTER_USED";
	public final static String TAG_TRGIOB_FILTER_UNUSE = "_00_TMRG_TRGIOB_FILTER_UNUSED";
	
	/**
	 * The TRGGRC and TRGGRD function tags are named after the TRGGRA and TRGGRB buffers, so the C
	 * setting maps to an A tag and D to a B tag.
	 */
	public final static String TAG_TRGGRC_FUNCTION_USE = "_08_TMRG_TRGGRA_BUFFER_USED";
	public final static String TAG_TRGGRC_FUNCTION_UNUSE = "_00_TMRG_TRGGRA_BUFFER_UNUSED";
	
	public final static String TAG_TRGGRD_FUNCTION_USE = "_80_TMRG_TRGGRB_BUFFER_USED";
	public final static String TAG_TRGGRD_FUNCTION_UNUSE = "_00_TMRG_TRGGRB_BUFFER_UNUSED";
	
/***********Interrupt Setting******/	
	public final static String TAG_TRGIOA_INT_ENABLE = "_01_TMRG_INTERRUPT_CAPCOMA_ENABLE";
	public final static String TAG_TRGIOA_INT_DISABLE = "_00_TMRG_INTERRUPT_CAPCOMA_DISABLE";
	
	public final static String TAG_TRGIOB_INT_ENABLE = "_02_TMRG_INTERRUPT_CAPCOMB_ENABLE";
	public final static String TAG_TRGIOB_INT_DISABLE = "_00_TMRG_INTERRUPT_CAPCOMB_DISABLE";
	
	/**
	 * Overflow and underflow interrupt tags, each as an enable and disable pair.
	 */
	public final static String TAG_OVERFLOW_INT_ENABLE = "_08_TMRG_INTERRUPT_OVERFLOW_ENABLE";
	public final static String TAG_OVERFLOW_INT_DISABLE = "_00_TMRG_INTERRUPT_OVERFLOW_DISABLE";
	
	public final static String TAG_UNDERFLOW_INT_ENABLE = "_04_TMRG_INTERRUPT_UNDERFLOW_ENABLE";
	public final static String TAG_UNDERFLOW_INT_DISABLE = "_00_TMRG_INTERRUPT_UNDERFLOW_DISABLE";
	
/***********Counter Clear Source ******************/	
	public final static String TAG_CLEAR_SOURCE_DISABLE = "_00_TMRG_CLEAR_SOURCE_DISABLE";
	public final static String TAG_CLEAR_SOURCE_TRGGRA = "_20_TMRG_CLEAR_SOURCE_TRGGRA";
	public final static String TAG_CLEAR_SOURCE_TRGGRB = "_40_TMRG_CLEAR_SOURCE_TRGGRB";
	
/***********Uninstantiable*****************/
	private IP1Constants() {
		// IllegalAccessError is an Error, not an Exception, so a reflective constructor call fails
		// with an InvocationTargetException wrapping it; the class is not final, but the private
		// constructor keeps top-level subclasses from compiling.
		throw new IllegalAccessError("Constants class can't be instantiated.");
	}
	
}
