/*
 * Holds the fixed ids, types, names and mapping keys used by the Port and PortChan allocatables,
 * together with option and item strings for pin settings such as use status, pull-up, TTL buffer
 * and N-channel.
 */
package com.velrator.cg.components.port.ip1;

public final class IP1Constants {
	/**
	 * Setting id returned by Port.getSettingId.
	 */
	public static final String IP1PORT = "com.velrator.cg.components.rl78.port.port1";

	/**
	 * PORT_ID and PORT_NAME also serve as the prefixes PortChan puts before its channel number,
	 * giving ids such as PORT1 and names such as Port1.
	 */
	public static final String PORT_ID = "PORT";
	public static final String PORT_TYPE = "PORT";
	public static final String PORT_NAME = "Port";

	public static final String PORTP_ID = "PORT";
	public static final String PORTP_TYPE = "PORTP";
	public static final String PORTP_NAME = "Port";

	public static final String PORTITEM_ID = "P";
	public static final String PORTITEM_TYPE = "P";
	public static final String PORTITEM_NAME = "P";

	public static final String PORT_MAPPING_KEY = "PORT";
	/**
	 * PortChan appends its channel number to this key, so channel 3 maps to PortP3.
	 */
	public static final String PORTP_MAPPING_KEY = "PortP";
	public static final String PORTITEM_MAPPING_KEY = "P";

	public static final String ITEM_ENABLE = "enable";
	public static final String ITEM_DISABLE = "disable";
	public static final String OPTION_OUTPUT1 = "Output1";

	public static final String ITEM_OUTPUT1USE = "Output1Use";
	public static final String OPTION_NCH = "Nch";
	public static final String ITEM_NCHUSE = "NchUse";
	public static final String ITEM_IN = "In";

	public static final String ITEM_TTLBUFFER = "TTLbuffer";
	public static final String OPTION_USESTATUS = "UseStatus";
	public static final String ITEM_OUT = "Out";

	public static final String OPTION_TTLBUFFER = "TTLbuffer";
	public static final String ITEM_TTLBUFFERUSE = "TTLbufferUse";
	public static final String ITEM_TTLBUFFER_UNUSE = "TTLbufferUnuse";
	public static final String OPTION_PULL_UP = "Pullup";
	public static final String ITEM_PULL_UP_UNUSE = "PullupUnuse";
	public static final String ITEM_PULL_UP_USE = "PullupUse";

	//rl78
	public static final String RL78G14 = "RL78G14";
	public static final String RL78G13 = "RL78G13";
	public static final String RL78G12 = "RL78G12";
	public static final String P125 ="125";
	public static final String P40 ="40";

	/**
	 * Same value as OPTION_USESTATUS, so either constant matches the same option string.
	 */
	public static final String OPTION_USE_STATUES = "UseStatus" ;
	public static final String OPTION_ITEM_UNUSE  = "Unuse" ;
	/**
	 * Same value as ITEM_NCHUSE.
	 */
	public static final String ITEM_NCH_USE = "NchUse" ;
	public static final String ITEM_NCH_UNUSE = "NchUnuse" ;

	public static final String SOCKET_RESET_PIN = "RESET_pin";

	/**
	 * Throwing here stops creation even through reflection.
	 */
	private IP1Constants () {
		throw new IllegalAccessError("Utility class");
	}
}
