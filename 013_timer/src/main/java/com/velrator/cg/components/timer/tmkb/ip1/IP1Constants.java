/*
 * Holds the string keys that name the TMKB settings: ids for option groups and for the buttons,
 * labels, text inputs and combo choices inside them, plus tag strings paired with many of those
 * choices. No logic runs here. Every member is a public static final String set from a literal, so
 * each is a compile-time constant whose text is copied into any class that reads it, and changing
 * a value means rebuilding those readers. Members are grouped by option, most groups opened by an
 * OPTION_ key followed by the keys of its controls, and the class cannot be created.
 */
package com.velrator.cg.components.timer.tmkb.ip1;

public class IP1Constants {

	/**
	 * The constructor is private, so no outside code can call new. It also throws, so a reflective
	 * call made accessible still fails, and the error reaches that caller wrapped in an
	 * InvocationTargetException.
	 */
	private IP1Constants() {
		throw new IllegalAccessError("Constants class can't be instantiated.");
	}

	/**
	 * ALL_SETTING is this same string with one more dot segment, so a startsWith test against
	 * TMKB_SETTING also matches ALL_SETTING.
	 */
	public static final String TMKB_SETTING = "com.velrator.cg.components.rl78.timer.tmkb.ip1";
	public static final String ALL_SETTING = "com.velrator.cg.components.rl78.timer.tmkb.ip1.all";

	public static final String MODE1_SETTING = "";
	public static final String MODE2_SETTING = "";
	public static final String PFC_SETTING = "";

	public static final String BLANK = "";
	public static final String REPLACE = "XXX";
	public static final String FCLK = "fclk";
	public static final String INDEX_KEY = "TMKBIndex";
	public static final String NAME_KEY = "TMKBNAME";
	public static final String CORRECT = "CORRECT";
	public static final String SMOOTH_TEXT_INPUT_ERROR = "SMOOTH";

	/**
	 * Socket names use mixed case, "fCLK" here against "fclk" in FCLK and BUTTON_FCLK, so a
	 * case-sensitive equals between them is false.
	 */
	public static final String SOCKET_FCLK_SOURCE = "fCLKSource";
	public static final String SOCKET_FIH = "fIH";
	public static final String SOCKET_FCLK = "fCLK";
	public static final String SOCKET_FHOCO = "fHOCO";

	/**
	 * TMKB_MODE1, TMKB_MODE2 and TMKB_PFC hold the same text as BUTTON_STAND_MODE1,
	 * BUTTON_STAND_MODE2 and BUTTON_INTERLEAVE_PFC below, so a value stored under one name equals
	 * the other. Editing one side of a pair alone ends that match.
	 */
	public static final String TMKB_STRING = "TMKB";
	public static final String TMKB_MODE1 = "standMode1";
	public static final String TMKB_MODE2 = "standMode2";
	public static final String TMKB_PFC = "interleavePfc";
	public static final String OPTION_TMKB_OPTION = "tmkbOption";
	// Button TMKB
	public static final String BUTTON_UNUSED = "unused"; // Unused
	/**
	 * BUTTON_UNUSED carries no prefix, while the later unused/used pairs carry one ("ihUnused",
	 * "smoothUnused0" and so on), so none of those equal this key.
	 */
	public static final String BUTTON_STAND_MODE1 = "standMode1";
	public static final String BUTTON_STAND_MODE2 = "standMode2";
	public static final String BUTTON_INTERLEAVE_PFC = "interleavePfc";

	/**
	 * The _AP4 strings share no value with the mode keys above. STAND2_AP4 ("Stand2") is also not
	 * equal to MODE2_AP4 ("Standalone2").
	 */
	public static final String MODE1_AP4 = "Standalone1";
	public static final String MODE2_AP4 = "Standalone2";
	public static final String PFC_AP4 = "PFC";

	public static final String STAND2_AP4 = "Stand2";

	// Clock Setting
	public static final String OPTION_CLOCK_SETTING = "clockSetting";
	/**
	 * Two clock choices. The TAG0_ set below carries CK0 in its text and the TAG1_ set carries
	 * CK1, matching the digit in these two keys.
	 */
	public static final String BUTTON_CK0_SELECT = "ck0Select";
	public static final String BUTTON_CK1_SELECT = "ck1Select";

	/**
	 * BUTTON_FCLK holds the same text as FCLK at the top of the class, so a value read as either
	 * one equals the other.
	 */
	public static final String OPTION_OP_CLOCK_SET = "opClockSet";
	public static final String BUTTON_AUTO = "auto";
	public static final String BUTTON_FHOCO = "fhoco";
	public static final String BUTTON_FCLK = "fclk";
	public static final String BUTTON_FCLK2 = "fclk2";
	public static final String BUTTON_FCLK4 = "fclk4";
	public static final String BUTTON_FCLK8 = "fclk8";
	public static final String BUTTON_FCLK16 = "fclk16";
	public static final String BUTTON_FCLK32 = "fclk32";
	/**
	 * Each TAG0_ value is named after the BUTTON_ choice with the same suffix and lists the
	 * choices in the order of the buttons above, FHOCO through FCLK32.
	 */
	public static final String TAG0_BUTTON_FHOCO = "_00_KB20_CK0_fCLK";
	public static final String TAG0_BUTTON_FCLK = "_00_KB20_CK0_fCLK";
	public static final String TAG0_BUTTON_FCLK2 = "_01_KB20_CK0_fCLK2";
	public static final String TAG0_BUTTON_FCLK4 = "_02_KB20_CK0_fCLK4";
	public static final String TAG0_BUTTON_FCLK8 = "_03_KB20_CK0_fCLK8";
	public static final String TAG0_BUTTON_FCLK16 = "_04_KB20_CK0_fCLK16";
	public static final String TAG0_BUTTON_FCLK32 = "_05_KB20_CK0_fCLK32";

	/**
	 * Same choices in the same order as the TAG0_ set, with CK1 in place of CK0. From FCLK2 on,
	 * the leading number field differs from the matching TAG0_ value, for example "_01_" for
	 * TAG0_BUTTON_FCLK2 against "_10_" for TAG1_BUTTON_FCLK2.
	 */
	public static final String TAG1_BUTTON_FHOCO = "_00_KB20_CK1_fCLK";
	public static final String TAG1_BUTTON_FCLK = "_00_KB20_CK1_fCLK";
	public static final String TAG1_BUTTON_FCLK2 = "_10_KB20_CK1_fCLK2";
	public static final String TAG1_BUTTON_FCLK4 = "_20_KB20_CK1_fCLK4";
	public static final String TAG1_BUTTON_FCLK8 = "_30_KB20_CK1_fCLK8";
	public static final String TAG1_BUTTON_FCLK16 = "_40_KB20_CK1_fCLK16";
	public static final String TAG1_BUTTON_FCLK32 = "_50_KB20_CK1_fCLK32";

	// pwmOutputSetting1
	public static final String OPTION_PWM_OUTPUT_SETTING1 = "pwmOutputSetting1";
	/**
	 * Input keys here come in families: LABLE_ for a caption, TEXT_ for an input, and a
	 * TEXT_..._VALUE key whose text is the input key with "Value" appended. A new input should
	 * follow the same pattern so its two keys stay paired by name.
	 */
	public static final String LABLE_PULSE_PERIOD = "pulsePeriod";
	public static final String TEXT_PULSE_INPUT = "pulseInput";
	public static final String TEXT_PULSE_INPUT_VALUE = "pulseInputValue";
	public static final String COMBO_INPUT_UNIT = "inputUnit";
	// Unit
	public static final String COMBO_UNIT_MS = "unitMs";
	public static final String COMBO_UNIT_US = "unitUs";
	public static final String COMBO_UNIT_NS = "unitNs";
	public static final String COMBO_UNIT_COUNT = "unitCount";

	/**
	 * The trailing digit in each name matches the digit in its value, which is what tells the
	 * indexed sets apart. Actual-value labels run 0 to 3, duty inputs 0 and 1, and the delay input
	 * exists only for index 1.
	 */
	public static final String LABLE_ACTUAL_VALUE0 = "actualValue0";

	public static final String LABLE_DUTY_OUTPUT0 = "dutyOutput0";
	public static final String TEXT_DUTY_INPUT0 = "dutyInput0";
	public static final String TEXT_DUTY_INPUT0_VALUE = "dutyInput0Value";
	public static final String LABLE_UNIT0 = "unit0";

	public static final String LABLE_ACTUAL_VALUE1 = "actualValue1";

	public static final String LABLE_DUTY_OUTPUT1 = "dutyOutput1";
	public static final String TEXT_DUTY_INPUT1 = "dutyInput1";
	public static final String TEXT_DUTY_INPUT1_VALUE = "dutyInput1Value";
	public static final String LABLE_UNIT1 = "unit1";

	public static final String LABLE_ACTUAL_VALUE2 = "actualValue2";
	public static final String LABLE_DELAY_OUTPUT1 = "delayOutput1";
	public static final String TEXT_DELAY_INPUT1 = "delayInput1";
	public static final String TEXT_DELAY_INPUT1_VALUE = "delayInput1Value";
	public static final String LABLE_UNIT2 = "unit2";

	public static final String LABLE_ACTUAL_VALUE3 = "actualValue3";

	// pwmOutputSetting2
	public static final String OPTION_PWM_OUTPUT_SETTING2 = "pwmOutputSetting2";

	/**
	 * Info labels for the second PWM output group, one for the period and one for each of the two
	 * duty indexes.
	 */
	public static final String LABLE_PULSE_PERIOD_INFO = "pulsePeriodInfo";
	public static final String LABLE_DUTY_INFO0 = "dutyInfo0";
	public static final String LABLE_DUTY_INFO1 = "dutyInfo1";

	/**
	 * Four TKBCR entries, indexes 0 to 3. Each has a label, an input key and its "Value" twin,
	 * built the same way as the pulse and duty inputs above.
	 */
	public static final String LABLE_TKBCR0 = "tkbcr0";
	public static final String TEXT_TKBCR_INPUT0 = "tkbcrInput0";
	public static final String TEXT_TKBCR_INPUT0_VALUE = "tkbcrInput0Value";
	public static final String LABLE_TKBCR1 = "tkbcr1";
	public static final String TEXT_TKBCR_INPUT1 = "tkbcrInput1";
	public static final String TEXT_TKBCR_INPUT1_VALUE = "tkbcrInput1Value";
	public static final String LABLE_TKBCR2 = "tkbcr2";
	public static final String TEXT_TKBCR_INPUT2 = "tkbcrInput2";
	public static final String TEXT_TKBCR_INPUT2_VALUE = "tkbcrInput2Value";
	public static final String LABLE_TKBCR3 = "tkbcr3";
	public static final String TEXT_TKBCR_INPUT3 = "tkbcrInput3";
	public static final String TEXT_TKBCR_INPUT3_VALUE = "tkbcrInput3Value";

	// ihPwmSetting
	public static final String OPTION_IH_PWM_SETTING = "ihPwmSetting";
	/**
	 * Unused/used pair for the IH group. The values carry an "ih" prefix, so they never equal
	 * BUTTON_UNUSED.
	 */
	public static final String BUTTON_IH_UNUSED = "ihUnused";
	public static final String BUTTON_IH_USED = "ihUsed";
	public static final String LABLE_RESTART_REQUEST = "restartRequest";
	public static final String COMBO_RESTART_REQUEST_SELECT = "restartRequestSelect";
	public static final String LABLE_RESTART_REQUEST_INFO = "restartRequestInfo";
	public static final String LABLE_ACTIVE_EDGE = "activeEdge";
	public static final String COMBO_ACTIVE_EDGE_SELECT = "activeEdgeSelect";
	/**
	 * The four edge choice keys are matched by two tag sets, the ...EDGE1 tags and the ...EDGE2
	 * tags. Each set has one entry per choice in the order no, falling, rising, both.
	 */
	public static final String COMBO_NO_EDGE = "noEdge";
	public static final String COMBO_FALLING_EDGE = "fallingEdge";
	public static final String COMBO_RISING_EDGE = "risingEdge";
	public static final String COMBO_BOTH_EDGE = "bothEdge";
	public static final String TAG_COMBO_NO_EDGE1 = "_00_KB20_IH_RESTART_TRG_NO";
	public static final String TAG_COMBO_FALLING_EDGE1 = "_10_KB20_IH_RESTART_TRG_FALL";
	public static final String TAG_COMBO_RISING_EDGE1 = "_20_KB20_IH_RESTART_TRG_RISE";
	public static final String TAG_COMBO_BOTH_EDGE1 = "_30_KB20_IH_RESTART_TRG_BOTH";

	/**
	 * Second tag set for the same four edge choices. Its text differs from the EDGE1 set for every
	 * choice, so any lookup must name which set it wants.
	 */
	public static final String TAG_COMBO_NO_EDGE2 = "_00_KB20_OUT_STP_ACTIVE_NO";
	public static final String TAG_COMBO_FALLING_EDGE2 = "_04_KB20_OUT_STP_ACTIVE_FALL";
	public static final String TAG_COMBO_RISING_EDGE2 = "_08_KB20_OUT_STP_ACTIVE_RISE";
	public static final String TAG_COMBO_BOTH_EDGE2 = "_0C_KB20_OUT_STP_ACTIVE_BOTH";

	/**
	 * Smooth settings come in two copies, index 0 and 1. Each copy has an option key, an
	 * unused/used pair, initial-duty label and input keys with a "Value" twin, an actual-value
	 * label and a step-width combo.
	 */
	public static final String OPTION_PWM_SMOOTH_SETTING0 = "pwmSmoothSetting0";
	public static final String BUTTON_SMOOTH_UNUSED0 = "smoothUnused0";
	public static final String BUTTON_SMOOTH_USED0 = "smoothUsed0";

	// pwmSmoothSetting0
	public static final String LABLE_INITIAL_DUTY0 = "initialDuty0";
	public static final String TEXT_INITIAL_DUTY_INPUT0 = "initialDutyInput0";
	public static final String TEXT_INITIAL_DUTY_INPUT0_VALUE = "initialDutyInput0Value";
	public static final String LABLE_INITIAL_DUTY_UNIT0 = "initialDutyUnit0";
	public static final String LABLE_INITIAL_ACTUAL_VALUE0 = "initialActualValue0";
	public static final String LABLE_STEP_WIDTH0 = "stepWidth0";
	public static final String COMBO_STEP_WIDTH_SELECT0 = "stepWidthSelect0";

	public static final String OPTION_PWM_SMOOTH_SETTING1 = "pwmSmoothSetting1";
	public static final String BUTTON_SMOOTH_UNUSED1 = "smoothUnused1";
	public static final String BUTTON_SMOOTH_USED1 = "smoothUsed1";

	// pwmSmoothSetting1
	public static final String LABLE_INITIAL_DUTY1 = "initialDuty1";
	public static final String TEXT_INITIAL_DUTY_INPUT1 = "initialDutyInput1";
	public static final String TEXT_INITIAL_DUTY_INPUT1_VALUE = "initialDutyInput1Value";
	public static final String LABLE_INITIAL_DUTY_UNIT1 = "initialDutyUnit1";
	public static final String LABLE_INITIAL_ACTUAL_VALUE1 = "initialActualValue1";
	public static final String LABLE_STEP_WIDTH1 = "stepWidth1";
	public static final String COMBO_STEP_WIDTH_SELECT1 = "stepWidthSelect1";
	/**
	 * Sixteen choice keys, numbered times1 to times16 from 1. The dither count choices below are
	 * numbered from 0 instead, count0 to count15, so the n-th entry of each list carries a
	 * different digit.
	 */
	public static final String COMBO_TIMES1 = "times1";
	public static final String COMBO_TIMES2 = "times2";
	public static final String COMBO_TIMES3 = "times3";
	public static final String COMBO_TIMES4 = "times4";
	public static final String COMBO_TIMES5 = "times5";
	public static final String COMBO_TIMES6 = "times6";
	public static final String COMBO_TIMES7 = "times7";
	public static final String COMBO_TIMES8 = "times8";
	public static final String COMBO_TIMES9 = "times9";
	public static final String COMBO_TIMES10 = "times10";
	public static final String COMBO_TIMES11 = "times11";
	public static final String COMBO_TIMES12 = "times12";
	public static final String COMBO_TIMES13 = "times13";
	public static final String COMBO_TIMES14 = "times14";
	public static final String COMBO_TIMES15 = "times15";
	public static final String COMBO_TIMES16 = "times16";

	/**
	 * Dither settings also come in two copies, each opened by an option key and an unused/used
	 * pair.
	 */
	public static final String OPTION_PWM_DITHER_SETTING0 = "pwmDitherSetting0";
	public static final String BUTTON_DITHER_UNUSED0 = "ditherUnused0";
	public static final String BUTTON_DITHER_USED0 = "ditherUsed0";

	// pwmDitherSetting0
	public static final String LABLE_DITHER_COUNT0 = "ditherCount0";
	public static final String COMBO_DITHER_COUNT_SELECT0 = "ditherCountSelect0";
	public static final String COMBO_COUNT0 = "count0";
	public static final String COMBO_COUNT1 = "count1";
	public static final String COMBO_COUNT2 = "count2";
	public static final String COMBO_COUNT3 = "count3";
	public static final String COMBO_COUNT4 = "count4";
	public static final String COMBO_COUNT5 = "count5";
	public static final String COMBO_COUNT6 = "count6";
	public static final String COMBO_COUNT7 = "count7";
	public static final String COMBO_COUNT8 = "count8";
	public static final String COMBO_COUNT9 = "count9";
	public static final String COMBO_COUNT10 = "count10";
	public static final String COMBO_COUNT11 = "count11";
	public static final String COMBO_COUNT12 = "count12";
	public static final String COMBO_COUNT13 = "count13";
	public static final String COMBO_COUNT14 = "count14";
	public static final String COMBO_COUNT15 = "count15";

	public static final String OPTION_PWM_DITHER_SETTING1 = "pwmDitherSetting1";
	public static final String BUTTON_DITHER_UNUSED1 = "ditherUnused1";
	public static final String BUTTON_DITHER_USED1 = "ditherUsed1";

	// pwmDitherSetting1
	public static final String LABLE_DITHER_COUNT1 = "ditherCount1";
	/**
	 * The second dither copy defines only a label and a combo key and no count choices of its own.
	 */
	public static final String COMBO_DITHER_COUNT_SELECT1 = "ditherCountSelect1";

	// tkbMaxSetting
	public static final String OPTION_TKB_MAX_SETTING = "tkbMaxSetting";
	/**
	 * Unused/used pair for the max setting, followed by the TKBMFR0 label, input and "Value" twin.
	 */
	public static final String BUTTON_MAX_UNUSED = "maxUnused";
	public static final String BUTTON_MAX_USED = "maxUsed";
	public static final String LABLE_TKBMFR0_VALUE = "tkbmfr0Value";
	public static final String TEXT_TKBMFR0_VALUE_INPUT = "tkbmfr0ValueInput";
	public static final String TEXT_TKBMFR0_VALUE_INPUT_VALUE = "tkbmfr0ValueInputValue";

	// compareSetting
	public static final String OPTION_COMPARE_SETTING = "compareSetting";
	/**
	 * Unused/used pair for the compare setting; the restart groups below have no such pair.
	 */
	public static final String BUTTON_COMPARE_UNUSED = "compareUnused";
	public static final String BUTTON_COMPARE_USED = "compareUsed";

	public static final String OPTION_RESTART_FUNCTION_SETTING0 = "restartFunctionSetting0";

	// restartFunctionSetting0
	public static final String LABLE_RESTART_SOURCE = "restartSource";
	/**
	 * Four restart source choices: not used, then sources 0, 1 and 2.
	 */
	public static final String COMBO_RESTART_SOURCE_SELECT = "restartSourceSelect";
	public static final String COMBO_SOURCE_NOT_USE = "sourceNotUse";
	public static final String COMBO_SOURCE_SELECT0 = "sourceSelect0";
	public static final String COMBO_SOURCE_SELECT1 = "sourceSelect1";
	public static final String COMBO_SOURCE_SELECT2 = "sourceSelect2";

	/**
	 * Two tag sets cover the restart sources. The TAG_COMBO_SOURCE_ set is named after the combo
	 * choices. The TAG_COMBO_SOURCE0 to 3 set uses a bare number, which runs one ahead of the
	 * source in its text: TAG_COMBO_SOURCE1 holds "SRC_0", and TAG_COMBO_SOURCE0 holds "SRC_NONE".
	 */
	public static final String TAG_COMBO_SOURCE_NOT_USE = "_0000_KB20_RESTART_TRIGGER_DIS";
	public static final String TAG_COMBO_SOURCE_SELECT0 = "_0001_KB20_RESTART_TRIGGER_SRC0";
	public static final String TAG_COMBO_SOURCE_SELECT1 = "_0002_KB20_RESTART_TRIGGER_SRC1";
	public static final String TAG_COMBO_SOURCE_SELECT2 = "_0003_KB20_RESTART_TRIGGER_SRC2";

	public static final String TAG_COMBO_SOURCE0 = "_00_KB20_RESTART_SRC_NONE";
	public static final String TAG_COMBO_SOURCE1 = "_01_KB20_RESTART_SRC_0";
	public static final String TAG_COMBO_SOURCE2 = "_02_KB20_RESTART_SRC_1";
	public static final String TAG_COMBO_SOURCE3 = "_03_KB20_RESTART_SRC_2";

	/**
	 * Single restart trigger select with its info label, for the first restart group; the second
	 * group below has an indexed pair instead.
	 */
	public static final String LABLE_RESTART_TRIGGER = "restartTrigger";
	public static final String COMBO_RESTART_TRIGGER_SELECT = "restartTriggerSelect";
	public static final String LABLE_SELECT_INFO = "selectInfo";

	public static final String OPTION_RESTART_FUNCTION_SETTING1 = "restartFunctionSetting1";

	// restartFunctionSetting1
	public static final String LABLE_RESTART_TRIGGER0 = "restartTrigger0";
	/**
	 * Indexed restart trigger keys, 0 and 1, each with a label, a combo and an info label
	 * (selectInfo0 and selectInfo1).
	 */
	public static final String COMBO_RESTART_TRIGGER_SELECT0 = "restartTriggerSelect0";
	public static final String LABLE_SELECT_INFO0 = "selectInfo0";
	public static final String LABLE_RESTART_TRIGGER1 = "restartTrigger1";
	public static final String COMBO_RESTART_TRIGGER_SELECT1 = "restartTriggerSelect1";
	/**
	 * Ten trigger choices: intp0 to intp7, then detect0 and detect1. Their TAG_ values keep that
	 * order and their numbers run straight on, so TAG_COMBO_DETECT0 takes the ninth value ending
	 * "08" rather than starting again at zero.
	 */
	public static final String COMBO_INTP0 = "intp0";
	public static final String COMBO_INTP1 = "intp1";
	public static final String COMBO_INTP2 = "intp2";
	public static final String COMBO_INTP3 = "intp3";
	public static final String COMBO_INTP4 = "intp4";
	public static final String COMBO_INTP5 = "intp5";
	public static final String COMBO_INTP6 = "intp6";
	public static final String COMBO_INTP7 = "intp7";
	public static final String COMBO_DETECT0 = "detect0";
	public static final String COMBO_DETECT1 = "detect1";

	public static final String TAG_COMBO_INTP0 = "ELSELR00";
	public static final String TAG_COMBO_INTP1 = "ELSELR01";
	public static final String TAG_COMBO_INTP2 = "ELSELR02";
	public static final String TAG_COMBO_INTP3 = "ELSELR03";
	public static final String TAG_COMBO_INTP4 = "ELSELR04";
	public static final String TAG_COMBO_INTP5 = "ELSELR05";
	public static final String TAG_COMBO_INTP6 = "ELSELR06";
	public static final String TAG_COMBO_INTP7 = "ELSELR07";
	public static final String TAG_COMBO_DETECT0 = "ELSELR08";
	public static final String TAG_COMBO_DETECT1 = "ELSELR09";

	public static final String LABLE_SELECT_INFO1 = "selectInfo1";
	/**
	 * The accumulator range label and combo sit in the second restart group beside the two trigger
	 * selects.
	 */
	public static final String LABLE_ACC_RANGE = "accRange";
	public static final String COMBO_ACC_RANGE_SELECT = "accRangeSelect";

	/**
	 * Range choices are listed from the largest number to the smallest, and their tags keep that
	 * order, so TAG_COMBO_RANGE64 is the first tag and TAG_COMBO_RANGE8 the last.
	 */
	public static final String COMBO_RANGE64 = "range64";
	public static final String COMBO_RANGE32 = "range32";
	public static final String COMBO_RANGE16 = "range16";
	public static final String COMBO_RANGE8 = "range8";
	public static final String TAG_COMBO_RANGE64 = "_0000_KB20_TKBO01_IMME_OUTPUT_0";
	public static final String TAG_COMBO_RANGE32 = "_0010_KB20_TKBO01_IMME_OUTPUT_1";
	public static final String TAG_COMBO_RANGE16 = "_0020_KB20_TKBO01_IMME_OUTPUT_2";
	public static final String TAG_COMBO_RANGE8 = "_0030_KB20_TKBO01_IMME_OUTPUT_3";

	// tkboOutputSetting0
	public static final String OPTION_TKBO_OUTPUT_SETTING0 = "tkboOutputSetting0";
	/**
	 * Output settings come in two copies, 0 and 1. Each has an unused/used pair plus default-level
	 * and active-level labels and combos with the copy's digit.
	 */
	public static final String BUTTON_OUT_UNUSED0 = "outUnused0";
	public static final String BUTTON_OUT_USED0 = "outUsed0";

	public static final String LABLE_DEFAULT_LEVEL0 = "defaultLevel0";
	public static final String COMBO_DEFAULT_LEVEL_SELECT0 = "defaultLevelSelect0";
	/**
	 * COMBO_LOW and COMBO_HIGH carry no index digit, unlike the select keys around them, so their
	 * values are the same whichever copy shows them.
	 */
	public static final String COMBO_LOW = "low";
	public static final String COMBO_HIGH = "high";

	public static final String LABLE_ACTIVE_LEVEL0 = "activeLevel0";
	public static final String COMBO_ACTIVE_LEVEL_SELECT0 = "activeLevelSelect0";

	// tkboOutputSetting1
	public static final String OPTION_TKBO_OUTPUT_SETTING1 = "tkboOutputSetting1";
	public static final String BUTTON_OUT_UNUSED1 = "outUnused1";
	public static final String BUTTON_OUT_USED1 = "outUsed1";

	/**
	 * The output switch select exists only in copy 1. Its three choices have matching tags in the
	 * same order, switch0 to switch2.
	 */
	public static final String LABLE_OUTPUT_SWITCH = "outputSwitch";
	public static final String COMBO_OUTPUT_SWITCH_SELECT = "outputSwitchSelect";
	public static final String COMBO_SWITCH0 = "switch0";
	public static final String COMBO_SWITCH1 = "switch1";
	public static final String COMBO_SWITCH2 = "switch2";
	public static final String TAG_COMBO_SWITCH0 = "_00_KB20_TKBO01_0";
	public static final String TAG_COMBO_SWITCH1 = "_01_KB20_TKBO01_1";
	public static final String TAG_COMBO_SWITCH2 = "_02_KB20_TKBO01_2";

	public static final String LABLE_DEFAULT_LEVEL1 = "defaultLevel1";
	public static final String COMBO_DEFAULT_LEVEL_SELECT1 = "defaultLevelSelect1";

	public static final String LABLE_ACTIVE_LEVEL1 = "activeLevel1";
	public static final String COMBO_ACTIVE_LEVEL_SELECT1 = "activeLevelSelect1";

	// interruptSetting
	public static final String OPTION_INTERRUPT_SETTING = "interruptSetting";
	/**
	 * CHECK_ENABLE is the only key here whose value starts with a capital letter ("Enable"), so a
	 * case-sensitive lookup must use it exactly as written.
	 */
	public static final String CHECK_ENABLE = "Enable";
	public static final String CHECK_INT_INTTKB20 = "intInttkb20";
	
	/**
	 * The priority select name has an extra semicolon after it, which Java accepts and which does
	 * not change its value.
	 */
	public static final String LABLE_PRIORITY = "priority";
	public static final String COMBO_PRIORITY_SELECT = "prioritySelect";;
	/**
	 * The names run opposite to the digits: COMBO_PRIORITY_HIGH holds "Level0" and
	 * COMBO_PRIORITY_LOW holds "Level3", with LEVEL1 and LEVEL2 between them.
	 */
	public static final String COMBO_PRIORITY_HIGH = "Level0";
	public static final String COMBO_PRIORITY_LEVEL1 = "Level1";
	public static final String COMBO_PRIORITY_LEVEL2 = "Level2";
	public static final String COMBO_PRIORITY_LOW = "Level3";

	/**
	 * Output-stop settings come in two copies, 0 and 1, each with a disabled/enabled pair. In this
	 * class copy 0 is followed by the TKB02, TKB01 and TKB00 groups, and copy 1 by the TKB12,
	 * TKB11 and TKB01 groups.
	 */
	public static final String OPTION_OUTPUT_STOP_SETTING0 = "outputStopSetting0";
	public static final String BUTTON_DISABLED0 = "disabled0";
	public static final String BUTTON_ENABLED0 = "enabled0";

	/**
	 * Each check key here is followed by its info label. The matching TKB01 group below has no
	 * INTP2 pair, and the TKB12 group keeps all four checks.
	 */
	public static final String OPTION_TRIGGER_FORCED_TKB02_SETTING = "triggerForcedTkb02Setting";
	public static final String CHECK_TRIGGER_INTP2_TKB02_USED = "triggerIntp2Tkb02Used";
	public static final String LABLE_TRIGGER_INTP2_TKB02_USED_INFO = "triggerIntp2Tkb02UsedInfo";
	public static final String CHECK_TRIGGER_INTP1_TKB02_USED = "triggerIntp1Tkb02Used";
	public static final String LABLE_TRIGGER_INTP1_TKB02_USED_INFO = "triggerIntp1Tkb02UsedInfo";
	public static final String CHECK_COMPARATOR_TKB02_DAT1 = "comparatorTkb02Dat1";
	public static final String LABLE_COMPARATOR_TKB02_DAT_INFO1 = "comparatorTkb02DatInfo1";
	public static final String CHECK_COMPARATOR_TKB02_DAT0 = "comparatorTkb02Dat0";
	public static final String LABLE_COMPARATOR_TKB02_DAT_INFO0 = "comparatorTkb02DatInfo0";

	/**
	 * Forced-stop mode here has two buttons with info labels and no tags, while the TKB01 and
	 * TKB11 groups below have four buttons with tags.
	 */
	public static final String OPTION_OP_MODE_FORCED_STOP_TKB02_SETTING = "opModeForcedStopTkb02Setting";
	public static final String BUTTON_MODET0KB02 = "modet0kb02";
	public static final String BUTTON_MODET1KB02 = "modet1kb02";
	public static final String LABLE_MODET0KB02_INFO = "modet0kb02Info";
	public static final String LABLE_MODET1KB02_INFO = "modet1kb02Info";

	public static final String OPTION_TRIGGER_FORCED_TKB01_SETTING = "triggerForcedTkb01Setting";
	public static final String CHECK_TRIGGER_INTP1_TKB01_USED = "triggerIntp1Tkb01Used";
	public static final String LABLE_TRIGGER_INTP1_TKB01_USED_INFO = "triggerIntp1Tkb01UsedInfo";
	public static final String CHECK_COMPARATOR_TKB01_DAT1 = "comparatorTkb01Dat1";
	public static final String LABLE_COMPARATOR_TKB01_DAT_INFO1 = "comparatorTkb01DatInfo1";
	public static final String CHECK_COMPARATOR_TKB01_DAT0 = "comparatorTkb01Dat0";
	public static final String LABLE_COMPARATOR_TKB01_DAT_INFO0 = "comparatorTkb01DatInfo0";

	public static final String OPTION_OP_MODE_FORCED_STOP_TKB01_SETTING = "opModeForcedStopTkb01Setting";
	/**
	 * TKB01 mode buttons use no underscore before KB ("modet0kb01"), but the TKB11 buttons use
	 * "_TKB11" in names and "Tkb11" in values, so one name pattern does not build both.
	 */
	public static final String BUTTON_MODET0KB01 = "modet0kb01";
	public static final String BUTTON_MODET1KB01 = "modet1kb01";
	public static final String BUTTON_MODET2KB01 = "modet2kb01";
	public static final String BUTTON_MODET3KB01 = "modet3kb01";
	/**
	 * The four TKB01 mode tags carry FORCED0 in their text. The TKB11 set below carries FORCED1
	 * with the same leading number fields, "_0000_" through "_000C_".
	 */
	public static final String TAG_BUTTON_MODET0KB01 = "_0000_KB20_FORCED0_FUN1_MODE0";
	public static final String TAG_BUTTON_MODET1KB01 = "_0004_KB20_FORCED0_FUN1_MODE1";
	public static final String TAG_BUTTON_MODET2KB01 = "_0008_KB20_FORCED0_FUN1_MODE2";
	public static final String TAG_BUTTON_MODET3KB01 = "_000C_KB20_FORCED0_FUN1_MODE3";

	public static final String LABLE_MODET0KB01_INFO = "modet0kb01Info";
	public static final String LABLE_MODET1KB01_INFO = "modet1kb01Info";
	public static final String LABLE_MODET2KB01_INFO = "modet2kb01Info";
	public static final String LABLE_MODET3KB01_INFO = "modet3kb01Info";

	public static final String OPTION_OUTPUT_STATUS_TKB00_SETTING = "outputStatusTkb00Setting";
	public static final String BUTTON_TKB00_SELECT0 = "tkb00Select0";
	public static final String BUTTON_TKB00_SELECT1 = "tkb00Select1";
	public static final String BUTTON_TKB00_SELECT2 = "tkb00Select2";
	public static final String BUTTON_TKB00_SELECT3 = "tkb00Select3";
	/**
	 * Output status for TKB00, four choices numbered 0 to 3, each with a tag carrying FORCED0 and
	 * an info label.
	 */
	public static final String TAG_BUTTON_TKB00_SELECT0 = "_0000_KB20_FORCED0_OUT_STS_0";
	public static final String TAG_BUTTON_TKB00_SELECT1 = "_0001_KB20_FORCED0_OUT_STS_1";
	public static final String TAG_BUTTON_TKB00_SELECT2 = "_0002_KB20_FORCED0_OUT_STS_2";
	public static final String TAG_BUTTON_TKB00_SELECT3 = "_0003_KB20_FORCED0_OUT_STS_3";
	public static final String LABLE_TKB00_SELECT0_INFO = "tkb00Select0Info";
	public static final String LABLE_TKB00_SELECT1_INFO = "tkb00Select1Info";
	public static final String LABLE_TKB00_SELECT2_INFO = "tkb00Select2Info";
	public static final String LABLE_TKB00_SELECT3_INFO = "tkb00Select3Info";

	/**
	 * Second output-stop copy; its disabled/enabled values end in 1, so they never equal the copy
	 * 0 pair.
	 */
	public static final String OPTION_OUTPUT_STOP_SETTING1 = "outputStopSetting1";
	public static final String BUTTON_DISABLED1 = "disabled1";
	public static final String BUTTON_ENABLED1 = "enabled1";

	/**
	 * Same four checks and info labels as the TKB02 group, renamed for TKB12.
	 */
	public static final String OPTION_TRIGGER_FORCED_TKB12_SETTING = "triggerForcedTkb12Setting";
	public static final String CHECK_TRIGGER_INTP2_TKB12_USED = "triggerIntp2Tkb12Used";
	public static final String LABLE_TRIGGER_INTP2_TKB12_USED_INFO = "triggerIntp2Tkb12UsedInfo";
	public static final String CHECK_TRIGGER_INTP1_TKB12_USED = "triggerIntp1Tkb12Used";
	public static final String LABLE_TRIGGER_INTP1_TKB12_USED_INFO = "triggerIntp1Tkb12UsedInfo";
	public static final String CHECK_COMPARATOR_TKB12_DAT1 = "comparatorTkb12Dat1";
	public static final String LABLE_COMPARATOR_TKB12_DAT_INFO1 = "comparatorTkb12DatInfo1";
	public static final String CHECK_COMPARATOR_TKB12_DAT0 = "comparatorTkb12Dat0";
	public static final String LABLE_COMPARATOR_TKB12_DAT_INFO0 = "comparatorTkb12DatInfo0";

	public static final String OPTION_OP_MODE_FORCED_STOP_TKB12_SETTING = "opModeForcedStopTkb12Setting";
	public static final String BUTTON_MODET0KB12 = "modet0kb12";
	public static final String BUTTON_MODET1KB12 = "modet1kb12";
	public static final String LABLE_MODET0KB12_INFO = "modet0kb12Info";
	public static final String LABLE_MODET1KB12_INFO = "modet1kb12Info";

	/**
	 * The TKB11 group is the only trigger group with combos. Besides its checks and info labels it
	 * has a select for comparator DAT0 with three choices and a select for the INTP0 valid edge.
	 */
	public static final String OPTION_TRIGGER_FORCED_TKB11_SETTING = "triggerForcedTkb11Setting";
	public static final String CHECK_TRIGGER_INTP1_TKB11_USED = "triggerIntp1Tkb11Used";
	public static final String LABLE_TRIGGER_INTP1_TKB11_USED_INFO = "triggerIntp1Tkb11UsedInfo";
	public static final String CHECK_COMPARATOR_TKB11_DAT1 = "comparatorTkb11Dat1";
	public static final String LABLE_COMPARATOR_TKB11_DAT_INFO1 = "comparatorTkb11DatInfo1";
	public static final String CHECK_COMPARATOR_TKB11_DAT0 = "comparatorTkb11Dat0";
	public static final String COMBO_COMPARATOR_TKB11_DAT0_SELECT = "comparatorTkb11Dat0Select";
	public static final String COMBO_TRIGGER_AS_CD0 = "triggerAsCd0";
	public static final String COMBO_TRIGGER_AS_INTP_WITHOUT = "triggerAsINTPWithout";
	public static final String COMBO_TRIGGER_AS_INTP = "triggerAsINTP";
	public static final String LABLE_COMPARATOR_TKB11_DAT_INFO0 = "comparatorTkb11DatInfo0";
	public static final String COMBO_INTP0_VALID_EDGE_SELECT = "intp0ValidEdgeSelect";

	/**
	 * Four TKB11 mode buttons, their tags and info labels, laid out like the TKB01 set but with
	 * FORCED1 in every tag.
	 */
	public static final String OPTION_OP_MODE_FORCED_STOP_TKB11_SETTING = "opModeForcedStopTkb11Setting";
	public static final String BUTTON_MODET0_TKB11 = "modet0Tkb11";
	public static final String BUTTON_MODET1_TKB11 = "modet1Tkb11";
	public static final String BUTTON_MODET2_TKB11 = "modet2Tkb11";
	public static final String BUTTON_MODET3_TKB11 = "modet3Tkb11";
	public static final String TAG_BUTTON_MODET0_TKB11 = "_0000_KB20_FORCED1_FUN1_MODE0";
	public static final String TAG_BUTTON_MODET1_TKB11 = "_0004_KB20_FORCED1_FUN1_MODE1";
	public static final String TAG_BUTTON_MODET2_TKB11 = "_0008_KB20_FORCED1_FUN1_MODE2";
	public static final String TAG_BUTTON_MODET3_TKB11 = "_000C_KB20_FORCED1_FUN1_MODE3";
	public static final String LABLE_MODET0_TKB11_INFO = "modet0Tkb11Info";
	public static final String LABLE_MODET1_TKB11_INFO = "modet1Tkb11Info";
	public static final String LABLE_MODET2_TKB11_INFO = "modet2Tkb11Info";
	public static final String LABLE_MODET3_TKB11_INFO = "modet3Tkb11Info";

	/**
	 * This TKB01 output-status group follows copy 1, and its tags carry FORCED1. The trigger and
	 * mode groups also named TKB01 follow copy 0 and carry FORCED0, so a "TKB01" name alone does
	 * not show which copy a key belongs to.
	 */
	public static final String OPTION_OUTPUT_STATUS_TKB01_SETTING = "outputStatusTkb01Setting";
	public static final String BUTTON_TKB01_SELECT0 = "tkb01Select0";
	public static final String BUTTON_TKB01_SELECT1 = "tkb01Select1";
	public static final String BUTTON_TKB01_SELECT2 = "tkb01Select2";
	public static final String BUTTON_TKB01_SELECT3 = "tkb01Select3";
	public static final String TAG_BUTTON_TKB01_SELECT0 = "_0000_KB20_FORCED1_OUT_STS_0";
	public static final String TAG_BUTTON_TKB01_SELECT1 = "_0001_KB20_FORCED1_OUT_STS_1";
	public static final String TAG_BUTTON_TKB01_SELECT2 = "_0002_KB20_FORCED1_OUT_STS_2";
	public static final String TAG_BUTTON_TKB01_SELECT3 = "_0003_KB20_FORCED1_OUT_STS_3";
	/**
	 * One info label for each of the four TKB01 status choices, numbered like the buttons above.
	 */
	public static final String LABLE_TKB01_SELECT0_INFO = "tkb01Select0Info";
	public static final String LABLE_TKB01_SELECT1_INFO = "tkb01Select1Info";
	public static final String LABLE_TKB01_SELECT2_INFO = "tkb01Select2Info";
	public static final String LABLE_TKB01_SELECT3_INFO = "tkb01Select3Info";
}
