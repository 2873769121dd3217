package com.velrator.cg.components.analog.cmp.ip1;

/**
 * This class specifies the constants used by IP1 CMP component
 *
 */
public class IP1Constants {

	/**
	 * Private constructor - avoid unintentional object creation
	 */
	private IP1Constants() {
		// Throwing here stops instantiation even through reflection, since the constants are only
		// meant for static use.
		throw new IllegalAccessError("Constants class can't be instantiated.");
	}

	// Constants Id for CMP
	public static final String COMP_SETTING_DEFAULT = "com.velrator.cg.components.rl78.cmp.ip1";
	/**
	 * The L13 setting id extends the default id with a suffix, so both share the same prefix.
	 */
	public static final String COMP_SETTING_L13 = "com.velrator.cg.components.rl78.cmp.ip1.l13";

	// IDs and Descriptions for Operating Setting section
	public static final String IP1_OPARATIONSETTING = "operationSetting";
	/**
	 * These item ids are compared with exact strings elsewhere, so any spelling changes here must
	 * also be made in the stored settings.
	 */
	public static final String ITEM_UNUSED = "unused";
	public static final String ITEM_ONLYCOM0 = "usedOnlyComparator0";
	public static final String ITEM_ONLYCOM1 = "usedOnlyComparator1";
	public static final String ITEM_ONLYCOM01 = "usedComparator0And1";

	// IDs and Descriptions for Speed Setting section
	public static final String IP1_SPEEDSETTING = "speedSetting";
	public static final String ITEM_HIGHSPEED = "highSpeed";
	public static final String ITEM_LOWSPEED = "lowSpeed";

	// IDs and Descriptions for Mode Setting section
	public static final String IP1_MODESETTING = "modeSetting";
	/**
	 * The misspelled value is the stored id and must stay as it is to match existing settings.
	 */
	public static final String ITEM_NOMAL = "nomal";
	public static final String ITEM_WINDOW = "window";

	// IDs and Descriptions for Reference voltage Setting section
	public static final String IP1_REFERENCEVOSETTING = "referenceVoltageSetting";
	public static final String ITEM_IVREF0 = "IVREFInput";
	public static final String ITEM_REFERENCEVOLTAGR = "internalReferenceVoltage";

	// IDs and Descriptions for Edge Setting section
	public static final String IP1_EDGESETTING = "edgeSetting";
	public static final String ITEM_RISINGEDGE = "risingEdge";
	public static final String ITEM_FALLINGEDGE = "fallingEdge";
	public static final String ITEM_BOTHEDGES = "bothEdges";

	// IDs and Descriptions for Enable Digital Filter section
	public static final String IP1_ENABLEDIGITALFILTER = "enableDigitalFilter";
	public static final String IP1_DISABLE = "Disable";
	public static final String IP1_ENABLE = "Enable";
	/**
	 * Sampling clock item ids are compared with exact strings, so the misspelling is part of the
	 * key.
	 */
	public static final String IP1_SAMPINGCLOCK = "sampingClock";
	public static final String IP1_SAMPINGCLOCKTEXT = "sampingClockText";
	public static final String ITEM_FCLK2_0 = "fCLK2_0";
	public static final String ITEM_FCLK2_3 = "fCLK2_3";
	public static final String ITEM_FCLK2_5 = "fCLK2_5";

	// IDs and Descriptions for Enable Output section
	public static final String IP1_ENABLEOUTPUT = "enableOutput";
	public static final String IP1_OUTPUTPRIORITY = "outputPolarity";
	public static final String ITEM_POLARITYNOMAL = "polarityNomal";
	public static final String ITEM_INVERTED = "inverted";

	// IDs and Descriptions for Enable Interrupt section
	public static final String IP1_ENABLEINTERRUPT = "enableInterrupt";
	public static final String IP1_PRIORITY = "priority";

	// IDs and Descriptions for the second comparator section
	public static final String IP1_MODESETTINGONE = "modeSettingone";
	public static final String IP1_REFERENCEVOSETTINGONE = "referenceVoltageSettingone";
	public static final String ITEM_IVREF1 = "IVREFInputone";
	public static final String IP1_EDGESETTINGONE = "edgeSettingone";
	public static final String IP1_ENABLEDIGITALFILTERONE = "enableDigitalFilterone";
	public static final String IP1_SAMPINGCLOCKONE = "sampingClockone";
	public static final String IP1_SAMPINGCLOCKTEXTONE = "sampingClockTextOne";
	public static final String IP1_ENABLEOUTPUTONE = "enableOutputone";
	public static final String IP1_OUTPUTPRIORITYONE = "outputPolarityone";
	public static final String IP1_ENABLEINTERRUPTONE = "enableInterruptone";
	public static final String IP1_PRIORITYONE = "priorityone";

	// Instance name
	public static final String IP1_COMPARATOR = "Comparator"; //$NON-NLS-1$

	// Input Socket IDs
	public static final String INPUTSOCKET_CLOCK = "fCLK";
	/**
	 * Socket ids are looked up by name, so a change here must match the socket definition.
	 */
	public static final String INPUTSOCKET_VDDMIN = "VDD_MIN";
}
