/*
 * Holds string ids and voltage values shared by the socket calculators. These include platform
 * group names such as the one GetRTCLPC compares, option and item ids, and the paired lower and
 * upper bounds of each operating voltage range.
 */
package com.velrator.cg.components.cgc.system.ip1.socket;

/**
 * Socket constants created for using in more than one socket implementation.
 */
public class SocketConstants {

	/**
	 * Private, so the class is never instantiated and its members are reached statically.
	 */
	private SocketConstants() {

	}

	public static final String FIH_SOCKET_KEY = "fIH"; 
	
	public static final String RL78G14 = "RL78G14";
	
	public static final String CPU_PERIPHERAL_OPT_FIH  = "FIH";
	public static final String CPU_PERIPHERAL_OPT_FMX  = "FMX";
	public static final String CPU_PERIPHERAL_OPT_FSUB = "FSUB";
	
	public static final String CPU_VAL_FIH = "fIH";
	public static final String CPU_VAL_FMX = "fMX";
	public static final String CPU_VAL_FSUB = "fSUB";
	
	public static final String OPT_FIL = "FIL";
	public static final String OPT_FSUB = "FSUB";
	
	public static final String EMPTY_STR = "";
	
	public static final String OPT_USED = "used";//NOSONAR
	
	public static final String RL78G13 = "RL78G13"; //NOSONAR
	
	
	// return values for vdd
	public static final Double VDD_40 = 4.0;
	public static final Double VDD_36 = 3.6;
	public static final Double VDD_27 = 2.7;
	public static final Double VDD_24 = 2.4;
	public static final Double VDD_18 = 1.8;
	public static final Double VDD_16 = 1.6;
	
	// upper bounds of the operating voltage ranges
	public static final Double VDD_40_MAX = 5.5;
	/**
	 * Each upper bound equals the lower bound of the next range up. For example, VDD_24 to
	 * VDD_24_MAX spans 2.4 to 2.7, and the 2.7 range starts exactly there, so the ranges join
	 * without gaps.
	 */
	public static final Double VDD_36_MAX = 4.0;
	public static final Double VDD_27_MAX = 3.6;
	public static final Double VDD_24_MAX = 2.7;
	public static final Double VDD_18_MAX = 2.4;
	public static final Double VDD_16_MAX = 1.8;
	
	public static final String RTC_FSUB_ID = "rtcCmbOpt32768";
	
	public static final String RTC_FIL_ID = "rtcCmbOpt1";
}
