/*
 * Holds the RL78G12 device name and the supported pin counts as constants. The class cannot be
 * instantiated.
 */
package com.velrator.cg.components.analog.ad.g12;

public class G12Constants {
	public static final String MCU_NAME = "RL78G12";
	
	public static final int PIN_20 = 20;
	
	public static final int PIN_24 = 24;
	
	public static final int PIN_30 = 30;
	
	
	private G12Constants(){
		throw new IllegalAccessError("Constants class can't be instantiated.");
	}
}
