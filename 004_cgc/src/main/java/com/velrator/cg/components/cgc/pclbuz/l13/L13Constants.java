package com.velrator.cg.components.cgc.pclbuz.l13;

/**
 * L13Constants definition.<br>
 * Constants configuration for RL78/L13 PCLBUZ.
 * 
 */
public class L13Constants 
{
	/**
	 * Constructor
	 * 
	 */
	private L13Constants() {
		// Throws rather than returning so that reflection cannot build an instance either.
		throw new IllegalAccessError("Constants class can't be instantiated.");
	}
	
	/**
	 * Verify UI binding for RL78/L13 PCLBUZ.
	 */
	public static final String RL78L13_BINDING = "com.velrator.cg.components.rl78.pclbuz.L13"; //$NON-NLS-1$
	
	/**
	 * Verify IP serial for RL78/L13 PCLBUZ.
	 */
	public static final String IP1PCLBUZL13 = "com.velrator.cg.components.rl78.pclbuz.ip1.L13"; //$NON-NLS-1$
}
