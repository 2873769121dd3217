/*
 * Holds the string keys and values for the setting pages of a timer component named TMRD IP1. The
 * eight setting IDs, mapping keys, type names and button labels each name the same eight modes.
 * The option keys (OPT_) and their choice values (ITEM_) come in one group per mode. Every member
 * is a static final String set from a literal, so it is a compile-time constant: Java copies the
 * text into each class that uses it, and those classes must be recompiled after a value changes.
 * The private constructor stops any instance from being made.
 */
package com.velrator.cg.components.timer.tmrd.ip1;

/**
 * constant definition for TMRD IP1 component setting elements
 *
 */
public class IP1Constants {
	/**
	 * The base setting ID is a prefix of the other seven, each of which adds a dot and a
	 * lower-case mode suffix. A startsWith test on this base therefore matches all eight IDs.
	 */
	public final static String TMRD_IP1_SETTING_ID = "com.velrator.cg.components.rl78.timer.tmrd.ip1";
	/**
	 * Ends in ".pwm3outputs", so the PWM3 ID below ("...ip1.pwm3") is a prefix of this one.
	 * Telling the two apart by prefix needs the longer ID tested first, or an exact equals.
	 */
	public final static String TMRD_IP1_PWM3OUTPUTS_SETTING_ID = "com.velrator.cg.components.rl78.timer.tmrd.ip1.pwm3outputs";
	public final static String TMRD_IP1_INPUTCAPTURE_SETTING_ID = "com.velrator.cg.components.rl78.timer.tmrd.ip1.inputcapture";
	public final static String TMRD_IP1_OUTPUTCOMPARE_SETTING_ID = "com.velrator.cg.components.rl78.timer.tmrd.ip1.outputcompare";
	public final static String TMRD_IP1_PWM6OUTPUTS_SETTING_ID = "com.velrator.cg.components.rl78.timer.tmrd.ip1.pwm6outputs";
	public final static String TMRD_IP1_RESETSYN_SETTING_ID = "com.velrator.cg.components.rl78.timer.tmrd.ip1.resetsyn";
	public final static String TMRD_IP1_COMPLEMENTARY_SETTING_ID = "com.velrator.cg.components.rl78.timer.tmrd.ip1.complementary";
	/**
	 * Shortest of the mode IDs apart from the base. As the entry above shows, it also prefixes the
	 * PWM3 outputs ID.
	 */
	public final static String TMRD_IP1_PWM3_SETTING_ID = "com.velrator.cg.components.rl78.timer.tmrd.ip1.pwm3";
	
	/**
	 * Mapping keys, one per mode, in the same order as the setting IDs above. This first key has
	 * the same text as TYPE_TMRD, and the PWM3 key has the same text as TYPE_PWM3. Since Java
	 * interns string literals, those pairs are even the same String object.
	 */
	public final static String TMRD_MAPPING_KEY = "TMRD";
	public final static String TMRD_INPUT_CAPTURE_MAPPING_KEY = "InputCaptureFunction";
	/**
	 * Spelled with a capital P in "OutPut". An exact, case-sensitive comparison will only match
	 * that spelling, not "OutputCompareFunction".
	 */
	public final static String TMRD_OUTPUT_COMPARE_MAPPING_KEY = "OutPutCompareFunction";
	public final static String TMRD_PWM_3OUTPUT_MAPPING_KEY = "PWM3Output";
	public final static String TMRD_PWM_6OUTPUT_MAPPING_KEY = "PWM6Output";
	public final static String TMRD_RESET_SYN_PWM_MAPPING_KEY = "ResetSynPWM";
	public final static String TMRD_COMPLEMENTARY_PWM_MAPPING_KEY = "ComplementaryPWM";
	public final static String TMRD_PWM3_MAPPING_KEY = "PWM3";
	
	/**
	 * Upper-case type names. After TYPE_TMRD they list the seven modes in the same order as the
	 * setting IDs. Unlike the mapping keys, the capture and compare names carry no "Function"
	 * suffix.
	 */
	public final static String TYPE_TMRD = "TMRD";
	public final static String TYPE_PWM3OUTPUTS = "PWM3OUTPUTS";
	public final static String TYPE_INPUTCAPTURE = "INPUTCAPTURE";
	public final static String TYPE_OUTPUTCOMPARE = "OUTPUTCOMPARE";
	public final static String TYPE_PWM6OUTPUTS = "PWM6OUTPUTS";
	public final static String TYPE_RESETSYN = "RESETSYN";
	public final static String TYPE_COMPLEMENTARY = "COMPLEMENTARY";
	public final static String TYPE_PWM3 = "PWM3";
	
	/**
	 * The Functions option key and its eight choices. Except for the two PWM-outputs items, each
	 * choice equals the matching TMRD_BUTTON_ label with its spaces removed and case kept. For
	 * example, "Reset synchronous PWM mode" becomes "ResetsynchronousPWMmode".
	 */
	public final static String OPT_FUNCTIONS = "Functions";
	/**
	 * Same text as TMRD_BUTTON_UNUSED. This is the only choice whose stored value and button label
	 * are identical.
	 */
	public final static String ITEM_UNUSED = "Unused";
	public final static String ITEM_INPUT_CAPTURE = "Inputcapturefunction";
	public final static String ITEM_OUTPUT_COMPARE = "Outputcomparefunction";
	/**
	 * Does not follow the label-without-spaces rule: the label "PWM mode(up to 3 PWM outputs)"
	 * becomes "PWM3outputs". Converting labels to values needs an explicit table for this item and
	 * the next one.
	 */
	public final static String ITEM_PWM3OUTPUT = "PWM3outputs";
	public final static String ITEM_PWM6OUTPUT = "PWM6outputs";
	public final static String ITEM_RESET = "ResetsynchronousPWMmode";
	public final static String ITEM_COMPLEMENTARY = "ComplementaryPWMmode";
	public final static String ITEM_PWM3MODE = "PWM3mode";
	
	/**
	 * Option keys with no mode in their names. The count source, internal clock and external clock
	 * edge keys have the same text as the like-named keys of the input capture, output compare,
	 * PWM6, reset synchronous and complementary groups. A setting stored under "clockSource"
	 * therefore cannot be told apart by key alone.
	 */
	public final static String OPT_COUNT_SOURCE = "clockSource";
	public final static String OPT_INTERNAL_CLOCK = "internalClockSetting";
	public final static String OPT_EXTERNAL_CLOCK_EDGE = "clockEdge";
	/**
	 * Uses "count0Operation". The output compare group uses "CounterOperation" for its counter
	 * operation key, so the two groups do not share this key.
	 */
	public final static String OPT_COUNTER_OPERATION = "count0Operation";
	public final static String OPT_TRDGRC = "TRDGRCSelect";
	public final static String OPT_TRDGRD = "TRDGRDSelect";
	/**
	 * The period value and its unit are kept under two separate keys. The unit choices defined in
	 * this file are ms, us, ns and count.
	 */
	public final static String OPT_PWM_PERIOD = "PWMperiod";
	public final static String OPT_PWM_PERIOD_UNIT = "PWMperiodUnit";
	/**
	 * Output and duty keys exist only for pins B, C and D; no TRDIOA output or duty key is defined
	 * in this group. Each key is the pin name followed by "Output" or "Duty".
	 */
	public final static String OPT_TRDIOB_OUTPUT = "TRDIOBOutput";
	public final static String OPT_TRDIOB_DUTY = "TRDIOBDuty";
	public final static String OPT_TRDIOC_OUTPUT = "TRDIOCOutput";
	public final static String OPT_TRDIOC_DUTY = "TRDIOCDuty";
	public final static String OPT_TRDIOD_OUTPUT = "TRDIODOutput";
	public final static String OPT_TRDIOD_DUTY = "TRDIODDuty";
	
	/**
	 * The initial and active levels share the pin-name prefix pattern of the output keys above,
	 * for example "TRDIOBInitialLevel" and "TRDIOBActiveLevel".
	 */
	public final static String OPT_TRDIOB_INIT_OUTPUT = "TRDIOBInitialLevel";
	public final static String OPT_TRDIOB_ACLEVEL = "TRDIOBActiveLevel";
	public final static String OPT_TRDIOC_INIT_OUTPUT = "TRDIOCInitialLevel";
	public final static String OPT_TRDIOC_ACLEVEL = "TRDIOCActiveLevel";
	public final static String OPT_TRDIOD_INIT_OUTPUT = "TRDIODInitialLevel";
	public final static String OPT_TRDIOD_ACLEVEL = "TRDIODActiveLevel";
	/**
	 * The two shared cutoff keys have the same text as the ELC/INTP0 cutoff keys of the PWM6,
	 * reset synchronous, complementary and PWM3 groups.
	 */
	public final static String OPT_INTP0_CUTOFF = "INTP0Cutoff";
	public final static String OPT_ELC0_CUTOFF = "ELC0Cutoff";
	/**
	 * The name says PIN_OUTPUT, but the stored key is "TRDIOBCutoff" (the next two follow suit).
	 * Code that reads or writes this option sees the Cutoff text.
	 */
	public final static String OPT_TRDIOB_PIN_OUTPUT = "TRDIOBCutoff";
	public final static String OPT_TRDIOC_PIN_OUTPUT = "TRDIOCCutoff";
	public final static String OPT_TRDIOD_PIN_OUTPUT = "TRDIODCutoff";
	/**
	 * Interrupt keys for this group read "interruptCompareA" to "D" plus "interruptOverflow". The
	 * input capture group uses "EnInterruptA" and so on, so the two groups do not share interrupt
	 * keys.
	 */
	public final static String OPT_INTA = "interruptCompareA";
	public final static String OPT_INTB = "interruptCompareB";
	public final static String OPT_INTC = "interruptCompareC";
	public final static String OPT_INTD = "interruptCompareD";
	public final static String OPT_INTTRD = "interruptOverflow";
	/**
	 * "INTTRDPriority" differs from the plain "Priority" key used by the input capture and output
	 * compare groups.
	 */
	public final static String OPT_TRDPRIORITY = "INTTRDPriority";
	
	/**
	 * Choice values for the unprefixed options. Several texts here ("clk", "input", "fCLK" and the
	 * rest) recur unchanged in every mode group below, so a value alone does not show which group
	 * it came from.
	 */
	public final static String ITEM_INTERNAL_CLOCK = "clk";
	public final static String ITEM_TRDCLK_INPUT = "input";
	public final static String ITEM_AUTO = "Auto";
	public final static String ITEM_FCLK = "fCLK";
	public final static String ITEM_FCLK2 = "fCLK2";
	public final static String ITEM_FCLK4 = "fCLK4";
	public final static String ITEM_FCLK8 = "fCLK8";
	public final static String ITEM_FCLK32 = "fCLK32";
	public final static String ITEM_FHOCO = "fHOCO";
	public final static String ITEM_RISING = "rising";
	public final static String ITEM_FALLING = "falling";
	public final static String ITEM_BOTH = "both";
	/**
	 * Lower-case "stop" and "continue". The output compare, PWM6 and reset synchronous groups use
	 * "CountStop" and "CountContinue" instead, while complementary and PWM3 reuse these lower-case
	 * texts.
	 */
	public final static String ITEM_STOP = "stop";
	public final static String ITEM_CONTINUE = "continue";
	public final static String ITEM_GENERAL = "general";
	public final static String ITEM_BUFFER = "buffer";
	public final static String ITEM_MS = "ms";
	public final static String ITEM_US = "us";
	public final static String ITEM_NS = "ns";
	public final static String ITEM_COUNT = "count";
	/**
	 * Checkbox states are kept as the strings "enable" and "disable", not as booleans. Every group
	 * in this file that defines a check pair uses these same two texts.
	 */
	public final static String ITEM_CHECK = "enable";
	public final static String ITEM_UNCHECK = "disable";
	public final static String ITEM_LOW = "low";
	public final static String ITEM_HIGH = "high";
	/**
	 * Third output level besides low and high. Both "low" and "high" are all lower case here,
	 * while the output compare group capitalises them.
	 */
	public final static String ITEM_IMPEDANCE = "impedance";
	/**
	 * Four priority choices, "Level0" through "Level3". Each mode group repeats the same four
	 * texts under its own names.
	 */
	public final static String ITEM_LEVEL0 = "Level0";
	public final static String ITEM_LEVEL1 = "Level1";
	public final static String ITEM_LEVEL2 = "Level2";
	public final static String ITEM_LEVEL3 = "Level3";
	
	/**
	 * Second group of keys whose names differ from the block above but whose texts repeat it. For
	 * example, OPT_COUNTSOURCE and OPT_COUNT_SOURCE both hold "clockSource", so they compare equal
	 * and, as interned literals, are even ==.
	 */
	public final static String OPT_COUNTSOURCE = "clockSource";
	public final static String OPT_INTERNALCLOCK = "internalClockSetting";
	public final static String OPT_EXTERNAL_CLOCKEDGE = "clockEdge";
	/**
	 * Lower-case "counterClear". The output compare key "CounterClear" differs only in its first
	 * letter, so a case-sensitive lookup treats the two as separate keys.
	 */
	public final static String OPT_COUNTER_CLEAR = "counterClear";
	public final static String OPT_TRDGRC_SELECT = "TRDGRCSelect";
	public final static String OPT_TRDGRD_SELECT = "TRDGRDSelect";
	/**
	 * Unlike the first block, this group has keys for pin A as well as pins B to D. Each pin has a
	 * plain key and a PinSelect key.
	 */
	public final static String OPT_TRDIOA_PIN = "TRDIOAPin";
	public final static String OPT_TRDIOA_PINSELECT = "TRDIOAPinSelect";
	public final static String OPT_TRDIOB_PIN = "TRDIOBPin";
	public final static String OPT_TRDIOB_PINSELECT = "TRDIOBPinSelect";
	public final static String OPT_TRDIOC_PIN = "TRDIOCPin";
	public final static String OPT_TRDIOC_PINSELECT = "TRDIOCPinSelect";
	public final static String OPT_TRDIOD_PIN = "TRDIODPin";
	public final static String OPT_TRDIOD_PINSELECT = "TRDIODPinSelect";
	public final static String OPT_PIN_ELC = "PinELC";
	/**
	 * One digital filter key per register A to D, plus a single sampling clock key. Its choices
	 * are the Sampling-prefixed items further down.
	 */
	public final static String OPT_DIGITALFILTER_A = "DigitalFilterA";
	public final static String OPT_DIGITALFILTER_B = "DigitalFilterB";
	public final static String OPT_DIGITALFILTER_C = "DigitalFilterC";
	public final static String OPT_DIGITALFILTER_D = "DigitalFilterD";
	public final static String OPT_SAMPLING_CLOCK = "SamplingClock";
	/**
	 * Interrupt enable keys carry an "EnInterrupt" prefix. The overflow key here is
	 * "EnInterruptOverflow", not "interruptOverflow".
	 */
	public final static String OPT_INTERRUPT_A = "EnInterruptA";
	public final static String OPT_INTERRUPT_B = "EnInterruptB";
	public final static String OPT_INTERRUPT_C = "EnInterruptC";
	public final static String OPT_INTERRUPT_D = "EnInterruptD";
	public final static String OPT_INTERRUPT_OVERFLOW = "EnInterruptOverflow";
	/**
	 * Plain "Priority", the same text as OPT_OUTPUTCOMPARE_INTTRDPRIORITY. If both groups write to
	 * one store, they write the same entry.
	 */
	public final static String OPT_INTTRD_PRIORITY = "Priority";
	
	/**
	 * Choice values for the second group. The clock and edge texts repeat those of the first
	 * block.
	 */
	public final static String ITEM_INTERNALCLOCK = "clk";
	public final static String ITEM_TRDCLKINPUT = "input";
	public final static String ITEM_INPUTCAPTURE_FCLK = "fCLK";
	public final static String ITEM_INPUTCAPTURE_FCLK2 = "fCLK2";
	public final static String ITEM_INPUTCAPTURE_FCLK4 = "fCLK4";
	public final static String ITEM_INPUTCAPTURE_FCLK8 = "fCLK8";
	public final static String ITEM_INPUTCAPTURE_FCLK32 = "fCLK32";
	public final static String ITEM_INPUTCAPTURE_FHOCO = "fHOCO";
	public final static String ITEM_INPUTCAPTURE_RISING = "rising";
	public final static String ITEM_INPUTCAPTURE_FALLING = "falling";
	public final static String ITEM_INPUTCAPTURE_BOTH = "both";
	/**
	 * Counter clear choices use lower camel case, such as "clearDisabled". The output compare
	 * group spells its clear choices differently ("ClearDisable", "ClearByTRDGRA"), so neither set
	 * of values matches the other.
	 */
	public final static String ITEM_CLEAR_DISABLED = "clearDisabled";
	public final static String ITEM_CLEAR_TRDGRA = "clearTrdgra";
	public final static String ITEM_CLEAR_TRDGRB = "clearTrdgrb";
	public final static String ITEM_CLEAR_SYN = "synClear";
	public final static String ITEM_CLEAR_TRDGRC = "clearTrdgrc";
	public final static String ITEM_CLEAR_TRDGRD = "clearTrdgrd";
	/**
	 * "general" and "buffer" have the same text as ITEM_GENERAL and ITEM_BUFFER above.
	 */
	public final static String ITEM_GENERAL_REGISTER = "general";
	public final static String ITEM_BUFFER_REGISTER = "buffer";
	public final static String ITEM_INPUTCAPTURE_CHECK = "enable";
	public final static String ITEM_INPUTCAPTURE_UNCHECK = "disable";
	
	/**
	 * Sampling choices carry a "Sampling" prefix, so "SamplingfCLK" stays distinct from the count
	 * source value "fCLK" even when both sit in one value space.
	 */
	public final static String ITEM_SAMPLING_FCLK32 = "SamplingfCLK32";
	public final static String ITEM_SAMPLING_FCLK8 = "SamplingfCLK8";
	public final static String ITEM_SAMPLING_FCLK = "SamplingfCLK";
	public final static String ITEM_SAMPLING_COUNTSOURCE = "SamplingCount";
	/**
	 * Priority choices "Level0" to "Level3", the same texts as ITEM_LEVEL0 to ITEM_LEVEL3.
	 */
	public final static String ITEM_PRIORITY_LEVEL0 = "Level0";
	public final static String ITEM_PRIORITY_LEVEL1 = "Level1";
	public final static String ITEM_PRIORITY_LEVEL2 = "Level2";
	public final static String ITEM_PRIORITY_LEVEL3 = "Level3";
	
	/**
	 * Output compare keys. The first three share their texts with the other groups, while the
	 * counter operation and counter clear keys here start with a capital letter.
	 */
	public final static String OPT_OUTPUTCOMPARE_COUNTSOURCE = "clockSource";
	public final static String OPT_OUTPUTCOMPARE_INTERNALCLOCK = "internalClockSetting";
	public final static String OPT_OUTPUTCOMPARE_EXTERNALCLOCK = "clockEdge";
	public final static String OPT_OUTPUTCOMPARE_COUNTEROPERATION = "CounterOperation";
	public final static String OPT_OUTPUTCOMPARE_COUNTERCLEAR = "CounterClear";
	/**
	 * One function key each for registers C and D. Their choices further down tie C to
	 * TRDGRA/TRDIOA and D to TRDGRB/TRDIOB.
	 */
	public final static String OPT_OUTPUTCOMPARE_TRDGRCREGISTERFUN = "TRDGRCFunction";
	public final static String OPT_OUTPUTCOMPARE_TRDGRDREGISTERFUN = "TRDGRDFunction";
	/**
	 * For each register A to D there are three keys: a compare switch, a value and a unit, such as
	 * "TRDGRACompare", "TRDGRAValue" and "TRDGRAUnit".
	 */
	public final static String OPT_OUTPUTCOMPARE_TRDGRACOMPARE = "TRDGRACompare";
	public final static String OPT_OUTPUTCOMPARE_TRDGRBCOMPARE = "TRDGRBCompare";
	public final static String OPT_OUTPUTCOMPARE_TRDGRCCOMPARE = "TRDGRCCompare";
	public final static String OPT_OUTPUTCOMPARE_TRDGRDCOMPARE = "TRDGRDCompare";
	public final static String OPT_OUTPUTCOMPARE_TRDGRAVALUE = "TRDGRAValue";
	public final static String OPT_OUTPUTCOMPARE_TRDGRBVALUE = "TRDGRBValue";
	public final static String OPT_OUTPUTCOMPARE_TRDGRCVALUE = "TRDGRCValue";
	public final static String OPT_OUTPUTCOMPARE_TRDGRDVALUE = "TRDGRDValue";
	public final static String OPT_OUTPUTCOMPARE_TRDGRAUNIT = "TRDGRAUnit";
	public final static String OPT_OUTPUTCOMPARE_TRDGRBUNIT = "TRDGRBUnit";
	public final static String OPT_OUTPUTCOMPARE_TRDGRCUNIT = "TRDGRCUnit";
	public final static String OPT_OUTPUTCOMPARE_TRDGRDUNIT = "TRDGRDUnit";
	/**
	 * Pin keys for TRDIOA to TRDIOD. These have the same text as OPT_TRDIOA_PIN through
	 * OPT_TRDIOD_PIN, so they collide with those keys if both groups share one store.
	 */
	public final static String OPT_OUTPUTCOMPARE_TRDIOAPIN = "TRDIOAPin";
	public final static String OPT_OUTPUTCOMPARE_TRDIOBPIN = "TRDIOBPin";
	public final static String OPT_OUTPUTCOMPARE_TRDIOCPIN = "TRDIOCPin";
	public final static String OPT_OUTPUTCOMPARE_TRDIODPIN = "TRDIODPin";
	/**
	 * For each pin there is an initial output key and a compare match key. Their choices are the
	 * Low/High and LowLevel/HighLevel/Toggle items below.
	 */
	public final static String OPT_OUTPUTCOMPARE_TRDIOAINITIAL = "TRDIOAInitialOutput";
	public final static String OPT_OUTPUTCOMPARE_TRDIOBINITIAL = "TRDIOBInitialOutput";
	public final static String OPT_OUTPUTCOMPARE_TRDIOCINITIAL = "TRDIOCInitialOutput";
	public final static String OPT_OUTPUTCOMPARE_TRDIODINITIAL = "TRDIODInitialOutput";
	public final static String OPT_OUTPUTCOMPARE_TRDIOACOMPAREMATCH = "TRDIOACompareMatch";
	public final static String OPT_OUTPUTCOMPARE_TRDIOBCOMPAREMATCH = "TRDIOBCompareMatch";
	public final static String OPT_OUTPUTCOMPARE_TRDIOCCOMPAREMATCH = "TRDIOCCompareMatch";
	public final static String OPT_OUTPUTCOMPARE_TRDIODCOMPAREMATCH = "TRDIODCompareMatch";
	/**
	 * Compare match interrupt keys use a "GR" prefix without "TRD", for example
	 * "GRACompareMatchInt". The overflow key alone keeps "TRD".
	 */
	public final static String OPT_OUTPUTCOMPARE_TRDGRACOMPAREMATCHINT = "GRACompareMatchInt";
	public final static String OPT_OUTPUTCOMPARE_TRDGRBCOMPAREMATCHINT = "GRBCompareMatchInt";
	public final static String OPT_OUTPUTCOMPARE_TRDGRCCOMPAREMATCHINT = "GRCCompareMatchInt";
	public final static String OPT_OUTPUTCOMPARE_TRDGRDCOMPAREMATCHINT = "GRDCompareMatchInt";
	public final static String OPT_OUTPUTCOMPARE_TRDOVERFLOWINT = "TRDOverflowInt";
	public final static String OPT_OUTPUTCOMPARE_INTTRDPRIORITY = "Priority";
	
	/**
	 * Choice values for the output compare group. The clock, edge and unit texts repeat those of
	 * the earlier blocks.
	 */
	public final static String ITEM_OUTPUTCOMPARE_INTERNALCLOCK = "clk";
	public final static String ITEM_OUTPUTCOMPARE_TRDCLKINPUT = "input";
	public final static String ITEM_OUTPUTCOMPARE_AUTO = "Auto";
	public final static String ITEM_OUTPUTCOMPARE_FCLK = "fCLK";
	public final static String ITEM_OUTPUTCOMPARE_FCLK2 = "fCLK2";
	public final static String ITEM_OUTPUTCOMPARE_FCLK4 = "fCLK4";
	public final static String ITEM_OUTPUTCOMPARE_FCLK8 = "fCLK8";
	public final static String ITEM_OUTPUTCOMPARE_FCLK32 = "fCLK32";
	public final static String ITEM_OUTPUTCOMPARE_FHOCO = "fHOCO";
	public final static String ITEM_OUTPUTCOMPARE_RISING = "rising";
	public final static String ITEM_OUTPUTCOMPARE_FALLING = "falling";
	public final static String ITEM_OUTPUTCOMPARE_BOTH = "both";
	/**
	 * "CountContinue" and "CountStop" are capitalised compound texts, distinct from the lower-case
	 * "continue" and "stop" of the first block.
	 */
	public final static String ITEM_OUTPUTCOMPARE_CONTINUE = "CountContinue";
	public final static String ITEM_OUTPUTCOMPARE_STOP = "CountStop";
	/**
	 * Counter clear choices: disabled, clear by register A, B, C or D, or synchronous clear. All
	 * six texts are in upper camel case.
	 */
	public final static String ITEM_OUTPUTCOMPARE_CLEARDISABLE = "ClearDisable";
	public final static String ITEM_OUTPUTCOMPARE_CLEARA = "ClearByTRDGRA";
	public final static String ITEM_OUTPUTCOMPARE_CLEARB = "ClearByTRDGRB";
	public final static String ITEM_OUTPUTCOMPARE_CLEARSYN = "SynchronousClear";
	public final static String ITEM_OUTPUTCOMPARE_CLEARC = "ClearByTRDGRC";
	public final static String ITEM_OUTPUTCOMPARE_CLEARD = "ClearByTRDGRD";
	/**
	 * The first three are the choices for register C's function: general register C, buffer of
	 * TRDGRA, or TRDIOA output. The next three do the same for register D with TRDGRB and TRDIOB.
	 */
	public final static String ITEM_OUTPUTCOMPARE_GENERALC = "GeneralRegisterC";
	public final static String ITEM_OUTPUTCOMPARE_BUFFERA = "BufferOfTRDGRA";
	public final static String ITEM_OUTPUTCOMPARE_OUTPUTA = "TRDIOAOutput";
	public final static String ITEM_OUTPUTCOMPARE_GENERALD = "GeneralRegisterD";
	public final static String ITEM_OUTPUTCOMPARE_BUFFERB = "BufferOfTRDGRB";
	public final static String ITEM_OUTPUTCOMPARE_OUTPUTB = "TRDIOBOutput";
	public final static String ITEM_OUTPUTCOMPARE_CHECK = "enable";
	public final static String ITEM_OUTPUTCOMPARE_UNCHECK = "disable";
	/**
	 * The value items end in "Text", so they do not equal the value option keys "TRDGRAValue" and
	 * the rest.
	 */
	public final static String ITEM_OUTPUTCOMPARE_TRDGRAVALUE = "TRDGRAValueText";
	public final static String ITEM_OUTPUTCOMPARE_TRDGRBVALUE = "TRDGRBValueText";
	public final static String ITEM_OUTPUTCOMPARE_TRDGRCVALUE = "TRDGRCValueText";
	public final static String ITEM_OUTPUTCOMPARE_TRDGRDVALUE = "TRDGRDValueText";
	public final static String ITEM_OUTPUTCOMPARE_MS = "ms";
	public final static String ITEM_OUTPUTCOMPARE_US = "us";
	public final static String ITEM_OUTPUTCOMPARE_NS = "ns";
	public final static String ITEM_OUTPUTCOMPARE_COUNT = "count";
	/**
	 * Capitalised "Low" and "High", unlike the lower-case "low" and "high" of the other groups, so
	 * a case-sensitive match across groups fails.
	 */
	public final static String ITEM_OUTPUTCOMPARE_LOW = "Low";
	public final static String ITEM_OUTPUTCOMPARE_HIGH = "High";
	/**
	 * The compare match action choices are LowLevel, HighLevel and Toggle.
	 */
	public final static String ITEM_OUTPUTCOMPARE_LOWLEVEL = "LowLevel";
	public final static String ITEM_OUTPUTCOMPARE_HIGHLEVEL = "HighLevel";
	public final static String ITEM_OUTPUTCOMPARE_TOGGLE = "Toggle";
	public final static String ITEM_OUTPUTCOMPARE_LEVEL0 = "Level0";
	public final static String ITEM_OUTPUTCOMPARE_LEVEL1 = "Level1";
	public final static String ITEM_OUTPUTCOMPARE_LEVEL2 = "Level2";
	public final static String ITEM_OUTPUTCOMPARE_LEVEL3 = "Level3";
	
	/**
	 * Keys for the six-output PWM mode. Apart from the shared clock, period and cutoff keys, each
	 * setting exists twice, with suffix 0 and suffix 1, giving the six outputs B0, C0, D0, B1, C1
	 * and D1.
	 */
	public final static String OPT_PWM6OUTPUTS_COUNTSOURCE = "clockSource";
	public final static String OPT_PWM6OUTPUTS_INTERNALCLOCK = "internalClockSetting";
	public final static String OPT_PWM6OUTPUTS_EXTERNALCLOCK = "clockEdge";
	public final static String OPT_PWM6OUTPUTS_COUNTEROPERATION = "count0Operation";
	/**
	 * Register select keys for C and D on both channels, such as "TRDGRC0Select".
	 */
	public final static String OPT_PWM6OUTPUTS_REGISTERC0 = "TRDGRC0Select";
	public final static String OPT_PWM6OUTPUTS_REGISTERD0 = "TRDGRD0Select";
	public final static String OPT_PWM6OUTPUTS_REGISTERC1 = "TRDGRC1Select";
	public final static String OPT_PWM6OUTPUTS_REGISTERD1 = "TRDGRD1Select";
	public final static String OPT_PWM6OUTPUTS_PWMPERIOD = "PWMperiod";
	public final static String OPT_PWM6OUTPUTS_PWMPERIODUNIT = "PWMperiodUnit";
	/**
	 * For each of the six outputs there is an output key and a duty key, such as "TRDIOB0Output"
	 * and "TRDIOB0Duty".
	 */
	public final static String OPT_PWM6OUTPUTS_PWMOUTB0 = "TRDIOB0Output";
	public final static String OPT_PWM6OUTPUTS_DUTYB0 = "TRDIOB0Duty";
	public final static String OPT_PWM6OUTPUTS_PWMOUTC0 = "TRDIOC0Output";
	public final static String OPT_PWM6OUTPUTS_DUTYC0 = "TRDIOC0Duty";
	public final static String OPT_PWM6OUTPUTS_PWMOUTD0 = "TRDIOD0Output";
	public final static String OPT_PWM6OUTPUTS_DUTYD0 = "TRDIOD0Duty";
	public final static String OPT_PWM6OUTPUTS_PWMOUTB1 = "TRDIOB1Output";
	public final static String OPT_PWM6OUTPUTS_DUTYB1 = "TRDIOB1Duty";
	public final static String OPT_PWM6OUTPUTS_PWMOUTC1 = "TRDIOC1Output";
	public final static String OPT_PWM6OUTPUTS_DUTYC1 = "TRDIOC1Duty";
	public final static String OPT_PWM6OUTPUTS_PWMOUTD1 = "TRDIOD1Output";
	public final static String OPT_PWM6OUTPUTS_DUTYD1 = "TRDIOD1Duty";
	/**
	 * For each of the six outputs there is an initial level key and an active level key.
	 */
	public final static String OPT_PWM6OUTPUTS_INITIALLEVELB0 = "TRDIOB0InitialLevel";
	public final static String OPT_PWM6OUTPUTS_OUTPUTLEVELB0 = "TRDIOB0ActiveLevel";
	public final static String OPT_PWM6OUTPUTS_INITIALLEVELC0 = "TRDIOC0InitialLevel";
	public final static String OPT_PWM6OUTPUTS_OUTPUTLEVELC0 = "TRDIOC0ActiveLevel";
	public final static String OPT_PWM6OUTPUTS_INITIALLEVELD0 = "TRDIOD0InitialLevel";
	public final static String OPT_PWM6OUTPUTS_OUTPUTLEVELD0 = "TRDIOD0ActiveLevel";
	public final static String OPT_PWM6OUTPUTS_INITIALLEVELB1 = "TRDIOB1InitialLevel";
	public final static String OPT_PWM6OUTPUTS_OUTPUTLEVELB1 = "TRDIOB1ActiveLevel";
	public final static String OPT_PWM6OUTPUTS_INITIALLEVELC1 = "TRDIOC1InitialLevel";
	public final static String OPT_PWM6OUTPUTS_OUTPUTLEVELC1 = "TRDIOC1ActiveLevel";
	public final static String OPT_PWM6OUTPUTS_INITIALLEVELD1 = "TRDIOD1InitialLevel";
	public final static String OPT_PWM6OUTPUTS_OUTPUTLEVELD1 = "TRDIOD1ActiveLevel";
	/**
	 * The ELC and INTP0 cutoff keys are shared with the other groups. The six pin cutoff keys
	 * carry the channel digit, such as "TRDIOB0Cutoff".
	 */
	public final static String OPT_PWM6OUTPUTS_ELCCUTOFF = "ELC0Cutoff";
	public final static String OPT_PWM6OUTPUTS_INTP0CUTOFF = "INTP0Cutoff";
	public final static String OPT_PWM6OUTPUTS_B0PINCUT = "TRDIOB0Cutoff";
	public final static String OPT_PWM6OUTPUTS_C0PINCUT = "TRDIOC0Cutoff";
	public final static String OPT_PWM6OUTPUTS_D0PINCUT = "TRDIOD0Cutoff";
	public final static String OPT_PWM6OUTPUTS_B1PINCUT = "TRDIOB1Cutoff";
	public final static String OPT_PWM6OUTPUTS_C1PINCUT = "TRDIOC1Cutoff";
	public final static String OPT_PWM6OUTPUTS_D1PINCUT = "TRDIOD1Cutoff";
	/**
	 * Channel 0 has compare A to D, overflow and priority keys, and channel 1 repeats the same set
	 * with suffix 1. This gives two independent priority settings.
	 */
	public final static String OPT_PWM6OUTPUTS_INTA0 = "interruptCompareA0";
	public final static String OPT_PWM6OUTPUTS_INTB0 = "interruptCompareB0";
	public final static String OPT_PWM6OUTPUTS_INTC0 = "interruptCompareC0";
	public final static String OPT_PWM6OUTPUTS_INTD0 = "interruptCompareD0";
	public final static String OPT_PWM6OUTPUTS_OVERFLOW0 = "interruptOverflow0";
	public final static String OPT_PWM6OUTPUTS_INTTRD0PRIORITY = "INTTRD0Priority";
	public final static String OPT_PWM6OUTPUTS_INTA1 = "interruptCompareA1";
	public final static String OPT_PWM6OUTPUTS_INTB1 = "interruptCompareB1";
	public final static String OPT_PWM6OUTPUTS_INTC1 = "interruptCompareC1";
	public final static String OPT_PWM6OUTPUTS_INTD1 = "interruptCompareD1";
	public final static String OPT_PWM6OUTPUTS_OVERFLOW1 = "interruptOverflow1";
	public final static String OPT_PWM6OUTPUTS_INTTRD1PRIORITY = "INTTRD1Priority";
	
	/**
	 * Choice values for the six-output group.
	 */
	public final static String ITEM_PWM6OUTPUTS_INTERNALCLOCK = "clk";
	public final static String ITEM_PWM6OUTPUTS_TRDCLKINPUT = "input";
	public final static String ITEM_PWM6OUTPUTS_AUTO = "Auto";
	
	public final static String ITEM_PWM6OUTPUTS_FCLK = "fCLK";
	public final static String ITEM_PWM6OUTPUTS_FCLK2 = "fCLK2";
	public final static String ITEM_PWM6OUTPUTS_FCLK4 = "fCLK4";
	public final static String ITEM_PWM6OUTPUTS_FCLK8 = "fCLK8";
	public final static String ITEM_PWM6OUTPUTS_FCLK32 = "fCLK32";
	public final static String ITEM_PWM6OUTPUTS_FHOCO = "fHOCO";
	public final static String ITEM_PWM6OUTPUTS_RISING = "rising";
	public final static String ITEM_PWM6OUTPUTS_FALLING = "falling";
	public final static String ITEM_PWM6OUTPUTS_BOTH = "both";
	public final static String ITEM_PWM6OUTPUTS_CONTINUES = "CountContinue";
	public final static String ITEM_PWM6OUTPUTS_STOP = "CountStop";
	/**
	 * Eight names but only two distinct texts, "general" and "buffer". Register C0, D0, C1 and D1
	 * values cannot be told apart by text alone.
	 */
	public final static String ITEM_PWM6OUTPUTS_GENERALC0 = "general";
	public final static String ITEM_PWM6OUTPUTS_BUFFERC0 = "buffer";
	public final static String ITEM_PWM6OUTPUTS_GENERALD0 = "general";
	public final static String ITEM_PWM6OUTPUTS_BUFFERD0 = "buffer";
	public final static String ITEM_PWM6OUTPUTS_GENERALC1 = "general";
	public final static String ITEM_PWM6OUTPUTS_BUFFERC1 = "buffer";
	public final static String ITEM_PWM6OUTPUTS_GENERALD1 = "general";
	public final static String ITEM_PWM6OUTPUTS_BUFFERD1 = "buffer";
	/**
	 * Same text as the option key OPT_PWM6OUTPUTS_PWMPERIOD ("PWMperiod"), so a value and a key
	 * can coincide here.
	 */
	public final static String ITEM_PWM6OUTPUTS_PWMPERIODVALUE = "PWMperiod";
	public final static String ITEM_PWM6OUTPUTS_MS = "ms";
	public final static String ITEM_PWM6OUTPUTS_US = "us";
	public final static String ITEM_PWM6OUTPUTS_NS = "ns";
	public final static String ITEM_PWM6OUTPUTS_COUNT = "count";
	public final static String ITEM_PWM6OUTPUTS_CHECK = "enable";
	public final static String ITEM_PWM6OUTPUTS_UNCHECK = "disable";
	/**
	 * Each duty item has the same text as its option key. For example,
	 * ITEM_PWM6OUTPUTS_DUTYVALUEB0 and OPT_PWM6OUTPUTS_DUTYB0 both hold "TRDIOB0Duty".
	 */
	public final static String ITEM_PWM6OUTPUTS_DUTYVALUEB0 = "TRDIOB0Duty";
	public final static String ITEM_PWM6OUTPUTS_DUTYVALUEC0 = "TRDIOC0Duty";
	public final static String ITEM_PWM6OUTPUTS_DUTYVALUED0 = "TRDIOD0Duty";
	public final static String ITEM_PWM6OUTPUTS_DUTYVALUEB1 = "TRDIOB1Duty";
	public final static String ITEM_PWM6OUTPUTS_DUTYVALUEC1 = "TRDIOC1Duty";
	public final static String ITEM_PWM6OUTPUTS_DUTYVALUED1 = "TRDIOD1Duty";
	public final static String ITEM_PWM6OUTPUTS_LOW = "low";
	public final static String ITEM_PWM6OUTPUTS_HIGH = "high";
	public final static String ITEM_PWM6OUTPUTS_IMPEDANCE = "impedance";
	public final static String ITEM_PWM6OUTPUTS_LEVEL0 = "Level0";
	public final static String ITEM_PWM6OUTPUTS_LEVEL1 = "Level1";
	public final static String ITEM_PWM6OUTPUTS_LEVEL2 = "Level2";
	public final static String ITEM_PWM6OUTPUTS_LEVEL3 = "Level3";
	
	/**
	 * Keys for reset synchronous PWM mode. Outputs are numbered 1 to 3 rather than named by pin,
	 * and interrupts exist only for channel 0 (compare A0, compare B0, overflow 0).
	 */
	public final static String OPT_RESETSYN_COUNTSOURCE = "clockSource";
	public final static String OPT_RESETSYN_INTERNALCLOCK = "internalClockSetting";
	public final static String OPT_RESETSYN_EXTERNALCLOCK = "clockEdge";
	public final static String OPT_RESETSYN_COUNTEROPERATION = "count0Operation";
	public final static String OPT_RESETSYN_PWMPERIOD = "PWMperiod";
	public final static String OPT_RESETSYN_PWMPERIODUNIT = "PWMperiodUnit";
	public final static String OPT_RESETSYN_PWMOUTPUT1 = "pwmOutput1";
	public final static String OPT_RESETSYN_PWMOUTPUT2 = "pwmOutput2";
	public final static String OPT_RESETSYN_PWMOUTPUT3 = "pwmOutput3";
	/**
	 * A flag key for the initial level plus three level keys (initial, normal and counter). These
	 * four texts are the same as the matching complementary keys.
	 */
	public final static String OPT_RESETSYN_INITIALLEVELENABLE = "initialLevelEnable";
	public final static String OPT_RESETSYN_INITIALLEVEL = "initialLevel";
	public final static String OPT_RESETSYN_NORMALLEVEL = "normalLevel";
	public final static String OPT_RESETSYN_COUNTERLEVEL = "counterLevel";
	public final static String OPT_RESETSYN_ELC = "ELC0Cutoff";
	public final static String OPT_RESETSYN_INTP0 = "INTP0Cutoff";
	/**
	 * Besides "pwm1Cutoff", each of the three outputs has a normal cutoff key and a counter cutoff
	 * key.
	 */
	public final static String OPT_RESETSYN_PWMCUTOFF = "pwm1Cutoff";
	public final static String OPT_RESETSYN_PWM1NORMALCUTOFF = "pwm1NormalCutoff";
	public final static String OPT_RESETSYN_PWM1COUNTERCUTOFF = "pwm1CounterCutoff";
	public final static String OPT_RESETSYN_PWM2NORMALCUTOFF = "pwm2NormalCutoff";
	public final static String OPT_RESETSYN_PWM2COUNTERCUTOFF = "pwm2CounterCutoff";
	public final static String OPT_RESETSYN_PWM3NORMALCUTOFF = "pwm3NormalCutoff";
	public final static String OPT_RESETSYN_PWM3COUNTERCUTOFF = "pwm3CounterCutoff";
	public final static String OPT_RESETSYN_INTA0 = "interruptCompareA0";
	public final static String OPT_RESETSYN_INTB0 = "interruptCompareB0";
	public final static String OPT_RESETSYN_OVERFLOW0 = "interruptOverflow0";
	public final static String OPT_RESETSYN_INTTRD0PRIORITY = "INTTRD0Priority";
	
	/**
	 * Choice values for reset synchronous mode.
	 */
	public final static String ITEM_RESETSYN_INTERNALCLOCK = "clk";
	public final static String ITEM_RESETSYN_TRDCLKINPUT = "input";
	public final static String ITEM_RESETSYN_AUTO = "Auto";
	public final static String ITEM_RESETSYN_FCLK = "fCLK";
	public final static String ITEM_RESETSYN_FCLK2 = "fCLK2";
	public final static String ITEM_RESETSYN_FCLK4 = "fCLK4";
	public final static String ITEM_RESETSYN_FCLK8 = "fCLK8";
	public final static String ITEM_RESETSYN_FCLK32 = "fCLK32";
	public final static String ITEM_RESETSYN_FHOCO = "fHOCO";
	public final static String ITEM_RESETSYN_RISING = "rising";
	public final static String ITEM_RESETSYN_FALLING = "falling";
	public final static String ITEM_RESETSYN_BOTH = "both";
	public final static String ITEM_RESETSYN_CONTINUES = "CountContinue";
	public final static String ITEM_RESETSYN_STOP = "CountStop";
	/**
	 * Same text as ITEM_RESETSYN_TRDCLKINPUT ("input").
	 */
	public final static String ITEM_RESETSYN_INPUT = "input";
	public final static String ITEM_RESETSYN_MS = "ms";
	public final static String ITEM_RESETSYN_US = "us";
	public final static String ITEM_RESETSYN_NS = "ns";
	public final static String ITEM_RESETSYN_COUNT = "count";
	public final static String ITEM_RESETSYN_CHECK = "enable";
	public final static String ITEM_RESETSYN_UNCHECK = "disable";
	public final static String ITEM_RESETSYN_LOW = "low";
	public final static String ITEM_RESETSYN_HIGH = "high";
	/**
	 * "highInitial" and "lowInitial" are separate choices from plain "high" and "low".
	 */
	public final static String ITEM_RESETSYN_HIGHINITIAL = "highInitial";
	public final static String ITEM_RESETSYN_LOWINITIAL = "lowInitial";
	public final static String ITEM_RESETSYN_IMPEDANCE = "impedance";
	public final static String ITEM_RESETSYN_LEVEL0 = "Level0";
	public final static String ITEM_RESETSYN_LEVEL1 = "Level1";
	public final static String ITEM_RESETSYN_LEVEL2 = "Level2";
	public final static String ITEM_RESETSYN_LEVEL3 = "Level3";
	
	/**
	 * Keys for complementary PWM mode. There are two counter operation keys (count0 and count1), a
	 * register setting key, and a dead time with its own unit key.
	 */
	public final static String OPT_COMPLEMENTARY_COUNTSOURCE = "clockSource";
	public final static String OPT_COMPLEMENTARY_INTERNALCLOCK = "internalClockSetting";
	public final static String OPT_COMPLEMENTARY_EXTERNALCLOCK = "clockEdge";
	public final static String OPT_COMPLEMENTARY_COUNTEROPERATION0 = "count0Operation";
	public final static String OPT_COMPLEMENTARY_COUNTEROPERATION1 = "count1Operation";
	public final static String OPT_COMPLEMENTARY_REGISTERSETTING = "registerSetting";
	public final static String OPT_COMPLEMENTARY_PWMPERIOD = "PWMperiod";
	/**
	 * The unit key is lower-case "pwmPeriodUnit", while the period key above is "PWMperiod". It
	 * therefore differs from the "PWMperiodUnit" used by the first block, PWM6 and reset
	 * synchronous.
	 */
	public final static String OPT_COMPLEMENTARY_PWMPERIODUNIT = "pwmPeriodUnit";
	public final static String OPT_COMPLEMENTARY_DEADTIME = "deadTime";
	public final static String OPT_COMPLEMENTARY_DEADTIMEUNIT = "deadTimeUnit";
	public final static String OPT_COMPLEMENTARY_PWMOUTPUT1 = "pwmOutput1";
	public final static String OPT_COMPLEMENTARY_PWMOUTPUT2 = "pwmOutput2";
	public final static String OPT_COMPLEMENTARY_PWMOUTPUT3 = "pwmOutput3";
	public final static String OPT_COMPLEMENTARY_INITIALLEVELENABLE = "initialLevelEnable";
	public final static String OPT_COMPLEMENTARY_INITIALLEVEL = "initialLevel";
	public final static String OPT_COMPLEMENTARY_NORMALLEVEL = "normalLevel";
	public final static String OPT_COMPLEMENTARY_COUNTERLEVEL = "counterLevel";
	public final static String OPT_COMPLEMENTARY_ELC = "ELC0Cutoff";
	public final static String OPT_COMPLEMENTARY_INTP0 = "INTP0Cutoff";
	/**
	 * The cutoff keys have the same texts as the reset synchronous cutoff keys.
	 */
	public final static String OPT_COMPLEMENTARY_PWMCUTOFF = "pwm1Cutoff";
	public final static String OPT_COMPLEMENTARY_PWM1NORMALCUTOFF = "pwm1NormalCutoff";
	public final static String OPT_COMPLEMENTARY_PWM1COUNTERCUTOFF = "pwm1CounterCutoff";
	public final static String OPT_COMPLEMENTARY_PWM2NORMALCUTOFF = "pwm2NormalCutoff";
	public final static String OPT_COMPLEMENTARY_PWM2COUNTERCUTOFF = "pwm2CounterCutoff";
	public final static String OPT_COMPLEMENTARY_PWM3NORMALCUTOFF = "pwm3NormalCutoff";
	public final static String OPT_COMPLEMENTARY_PWM3COUNTERCUTOFF = "pwm3CounterCutoff";
	/**
	 * Compare A and B interrupts exist for both channels, and channel 1 has an underflow key. No
	 * overflow key is defined in this group, and each channel has its own priority key.
	 */
	public final static String OPT_COMPLEMENTARY_INTA0 = "interruptCompareA0";
	public final static String OPT_COMPLEMENTARY_INTB0 = "interruptCompareB0";
	public final static String OPT_COMPLEMENTARY_INTA1 = "interruptCompareA1";
	public final static String OPT_COMPLEMENTARY_INTB1 = "interruptCompareB1";
	public final static String OPT_COMPLEMENTARY_UNDERFLOW1 = "interruptUnderflow1";
	public final static String OPT_COMPLEMENTARY_INTTRD0PRIORITY = "INTTRD0Priority";
	public final static String OPT_COMPLEMENTARY_INTTRD1PRIORITY = "INTTRD1Priority";
	
	/**
	 * Choice values for complementary mode. The "continue" and "stop" texts here are lower case.
	 */
	public final static String ITEM_COMPLEMENTARY_INTERNALCLOCK = "clk";
	public final static String ITEM_COMPLEMENTARY_TRDCLKINPUT = "input";
	public final static String ITEM_COMPLEMENTARY_AUTO = "Auto";
	public final static String ITEM_COMPLEMENTARY_FCLK = "fCLK";
	public final static String ITEM_COMPLEMENTARY_FCLK2 = "fCLK2";
	public final static String ITEM_COMPLEMENTARY_FCLK4 = "fCLK4";
	public final static String ITEM_COMPLEMENTARY_FCLK8 = "fCLK8";
	public final static String ITEM_COMPLEMENTARY_FCLK32 = "fCLK32";
	public final static String ITEM_COMPLEMENTARY_FHOCO = "fHOCO";
	public final static String ITEM_COMPLEMENTARY_RISING = "rising";
	public final static String ITEM_COMPLEMENTARY_FALLING = "falling";
	public final static String ITEM_COMPLEMENTARY_BOTH = "both";
	public final static String ITEM_COMPLEMENTARY_CONTINUE = "continue";
	public final static String ITEM_COMPLEMENTARY_STOP = "stop";
	/**
	 * "underflow" and "match" appear only in this group.
	 */
	public final static String ITEM_COMPLEMENTARY_UNDERFLOW = "underflow";
	public final static String ITEM_COMPLEMENTARY_MATCH = "match";
	public final static String ITEM_COMPLEMENTARY_INPUT = "input";
	public final static String ITEM_COMPLEMENTARY_MS = "ms";
	public final static String ITEM_COMPLEMENTARY_US = "us";
	public final static String ITEM_COMPLEMENTARY_NS = "ns";
	public final static String ITEM_COMPLEMENTARY_COUNT = "count";
	public final static String ITEM_COMPLEMENTARY_CHECK = "enable";
	public final static String ITEM_COMPLEMENTARY_UNCHECK = "disable";
	public final static String ITEM_COMPLEMENTARY_LOW = "low";
	public final static String ITEM_COMPLEMENTARY_HIGH = "high";
	public final static String ITEM_COMPLEMENTARY_HIGHINITIAL = "highInitial";
	public final static String ITEM_COMPLEMENTARY_LOWINITIAL = "lowInitial";
	public final static String ITEM_COMPLEMENTARY_IMPEDANCE = "impedance";
	public final static String ITEM_COMPLEMENTARY_LEVEL0 = "Level0";
	public final static String ITEM_COMPLEMENTARY_LEVEL1 = "Level1";
	public final static String ITEM_COMPLEMENTARY_LEVEL2 = "Level2";
	public final static String ITEM_COMPLEMENTARY_LEVEL3 = "Level3";
	
	/**
	 * Keys for PWM3 mode. There are no count source or external clock edge keys, only the internal
	 * clock. The period key is lower-case "pwmPeriod", not "PWMperiod".
	 */
	public final static String OPT_PWM3_INTERNALCLOCK = "internalClockSetting";
	public final static String OPT_PWM3_COUNTEROPERATION0 = "count0Operation";
	public final static String OPT_PWM3_PWMPERIOD = "pwmPeriod";
	public final static String OPT_PWM3_PWMPERIODUNIT = "pwmPeriodUnit";
	/**
	 * Pin A period, pin B period and pin B wait time, each paired with its own unit key.
	 */
	public final static String OPT_PWM3_PINAPERIOD = "pinAPeriod";
	public final static String OPT_PWM3_PINAPERIODUNIT = "pinAPeriodUnit";
	public final static String OPT_PWM3_PINBPERIOD = "pinBPeriod";
	public final static String OPT_PWM3_PINBPERIODUNIT = "pinBPeriodUnit";
	public final static String OPT_PWM3_PINBWAITTIME = "pinBWaitTime";
	public final static String OPT_PWM3_PINBWAITTIMEUNIT = "pinBWaitTimeUnit";
	/**
	 * Initial level and cutoff keys exist only for pins A0 and B0, such as "TRDIOA0InitialLevel".
	 */
	public final static String OPT_PWM3_INITIALLEVELA0 = "TRDIOA0InitialLevel";
	public final static String OPT_PWM3_INITIALLEVELB0 = "TRDIOB0InitialLevel";
	public final static String OPT_PWM3_ELC = "ELC0Cutoff";
	public final static String OPT_PWM3_INTP0 = "INTP0Cutoff";
	public final static String OPT_PWM3_TRDIOA0CUTOFF = "TRDIOA0Cutoff";
	public final static String OPT_PWM3_TRDIOB0CUTOFF = "TRDIOB0Cutoff";
	/**
	 * Channel 0 interrupts only: compare A0, compare B0, overflow 0 and the channel 0 priority.
	 */
	public final static String OPT_PWM3_INTA0 = "interruptCompareA0";
	public final static String OPT_PWM3_INTB0 = "interruptCompareB0";
	public final static String OPT_PWM3_OVERFLOW0 = "interruptOverflow0";
	public final static String OPT_PWM3_INTTRD0PRIORITY = "INTTRD0Priority";
	
	/**
	 * Choice values for PWM3 mode. There are no clk, rising, falling or both texts, matching the
	 * missing clock source keys above.
	 */
	public final static String ITEM_PWM3_AUTO = "Auto";
	public final static String ITEM_PWM3_FCLK = "fCLK";
	public final static String ITEM_PWM3_FCLK2 = "fCLK2";
	public final static String ITEM_PWM3_FCLK4 = "fCLK4";
	public final static String ITEM_PWM3_FCLK8 = "fCLK8";
	public final static String ITEM_PWM3_FCLK32 = "fCLK32";
	public final static String ITEM_PWM3_FHOCO = "fHOCO";
	public final static String ITEM_PWM3_CONTINUE = "continue";
	public final static String ITEM_PWM3_STOP = "stop";
	/**
	 * "input" is the same text as the other groups' TRDCLK input choice.
	 */
	public final static String ITEM_PWM3_INPUT = "input";
	public final static String ITEM_PWM3_MS = "ms";
	public final static String ITEM_PWM3_US = "us";
	public final static String ITEM_PWM3_NS = "ns";
	public final static String ITEM_PWM3_COUNT = "count";
	public final static String ITEM_PWM3_CHECK = "enable";
	public final static String ITEM_PWM3_UNCHECK = "disable";
	public final static String ITEM_PWM3_LOW = "low";
	public final static String ITEM_PWM3_HIGH = "high";
	public final static String ITEM_PWM3_IMPEDANCE = "impedance";
	public final static String ITEM_PWM3_LEVEL0 = "Level0";
	public final static String ITEM_PWM3_LEVEL1 = "Level1";
	public final static String ITEM_PWM3_LEVEL2 = "Level2";
	public final static String ITEM_PWM3_LEVEL3 = "Level3";
	
	/**
	 * Readable labels with spaces and parentheses, one per Functions choice and in the same order
	 * as the ITEM_ values at the Functions key.
	 */
	public final static String TMRD_BUTTON_UNUSED="Unused";
	public final static String TMRD_BUTTON_INPUTCAPTURE = "Input capture function";
	public final static String TMRD_BUTTON_OUTPUTCOMPARE = "Output compare function";
	public final static String TMRD_BUTTON_3PWMOUTPUTS = "PWM mode(up to 3 PWM outputs)";
	public final static String TMRD_BUTTON_6PWMOUTPUTS = "PWM mode(up to 6 PWM outputs)";
	public final static String TMRD_BUTTON_RESET = "Reset synchronous PWM mode";
	public final static String TMRD_BUTTON_COMPLEMENTARY = "Complementary PWM mode";
	public final static String TMRD_BUTTON_PWM3MODE = "PWM3 mode";
	
	/**
	 * The two clock texts equal ITEM_FHOCO and ITEM_FCLK.
	 */
	public final static String INPUTSOCKET_FHOCO = "fHOCO";
	public final static String INPUTSOCKET_FCLK = "fCLK";
	/**
	 * Its name begins INTPUTSOCKET, unlike the two constants above, so a search for the
	 * INPUTSOCKET prefix does not find it.
	 */
	public final static String INTPUTSOCKET_TMRDFUN = "TmrdFun[#n0]";

    //prevent instantiation
	private IP1Constants (){
		// Throwing here means that even a reflective call to this private constructor creates no
		// instance. Through Constructor.newInstance, the error arrives wrapped in an
		// InvocationTargetException.
		throw new IllegalAccessError("Utility class");
	}

}
