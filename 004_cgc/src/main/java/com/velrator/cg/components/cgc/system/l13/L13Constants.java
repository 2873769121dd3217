/*
 * String identifiers for the L13 system component: binding and setting ids, parts of option ids,
 * clock item ids, and the mapping key that L13System returns.
 */
package com.velrator.cg.components.cgc.system.l13;

public class L13Constants {

	public final static String SYSTEM_BINDING = "com.velrator.cg.components.rl78.system.l13";
	public final static String OPTION_ID_SEP = "_";
	public final static String DEFAULT_OPTION_ID = "1";
	public final static String OPER_MODE_40OPT_ID = "evddBtn40Opt";

	public static final String SYSTEM_SETTING = "com.velrator.cg.components.rl78.system.ip1.l13";
	
	public final static String CPU_FIH_ITEM = "fih";
	
	public final static String CPU_FMX_ITEM = "fmx";

	public final static String MAPPING_KEY = "RL78L13_CGC/CGC";
	
	
}
