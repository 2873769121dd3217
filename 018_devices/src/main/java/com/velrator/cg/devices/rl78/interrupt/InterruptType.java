/*
 * Kinds of interrupt entry; NORMAL is the only constant.
 */
package com.velrator.cg.devices.rl78.interrupt;

public enum InterruptType{
	
	NORMAL;
	
}
