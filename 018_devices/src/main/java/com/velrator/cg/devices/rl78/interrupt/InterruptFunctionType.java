/*
 * Kinds of interrupt function; NORMAL is the only constant.
 */
package com.velrator.cg.devices.rl78.interrupt;

public enum InterruptFunctionType{
	
	NORMAL;
	
}
