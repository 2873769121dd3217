package com.velrator.cg.components.port.l12;

/**
 * L12 port constant class.
 * 
 */
public class L12Constants {
	
	/**
	 * Throws rather than staying silent, so even a reflective call cannot create an instance of
	 * this holder of ids.
	 */
	private L12Constants() {
		throw new IllegalAccessError("Utility class");
	}
	
	/** Setting id for L12 port */
	public static final String L12PORT = "com.velrator.cg.components.rl78.port.l12.port1"; //$NON-NLS-1$
	/** Setting id for port item */
	public static final String L12PORTITEM = "com.velrator.cg.components.rl78.port.l12.portitem1"; //$NON-NLS-1$
	/** Setting id for port channel */
	public static final String L12PORTCHAIN = "com.velrator.cg.components.rl78.port.l12.portchan1"; //$NON-NLS-1$

	/** Binding id for L12 port */
	public static final String PORTL12_BINDING = "com.velrator.cg.components.rl78.port.l12";  //$NON-NLS-1$
	
	/** Binding id for portchan*/
	public static final String PORTCHANL12_BINDINGID = "com.velrator.cg.components.rl78.port.l12.portchan"; //$NON-NLS-1$

	/** Binding id for portitem */
	public static final String PORTITEML12_BINDINGID = "com.velrator.cg.components.rl78.port.l12.portitem"; //$NON-NLS-1$
}
