/*
 * Holds the localized labels for the timer settings pages as public static String fields. Eclipse
 * NLS fills them when the class is first loaded. The static initializer reads the bundle named by
 * BUNDLE_NAME and assigns each entry to the field with the same name, so callers just read plain
 * strings.
 */
package com.velrator.cg.components.timer.tmrg;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
	/**
	 * NLS resolves this to a properties file at this package path, so moving the bundle file means
	 * changing this string.
	 */
	private static final String BUNDLE_NAME = "com.velrator.cg.components.timer.tmrg.messages";

	public static String unit;

	public static String functionsTabItem;

	public static String setting;

	/*
	 * Input Capture Mode
	 */
	public static String unused;

	/**
	 * These four function labels share their names with the ids G14TMRG.createFunction matches:
	 * inputCaptureFunction, outputCompareFunction, pwmMode and phaseCountingMode.
	 */
	public static String inputCaptureFunction;

	public static String outputCompareFunction;

	public static String pwmMode;

	public static String phaseCountingMode;

	public static String countSourceSetting;

	public static String internalClock;

	public static String extenalClock;

	public static String extenalClockSelect;

	public static String internalClockSetting;

	/**
	 * NLS matches fields to bundle entries by name, so renaming a field such as fclk1 also means
	 * renaming its key in the bundle file.
	 */
	public static String fclk1;

	public static String fclk2;

	public static String fclk4;

	public static String fclk8;

	public static String fclk32;

	public static String edgeSetting;

	public static String risingEdge;

	public static String fallingEdge;

	public static String bothEdges;

	public static String registerFunctionSetting;

	public static String trggrc;

	public static String trggrcSelect;

	public static String trggrd;

	public static String trggrdSelect;

	public static String inputSetting;

	public static String trgioaPin;

	public static String trgioaPinSelect;

	public static String trgiobPin;

	public static String trgiobPinSelect;

	public static String elcInput;

	public static String elcInfo;

	public static String digitalFilterSetting;

	public static String trgioaEnabled;

	public static String trgiobEnabled;

	public static String samplingClock;

	public static String samplingClockSelect;

	public static String khz;

	public static String interruptSetting;

	public static String trgioaInterrupt;

	public static String trgiobInterrupt;

	public static String trgInterrupt;

	public static String inttrgPriority;

	public static String prioritySelect;

	public static String auto;

	/*
	 * Output Compare Mode
	 */

	public static String trgCounterSetting;

	public static String counterClear;

	public static String counterClearSelect;

	public static String compareValueSetting;

	public static String trggra;

	public static String timerUnitA;

	public static String valueInfoA;

	public static String trggrb;

	public static String timerUnitB;

	public static String valueInfoB;

	/*
	 * PWM Mode
	 */
	public static String outputSetting;

	public static String pwmOutputSetting;

	public static String cycle;

	public static String cycleSelect;

	public static String valueInfoCycle;

	public static String duty;

	public static String dutyUnit;

	public static String valueInfoDuty;

	public static String pwmInfoHL;

	public static String pwmInfoLH;

	/*
	 * Phase Counting Mode
	 */
	public static String initialCount;

	public static String countDirectionSetting;

	/**
	 * cnten0 to cnten7 are eight separate keys, and each needs its own bundle entry.
	 */
	public static String cnten0;

	public static String cnten1;

	public static String cnten2;

	public static String cnten3;

	public static String cnten4;

	public static String cnten5;

	public static String cnten6;

	public static String cnten7;

	public static String trguInterrupt;

	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	/**
	 * This constructor is private because only the static fields are used, and NLS sets them
	 * through the Class object, not through an instance.
	 */
	private Messages() {
	}
}
