/*
 * Holds the string ids for the LCD allocatable: its type, option-group ids, option-item ids,
 * dropdown values and input-socket names. Only static constants are declared, and the private
 * constructor rules out instances. AbstractLCD uses TYPE_LCD as type, id and name, and pairs
 * OPT_OPERATIONSETTING with ITEM_UNUSED in its in-use calculator. Many values share their exact
 * spelling with public String fields of MessagesIP1, such as unused, waveformA, seg0 and
 * sourceClockSelect.
 */
package com.velrator.cg.components.display.lcd.ip1;

public class IP1Constants {

	/**
	 * The constructor is private and throws. Even a reflective call that gets past the access
	 * check fails with IllegalAccessError instead of returning an instance.
	 */
	private IP1Constants() {
		throw new IllegalAccessError("Utility class");
	}

	/** Allocatable type */
	public static final String TYPE_LCD = "LCD";//$NON-NLS-1$

	/** option groups */
	public static final String OPT_OPERATIONSETTING = "operationSetting";//$NON-NLS-1$
	/**
	 * These group ids are not spelled like the MessagesIP1 group fields, which end in
	 * SettingGroup. For example, displayWaveform here corresponds to displayWaveformSettingGroup
	 * there, and operationSetting to lcdOperationSettingGroup. vlc0Voltage and the seg ids below
	 * are the exceptions that do match MessagesIP1 field names.
	 */
	public static final String OPT_DISPLAYWAVEFORM = "displayWaveform";//$NON-NLS-1$
	public static final String OPT_DRIVEVOLTAGEGEN = "driveVoltageGenerator";//$NON-NLS-1$
	public static final String OPT_DISPLAYMODE = "displayMode";//$NON-NLS-1$
	public static final String OPT_TIMESLICES = "timeSlices";//$NON-NLS-1$
	public static final String OPT_DISPLAYDATAAREA = "displayDataArea";//$NON-NLS-1$
	/**
	 * The constant name shortens to INITIALLCDPIN, while the value is initialValueLCDPin. Going
	 * through the constant avoids depending on that spelling difference.
	 */
	public static final String OPT_INITIALLCDPIN = "initialValueLCDPin";//$NON-NLS-1$
	public static final String OPT_VLC0VOLTAGE = "vlc0Voltage";//$NON-NLS-1$
	/**
	 * There are fifty-one segment ids, seg0 through seg50, each with its number unpadded.
	 * MessagesIP1 declares one field with the same spelling for each of them.
	 */
	public static final String OPT_SEG0 = "seg0";//$NON-NLS-1$
	public static final String OPT_SEG1 = "seg1";//$NON-NLS-1$
	public static final String OPT_SEG2 = "seg2";//$NON-NLS-1$
	public static final String OPT_SEG3 = "seg3";//$NON-NLS-1$
	public static final String OPT_SEG4 = "seg4";//$NON-NLS-1$
	public static final String OPT_SEG5 = "seg5";//$NON-NLS-1$
	public static final String OPT_SEG6 = "seg6";//$NON-NLS-1$
	public static final String OPT_SEG7 = "seg7";//$NON-NLS-1$
	public static final String OPT_SEG8 = "seg8";//$NON-NLS-1$
	public static final String OPT_SEG9 = "seg9";//$NON-NLS-1$
	public static final String OPT_SEG10 = "seg10";//$NON-NLS-1$
	public static final String OPT_SEG11 = "seg11";//$NON-NLS-1$
	public static final String OPT_SEG12 = "seg12";//$NON-NLS-1$
	public static final String OPT_SEG13 = "seg13";//$NON-NLS-1$
	public static final String OPT_SEG14 = "seg14";//$NON-NLS-1$
	public static final String OPT_SEG15 = "seg15";//$NON-NLS-1$
	public static final String OPT_SEG16 = "seg16";//$NON-NLS-1$
	public static final String OPT_SEG17 = "seg17";//$NON-NLS-1$
	public static final String OPT_SEG18 = "seg18";//$NON-NLS-1$
	public static final String OPT_SEG19 = "seg19";//$NON-NLS-1$
	public static final String OPT_SEG20 = "seg20";//$NON-NLS-1$
	public static final String OPT_SEG21 = "seg21";//$NON-NLS-1$
	public static final String OPT_SEG22 = "seg22";//$NON-NLS-1$
	public static final String OPT_SEG23 = "seg23";//$NON-NLS-1$
	public static final String OPT_SEG24 = "seg24";//$NON-NLS-1$
	public static final String OPT_SEG25 = "seg25";//$NON-NLS-1$
	public static final String OPT_SEG26 = "seg26";//$NON-NLS-1$
	public static final String OPT_SEG27 = "seg27";//$NON-NLS-1$
	public static final String OPT_SEG28 = "seg28";//$NON-NLS-1$
	public static final String OPT_SEG29 = "seg29";//$NON-NLS-1$
	public static final String OPT_SEG30 = "seg30";//$NON-NLS-1$
	public static final String OPT_SEG31 = "seg31";//$NON-NLS-1$
	public static final String OPT_SEG32 = "seg32";//$NON-NLS-1$
	public static final String OPT_SEG33 = "seg33";//$NON-NLS-1$
	public static final String OPT_SEG34 = "seg34";//$NON-NLS-1$
	public static final String OPT_SEG35 = "seg35";//$NON-NLS-1$
	public static final String OPT_SEG36 = "seg36";//$NON-NLS-1$
	public static final String OPT_SEG37 = "seg37";//$NON-NLS-1$
	public static final String OPT_SEG38 = "seg38";//$NON-NLS-1$
	public static final String OPT_SEG39 = "seg39";//$NON-NLS-1$
	public static final String OPT_SEG40 = "seg40";//$NON-NLS-1$
	public static final String OPT_SEG41 = "seg41";//$NON-NLS-1$
	public static final String OPT_SEG42 = "seg42";//$NON-NLS-1$
	public static final String OPT_SEG43 = "seg43";//$NON-NLS-1$
	public static final String OPT_SEG44 = "seg44";//$NON-NLS-1$
	public static final String OPT_SEG45 = "seg45";//$NON-NLS-1$
	public static final String OPT_SEG46 = "seg46";//$NON-NLS-1$
	public static final String OPT_SEG47 = "seg47";//$NON-NLS-1$
	public static final String OPT_SEG48 = "seg48";//$NON-NLS-1$
	public static final String OPT_SEG49 = "seg49";//$NON-NLS-1$
	/**
	 * seg50 is the last segment id. No other value in this class starts with seg.
	 */
	public static final String OPT_SEG50 = "seg50";//$NON-NLS-1$

	/** option items */
	/** dropdownlist list values */
	public static final String OPT_SOURCECLOCK = "sourceClockSelect";//$NON-NLS-1$
	/**
	 * sourceClockText and lcdclText have no MessagesIP1 field with their spelling. Their Select
	 * siblings, sourceClockSelect and lcdclSelect, do.
	 */
	public static final String OPT_SOURCECLOCKTEXT = "sourceClockText";//$NON-NLS-1$
	public static final String OPT_LCDCLSELECT = "lcdclSelect";//$NON-NLS-1$
	public static final String OPT_LCDCLTEXT = "lcdclText";//$NON-NLS-1$

	/**
	 * for all dropdownlist, it is not used
	 */
	public static final String ITEM_UNUSED = "unused";//$NON-NLS-1$

	/**
	 * used and unused differ only by the un prefix, and both spell MessagesIP1 fields. Of the two,
	 * only ITEM_UNUSED is registered by AbstractLCD.
	 */
	public static final String ITEM_USED = "used";//$NON-NLS-1$

	/** display waveform */
	public static final String ITEM_WAVEFORM_A = "waveformA";//$NON-NLS-1$
	/**
	 * waveformA and waveformB share their spelling with MessagesIP1 fields. So do the three
	 * drive-voltage values below: externalDivision, internalBoosting and capacitorSplit.
	 */
	public static final String ITEM_WAVEFORM_B = "waveformB";//$NON-NLS-1$
	/** external division */
	public static final String ITEM_EXTERNALDIVISION = "externalDivision";//$NON-NLS-1$
	/** internal boosting */
	public static final String ITEM_INTERNALBOOSTING = "internalBoosting";//$NON-NLS-1$
	/** capacitor split */
	public static final String ITEM_CAPACITORSPLIT = "capacitorSplit";//$NON-NLS-1$

	/** time slice */
	public static final String ITEM_STATICMODE = "staticMode";//$NON-NLS-1$
	/**
	 * The constant name says TIMESLICE, but the value is numberOfTimeslices. That value matches
	 * the MessagesIP1 field of that name, not the constant name.
	 */
	public static final String ITEM_TIMESLICE = "numberOfTimeslices";//$NON-NLS-1$
	/**
	 * The slice constants drop the underscore that their values keep: ITEM_SLICE43 holds
	 * timeSlice4_3 and ITEM_SLICE84 holds timeSlice8_4. None of these five values has a
	 * MessagesIP1 field.
	 */
	public static final String ITEM_SLICE43 = "timeSlice4_3";//$NON-NLS-1$
	public static final String ITEM_SLICE33 = "timeSlice3_3";//$NON-NLS-1$
	public static final String ITEM_SLICE22 = "timeSlice2_2";//$NON-NLS-1$
	public static final String ITEM_SLICE32 = "timeSlice3_2";//$NON-NLS-1$
	public static final String ITEM_SLICE84 = "timeSlice8_4";//$NON-NLS-1$
	/** pattern area data */
	public static final String ITEM_PATTERN_A = "aPatternAreaData";//$NON-NLS-1$
	/**
	 * The pattern letter trails in the constant name but leads in the value: ITEM_PATTERN_B holds
	 * bPatternAreaData. Both pattern values and blinkDisplay spell MessagesIP1 fields.
	 */
	public static final String ITEM_PATTERN_B = "bPatternAreaData";//$NON-NLS-1$
	/** blink data */
	public static final String ITEM_BLINK = "blinkDisplay";//$NON-NLS-1$

	/* Vdd */
	public static final String ITEM_VDD27 = "vddLarger27";//$NON-NLS-1$
	/**
	 * vddLarger27 and vddLess42 both share their spelling with fields in the initial-value block
	 * of MessagesIP1.
	 */
	public static final String ITEM_VDD42 = "vddLess42";//$NON-NLS-1$
	/* VLCD values */
	public static final String ITEM_VOLTAGE3_00 = "voltage3_00";//$NON-NLS-1$
	/**
	 * This first voltage run holds sixteen ids, voltage3_00 through voltage5_25. Each constant
	 * name repeats its value after the prefix, and none of them has a MessagesIP1 field.
	 */
	public static final String ITEM_VOLTAGE3_15 = "voltage3_15";//$NON-NLS-1$
	public static final String ITEM_VOLTAGE3_30 = "voltage3_30";//$NON-NLS-1$
	public static final String ITEM_VOLTAGE3_45 = "voltage3_45";//$NON-NLS-1$
	public static final String ITEM_VOLTAGE3_60 = "voltage3_60";//$NON-NLS-1$
	public static final String ITEM_VOLTAGE3_75 = "voltage3_75";//$NON-NLS-1$
	public static final String ITEM_VOLTAGE3_90 = "voltage3_90";//$NON-NLS-1$
	public static final String ITEM_VOLTAGE4_05 = "voltage4_05";//$NON-NLS-1$
	/**
	 * The suffix 4_20 appears again in the second run below. There the id is spelled
	 * voltagefour4_20, so the two strings stay different.
	 */
	public static final String ITEM_VOLTAGE4_20 = "voltage4_20";//$NON-NLS-1$
	public static final String ITEM_VOLTAGE4_35 = "voltage4_35";//$NON-NLS-1$
	public static final String ITEM_VOLTAGE4_50 = "voltage4_50";//$NON-NLS-1$
	public static final String ITEM_VOLTAGE4_65 = "voltage4_65";//$NON-NLS-1$
	/**
	 * The suffix 4_80 is likewise repeated below, where the value is spelled voltagefour4_80.
	 */
	public static final String ITEM_VOLTAGE4_80 = "voltage4_80";//$NON-NLS-1$
	public static final String ITEM_VOLTAGE4_95 = "voltage4_95";//$NON-NLS-1$
	public static final String ITEM_VOLTAGE5_10 = "voltage5_10";//$NON-NLS-1$
	public static final String ITEM_VOLTAGE5_25 = "voltage5_25";//$NON-NLS-1$

	/**
	 * The second run has seven ids, from voltage4_00 to voltage5_20. Where a suffix repeats one
	 * from the first run, the value switches to the voltagefour prefix and the constant to
	 * VOLTAGEFOUR. This keeps all twenty-three ids across both runs distinct.
	 */
	public static final String ITEM_VOLTAGE4_00 = "voltage4_00";//$NON-NLS-1$
	/**
	 * The plain spelling voltage4_20 already belongs to ITEM_VOLTAGE4_20. Reusing it would make
	 * the two constants equal, and any string comparison could not tell them apart.
	 */
	public static final String ITEM_VOLTAGEFOUR4_20 = "voltagefour4_20";//$NON-NLS-1$
	public static final String ITEM_VOLTAGE4_40 = "voltage4_40";//$NON-NLS-1$
	public static final String ITEM_VOLTAGE4_60 = "voltage4_60";//$NON-NLS-1$
	/**
	 * Same reason as voltagefour4_20: voltage4_80 is already the value of ITEM_VOLTAGE4_80.
	 */
	public static final String ITEM_VOLTAGEFOUR4_80 = "voltagefour4_80";//$NON-NLS-1$
	public static final String ITEM_VOLTAGE5_00 = "voltage5_00";//$NON-NLS-1$
	public static final String ITEM_VOLTAGE5_20 = "voltage5_20";//$NON-NLS-1$

	/** setrtc */
	public static final String ITEM_CHECK = "check";//$NON-NLS-1$
	/**
	 * check and uncheck form a value pair. Neither has a MessagesIP1 field.
	 */
	public static final String ITEM_UNCHECK = "uncheck";//$NON-NLS-1$
	/** LCDCL_SOURCE_CLOCK */
	public static final String ITEM_FIL = "fIL";//$NON-NLS-1$
	/**
	 * These three values are equal to INPUTSOCKET_FIL, INPUTSOCKET_FSUB and INPUTSOCKET_FMAIN
	 * below. An item value therefore equals the socket name of the same letters under equals.
	 */
	public static final String ITEM_FSUB = "fSUB";//$NON-NLS-1$
	public static final String ITEM_FMAIN = "fMAIN";//$NON-NLS-1$
	/** Source Clock Value */
	public static final String ITEM_SOURCECLOCKVALUE = "sourceClockValue";//$NON-NLS-1$

	/** Clock frequency of LCD */
	/** divider */
	public static final String NLCDCL = " (X/2^Y)";//$NON-NLS-1$

	/**
	 * There are eighteen ids in which constant ITEM_2_N holds lcdclClockItemN, for N from 2 to 19.
	 * For example, ITEM_2_7 holds lcdclClockItem7.
	 */
	public static final String ITEM_2_2 = "lcdclClockItem2";//$NON-NLS-1$
	public static final String ITEM_2_3 = "lcdclClockItem3";//$NON-NLS-1$
	public static final String ITEM_2_4 = "lcdclClockItem4";//$NON-NLS-1$
	public static final String ITEM_2_5 = "lcdclClockItem5";//$NON-NLS-1$
	public static final String ITEM_2_6 = "lcdclClockItem6";//$NON-NLS-1$
	public static final String ITEM_2_7 = "lcdclClockItem7";//$NON-NLS-1$
	public static final String ITEM_2_8 = "lcdclClockItem8";//$NON-NLS-1$
	public static final String ITEM_2_9 = "lcdclClockItem9";//$NON-NLS-1$
	public static final String ITEM_2_10 = "lcdclClockItem10";//$NON-NLS-1$
	public static final String ITEM_2_11 = "lcdclClockItem11";//$NON-NLS-1$
	public static final String ITEM_2_12 = "lcdclClockItem12";//$NON-NLS-1$
	public static final String ITEM_2_13 = "lcdclClockItem13";//$NON-NLS-1$
	public static final String ITEM_2_14 = "lcdclClockItem14";//$NON-NLS-1$
	public static final String ITEM_2_15 = "lcdclClockItem15";//$NON-NLS-1$
	public static final String ITEM_2_16 = "lcdclClockItem16";//$NON-NLS-1$
	public static final String ITEM_2_17 = "lcdclClockItem17";//$NON-NLS-1$
	public static final String ITEM_2_18 = "lcdclClockItem18";//$NON-NLS-1$
	/**
	 * lcdclClockItem19 is the highest of these ids. No ITEM_2_1 or lcdclClockItem1 exists.
	 */
	public static final String ITEM_2_19 = "lcdclClockItem19";//$NON-NLS-1$
	
	/** Source Clock dropdownlist Values **/
	public static final String ITEM_FIL4 = "fIL_4";//$NON-NLS-1$
	/**
	 * Source clock values come in fIL and fSUB pairs whose numeric suffix doubles at each step: 4,
	 * 8, 16, 32, 64, 128, 256, 512.
	 */
	public static final String ITEM_FSUB4 = "fSUB_4";//$NON-NLS-1$

	public static final String ITEM_FIL8 = "fIL_8";//$NON-NLS-1$
	public static final String ITEM_FSUB8 = "fSUB_8";//$NON-NLS-1$

	public static final String ITEM_FIL16 = "fIL_16";//$NON-NLS-1$
	public static final String ITEM_FSUB16 = "fSUB_16";//$NON-NLS-1$

	public static final String ITEM_FIL32 = "fIL_32";//$NON-NLS-1$
	public static final String ITEM_FSUB32 = "fSUB_32";//$NON-NLS-1$

	public static final String ITEM_FIL64 = "fIL_64";//$NON-NLS-1$
	public static final String ITEM_FSUB64 = "fSUB_64";//$NON-NLS-1$

	public static final String ITEM_FIL128 = "fIL_128";//$NON-NLS-1$
	public static final String ITEM_FSUB128 = "fSUB_128";//$NON-NLS-1$

	public static final String ITEM_FIL256 = "fIL_256";//$NON-NLS-1$
	public static final String ITEM_FSUB256 = "fSUB_256";//$NON-NLS-1$

	public static final String ITEM_FIL512 = "fIL_512";//$NON-NLS-1$
	public static final String ITEM_FSUB512 = "fSUB_512";//$NON-NLS-1$
	
	/**
	 * fSUB_1024 has no fIL partner, so the fSUB values run one step further than the fIL values.
	 */
	public static final String ITEM_FSUB1024 = "fSUB_1024";//$NON-NLS-1$
	/**
	 * The fMAIN values start at 256 and double at each step, making twelve ids in all.
	 */
	public static final String ITEM_FMAIN256 = "fMAIN_256";//$NON-NLS-1$
	public static final String ITEM_FMAIN512 = "fMAIN_512";//$NON-NLS-1$
	public static final String ITEM_FMAIN1024 = "fMAIN_1024";//$NON-NLS-1$
	public static final String ITEM_FMAIN2048 = "fMAIN_2048";//$NON-NLS-1$
	public static final String ITEM_FMAIN4096 = "fMAIN_4096";//$NON-NLS-1$
	public static final String ITEM_FMAIN8192 = "fMAIN_8192";//$NON-NLS-1$
	public static final String ITEM_FMAIN16384 = "fMAIN_16384";//$NON-NLS-1$
	public static final String ITEM_FMAIN32768 = "fMAIN_32768";//$NON-NLS-1$
	public static final String ITEM_FMAIN65536 = "fMAIN_65536";//$NON-NLS-1$
	public static final String ITEM_FMAIN131072 = "fMAIN_131072";//$NON-NLS-1$
	public static final String ITEM_FMAIN262144 = "fMAIN_262144";//$NON-NLS-1$
	/**
	 * As a check on the run, 256 doubled eleven times gives 256 × 2048 = 524288, the last suffix.
	 */
	public static final String ITEM_FMAIN524288 = "fMAIN_524288";//$NON-NLS-1$

	/**
	 * lcdclTextValue and sourceClockValue are the only values in this class ending in Value.
	 * Neither has a MessagesIP1 field.
	 */
	public static final String ITEM_LCDCLTEXTVALUE = "lcdclTextValue";//$NON-NLS-1$

	/** socket */
	public static final String INPUTSOCKET_FIL = "fIL";//$NON-NLS-1$
	public static final String INPUTSOCKET_FSUB = "fSUB";//$NON-NLS-1$
	public static final String INPUTSOCKET_FMAIN = "fMAIN";//$NON-NLS-1$
	/**
	 * fRTC is the one socket name that no ITEM_ constant also holds.
	 */
	public static final String INPUTSOCKET_FRTC = "fRTC";//$NON-NLS-1$

}
