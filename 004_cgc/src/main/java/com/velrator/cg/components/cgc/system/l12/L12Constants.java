package com.velrator.cg.components.cgc.system.l12;

/**
 * CGC constants
 */
public class L12Constants {

	/**
	 * SYSTEM_BINDING
	 */
	public static final String SYSTEM_BINDING = "com.velrator.cg.components.rl78.system.l12";

	/**
	 * OPTION_ID_SEP "_"
	 */
	public static final String OPTION_ID_SEP = "_";

	/**
	 * DEFAULT_OPTION_ID
	 */
	public static final String DEFAULT_OPTION_ID = "1";

	/**
	 * OPER_MODE bottom option id
	 */
	public static final String OPER_MODE_40OPT_ID = "evddBtn40Opt";
	
	/**
	 * Setting id used by L12System.getSettingId; it differs from SYSTEM_BINDING, which is the
	 * binding id.
	 */
	public static final String SYSTEM_SETTING = "com.velrator.cg.components.rl78.system.ip1.l12";

	private L12Constants() {
		/** empty and forbidden constructor */
	}
}
