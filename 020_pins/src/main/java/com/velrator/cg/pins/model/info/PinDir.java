/*
 * Pin direction enum; IO's 3 equals I's 1 plus O's 2.
 */
package com.velrator.cg.pins.model.info;

public enum PinDir {
	NONE	(0),
	I		(1),
	O		(2),
	IO		(3);
	
	private int value;
	private PinDir(int val){
		value = val;
	}
	
	public Integer getValue(){
		return value;
	}
}
