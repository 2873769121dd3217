/*
 * Holds the string keys shared by the interrupt allocatables and their panels: the setting id, the
 * option and item ids read by the channel panel, the text used for the parent's id and name, and
 * the mapping key prefixes.
 */
package com.velrator.cg.components.interrupt.intp.ip1;

public final class IP1Constants
{
    public final static String IP1INTPN = "com.velrator.cg.components.rl78.intpn.ip1";
    public final static String INTC_STRING = "INTC";
	public final static String OPTIONENABLEINTP = "enableINTP";
	public final static String OPTIONINTPTYPE = "validedge";
	public final static String OPTIONPRIORITY = "intpPriority";
	public final static String ITEMENABLE = "enable";
	public final static String ITEMDISABLE = "disable";
	public final static String BTN_WIDTH_STR = "INTPnn   ";
	public final static String LBL_WIDTH1_STR = "Valid edge   ";
	public final static String CMB_WIDTH1_STR = "Falling edge    ";
	public final static String LBL_WIDTH2_STR = " Priority  ";
	public final static String CMB_WIDTH2_STR = "LevelLevelLevelLevel";
	/**
	 * Both mapping keys hold the same prefix; a child appends its channel to it, while the parent
	 * uses the prefix alone.
	 */
	public final static String INTC_MAPPING_KEY = "INTP";
	public final static String INTCN_MAPPING_KEY = "INTP";

	private IP1Constants()
	{
		throw new IllegalAccessError("Constants class can't be instantiated.");
	}


}
