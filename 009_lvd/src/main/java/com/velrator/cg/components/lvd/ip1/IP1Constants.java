/*
 * String keys shared by the LVD classes. They cover the module setting id, the input sockets read
 * for the clock, option ids looked up in the option source, the item ids of those options, and the
 * unused/used items of the operation setting radios.
 */
package com.velrator.cg.components.lvd.ip1;

public class IP1Constants{
	private IP1Constants(){
		// Throwing here means even a reflective call cannot produce an instance; only the static
		// fields are for use.
		throw new IllegalAccessError("Constants class can't be instantiated.");
	}

	//Module Id
	public static final String IP1_LVD_SETTING_ID = "com.velrator.cg.components.rl78.lvd.ip1";

	//INPUTSOCKET
	public static final String INPUTSOCKET_FCLK = "fCLK";
	/**
	 * Read by the wait-time calculator in place of fCLK when the fCLK socket reports 0.
	 */
	public static final String INPUTSOCKET_FCLK_MAX = "fCLK_MAX";

	//OPTION
	public static final String OPTION_LVD_OPERATION_SETTING = "lvdOperationSetting";
	/**
	 * Option whose items are the three mode ids that follow, each bound to one radio button in
	 * LVDComposite.
	 */
	public static final String OPTION_OPERATION_MODE = "operationMode";
	public static final String ITEM_RESET_MODE = "resetMode";
	public static final String ITEM_INTERRUPT_MODE = "interruptMode";
	public static final String ITEM_INTERRUPTANDRESET_MODE = "interruptAndResetMode";
	public static final String OPTION_INTLVI_PRIORITY = "priority";
	public static final String OPTION_INTLVI_PRIORITY1 = "priority1";
	public static final String OPTION_RESET_VOLTAGE_LEVEL = "resetVoltage";
	public static final String OPTION_INTERRUPT_VOLTAGE_LEVEL = "interruptVoltage";
	public static final String OPTION_RESET_VOLTAGE_LEVEL1 = "resetVoltage1";
	public static final String OPTION_INTERRUPT_VOLTAGE_LEVEL1 = "interruptVoltage1";


	//ITEM
	public static final String ITEM_VAL_1630 = "lvd_1630";
	public static final String ITEM_VAL_1730 = "lvd_1730";
	public static final String ITEM_VAL_1840 = "lvd_1840";
	public static final String ITEM_VAL_1940 = "lvd_1940";
	public static final String ITEM_VAL_2860 = "lvd_2860";
	public static final String ITEM_VAL_2861 = "lvd_2861";
	public static final String ITEM_VAL_2040 = "lvd_2040";
	public static final String ITEM_VAL_2450 = "lvd_2450";
	public static final String ITEM_VAL_2550 = "lvd_2550";
	public static final String ITEM_VAL_2650 = "lvd_2650";
	public static final String ITEM_VAL_2750 = "lvd_2750";
	public static final String ITEM_VAL_2960 = "lvd_2960";
	public static final String ITEM_VAL_3060 = "lvd_3060";
	public static final String ITEM_VAL_3670 = "lvd_3670";
	public static final String ITEM_VAL_3980 = "lvd_3980";

	/**
	 * Item ids of the lvdOperationSetting option; "unused" is also the item passed to the in-use
	 * calculator in AbstractLVD.
	 */
	public static final String BUTTON_UNUSED = "unused";
	public static final String BUTTON_USED = "used";

}
