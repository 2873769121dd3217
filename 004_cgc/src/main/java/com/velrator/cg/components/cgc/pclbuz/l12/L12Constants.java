/*
 * String ids for the L12 variant: the PCLBUZ setting and the binding. The private constructor
 * throws, so the class is never instantiated, even by reflection.
 */
package com.velrator.cg.components.cgc.pclbuz.l12;

public class L12Constants {
	public static final String IP1PCLBUZL12 = "com.velrator.cg.components.rl78.pclbuz.ip1.L12";
	public static final String RL78L12_BINDING = "com.velrator.cg.components.rl78.pclbuz.L12";
	
	private L12Constants() {
		throw new IllegalAccessError("Constants class can't be instantiated.");//$NON-NLS-1$
	}
}
