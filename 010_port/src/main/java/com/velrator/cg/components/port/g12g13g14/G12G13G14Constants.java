package com.velrator.cg.components.port.g12g13g14;

public class G12G13G14Constants {


	private G12G13G14Constants() {}

	
	/**
	 * Binding id for the port dialog; PORTCHAN and PORTITEM ids extend it with a suffix.
	 */
	public static final String PORT_BINDING = "com.velrator.cg.components.rl78.port.g12g13g14";

	/** Binding string for portchan's dialog box. */
	public static final String PORTCHAN_BINDINGID = "com.velrator.cg.components.rl78.port.g12g13g14.portchan";

	/** Binding string for portitem's dialog box. */
	public static final String PORTITEM_BINDINGID = "com.velrator.cg.components.rl78.port.g12g13g14.portitem";

}
