package com.velrator.cg.components.wdt.l13;

/**
 * The Class L13Constants.
 *
 */
public class L13Constants
{

	/** The Constant for Option Setting  WDT_L13 mapping key */
	public static final String WDT_L13STRINGID = "com.velrator.cg.components.rl78.wdt.ip1.l13";
	
	/** The Constant for WDT  mapping key */
	public static final String WDT_L13BINDING = "com.velrator.cg.components.rl78.wdt.l13";
	
	/**
	 * Item and option keys for the overflow time value.
	 */
	public static final String ITEM_OVERFLOWVALUE = "overflowValue";
	public static final String OPTION_OVERFLOWTIMEVALUE = "overflowTimeValue";
	/**
	 * Hidden Constructor
	 * 
	 */
	private L13Constants()
	{
		// Throwing here also blocks instantiation through reflection, so this class only ever
		// serves as a holder for constants.
		throw new IllegalAccessError("Constants class can't be instantiated.");
	}
}
