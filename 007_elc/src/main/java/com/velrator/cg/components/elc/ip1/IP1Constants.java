/*
 * Holds the string keys shared by this package: the event link info resource path, mapping keys,
 * and the option and item ids that EventSourceCalculator uses to read each selector's Used and
 * SrcEvt options.
 */
package com.velrator.cg.components.elc.ip1;

public final class IP1Constants {
	public static final String IP1_LINK_SETTING = "com.velrator.cg.components.rl78.elselr.ip1";
	public static final String ELCINF_XML = "resource/EventLinkInfo/DEVICE/ElcInfo.xml";
	public static final String MAPPING_KEY_ELC = "ELC";
	public static final String MAPPING_KEY_ELSELR = "ELSELR";
	public static final String DEVICE = "DEVICE";
	public static final String PINCOUNT = "PINCOUNT";
	public static final String ELC = "ELC";
	public static final String ELSELR = "ELSELR";
	

	public static final String OPTION_USED = "Used";
	public static final String OPTION_EVENT = "SrcEvt";

	public static final String ITEM_ENABLE = "enable";
	public static final String ITEM_DISABLE = "disable";
	
	private IP1Constants() {
		// Throwing here makes even reflective instantiation fail.
		throw new IllegalAccessError("Constants class can't be instantiated.");
	}

}
