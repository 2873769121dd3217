/*
 * Holds the binding IDs of the G14 ELC and its ELSELR links; the constructor throws so that even
 * reflective instantiation fails.
 */
package com.velrator.cg.components.elc.g14;

public final class G14Constants {
	public static final String BINDING = "com.velrator.cg.components.rl78.elc.g14"; //$NON-NLS-1$
	public static final String ELSELR_BINDING = "com.velrator.cg.components.rl78.elselr.g14"; //$NON-NLS-1$
	
	private G14Constants() {
		throw new IllegalAccessError("Constants class can't be instantiated."); //$NON-NLS-1$
	}
}
