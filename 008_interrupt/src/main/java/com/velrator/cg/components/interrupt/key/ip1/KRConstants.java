/*
 * Holds the string keys shared by the key-return classes: the plugin, setting and per-family
 * binding ids, the kr0 to kr9 option keys, the check and uncheck item values, and the priority,
 * interrupt-flag and detect-edge option keys.
 */
package com.velrator.cg.components.interrupt.key.ip1;

public final class KRConstants 
{
	/**
	 * The constructor is private, so the class is used only through its static constants.
	 */
	private KRConstants(){}
	
	public static final String PLUGIN_ID="com.velrator.cg.components.rl78.key";
	public static final String KEY_IP1SETTING="com.velrator.cg.components.rl78.key.ip1";
	public static final String KEY_G12BINDING ="com.velrator.cg.components.rl78.key.g12";
	public static final String KEY_G13BINDING ="com.velrator.cg.components.rl78.key.g13";
	public static final String KEY_G14BINDING ="com.velrator.cg.components.rl78.key.g14";
	public static final String OPT_KR0          ="kr0";
	public static final String OPT_KR1          ="kr1";
	public static final String OPT_KR2          ="kr2";
	public static final String OPT_KR3          ="kr3";
	public static final String OPT_KR4          ="kr4";
	public static final String OPT_KR5          ="kr5";
	public static final String OPT_KR6          ="kr6";
	public static final String OPT_KR7          ="kr7";
	public static final String OPT_KR8          ="kr8";
	public static final String OPT_KR9          ="kr9";  
	/**
	 * ITEM_UNCHECK is the value AbstractKR pairs with each KRn option when it lists unused items.
	 */
	public static final String ITEM_CHECK="check";
	public static final String ITEM_UNCHECK="uncheck";
	public static final String OPT_PRIORITY ="priority";
	public static final String OPT_KINTFLAG ="interruptflag";
	public static final String OPT_DETECTEDGE="detectedge";
	
	

}
