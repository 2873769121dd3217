/*
 * Holds the string keys shared by the DA classes: setting and binding ids, option, item and tag
 * ids, input socket names, and the analog pin names the conflict checker matches against. The
 * class cannot be instantiated.
 */
package com.velrator.cg.components.analog.da.ip1;

public class IP1Constants {
	private IP1Constants() {
	}

	public static final String G14BINDING = "com.velrator.cg.components.rl78.da.g14";
	public static final String IP1DA = "com.velrator.cg.components.rl78.da.ip1";

	/**operation mode setting option */
	public static final String OPT_DACONOPMDSET = "ConOpMdSet";

	/**
	 * Option read by the conversion value tag calculator.
	 */
	public static final String OPT_CONVALSET = "ConValOpt";

	/** normal operation mode */
	public static final String ITM_NORMD = "NorMd";

	/** real time operation mode */
	public static final String ITM_REALTIMEMD = "RealtimeMd";

	/** conversion value item */
	public static final String ITM_CONVAL = "ConVal";

	/** normal tag id */
	public static final String TAG_NORMAL = "tagNorMd";

	/** real time operation mode tag id */
	public static final String TAG_REALTIME = "tagRealtimeMd";

	/**
	 * This option and item are registered together by the in-use calculator in AbstractDA.
	 */
	public static final String OPT_NOROPSET = "NorOpSet";
	public static final String ITM_DISABLE = "unused";
	public static final String ITM_ENABLE = "used";
	
	/**
	 * Input socket whose value is the A/D pin selection string that the checker parses.
	 */
	public static final String SOCKET_ADPC = "AD_ADPC_USEDPIN";
	public static final String SOCKET_ADS = "ADC_ADS_VALUE";
	
	/**
	 * Empty selection; the checker's isAllDigital test matches only this value.
	 */
	public static final String BLANK = "";

	public static final String ANI = "ANI";

	/**
	 * Composed from ANI, so the value is "ANI0"; the checker compares these names with equals,
	 * startsWith and endsWith.
	 */
	public static final String ANI0 = ANI + "0";

	public static final String ANI1 = ANI + "1";
	
	public static final String ANI2 = ANI + "2";
	
	public static final String ANI3 = ANI + "3";
	
	public static final String AVREFP = "AVREFP";
	
	public static final String AVREFM = "AVREFM";

}
