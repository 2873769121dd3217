package com.velrator.cg.components.wdt.l12;

/**
 * The Class L12Constants.
 *
 */
public class L12Constants
{

	/** The Constant for Option Setting  WDT_L12 mapping key */
	public static final String WDT_L12STRINGID = "com.velrator.cg.components.rl78.wdt.ip1.l12";
	
	/** The Constant for WDT  mapping key */
	public static final String WDT_L12BINDING = "com.velrator.cg.components.rl78.wdt.l12";
	/**
	 * Hidden Constructor
	 * 
	 */
	private L12Constants()
	{
		// Throwing here also blocks instantiation through reflection, so this class only ever
		// serves as a holder for constants.
		throw new IllegalAccessError("Constants class can't be instantiated.");
	}
}
