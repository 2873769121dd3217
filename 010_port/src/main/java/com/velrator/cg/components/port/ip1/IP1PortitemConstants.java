package com.velrator.cg.components.port.ip1;

/**
 * Option IDs and value strings for a single port item. A value that ends in "disable" is a
 * separate value from the matching "Unuse".
 */
public final class IP1PortitemConstants {
	/*Setting ID of Port item*/
	public static final String IP1PORTITEM = "com.velrator.cg.components.rl78.port.portitem1";

	/*Option StatusID*/
	public static final String OPTIONUSESTATUS = "UseStatus";
	/*Used as value*/
	public static final String VALUEUNUSE = "Unuse";
	public static final String VALUEIN = "In";
	/**
	 * VALUEIN and VALUEOUT hold the same strings as IP1Constants.ITEM_IN and ITEM_OUT.
	 */
	public static final String VALUEOUT = "Out";

	/*Value for OutputCurrent*/
	public static final String VALUEOUTPUTCURRENT = "OutputCurrent";

	/*OptionID for detecting Pullup*/
	public static final String OPTIONPULLUP = "Pullup";
	/*Used as value*/
	public static final String VALUEPULLUPUSE = "PullupUse";
	public static final String VALUEPULLUPUNUSE = "PullupUnuse";
	public static final String VALUEPULLUPDISABLE = "Pullupdisable";

	/*OptionID for detecting TTLbuffer*/
	public static final String OPTIONTTLBUFFER = "TTLbuffer";
	/*Used as value*/
	public static final String VALUETTLBUFFERUSE = "TTLbufferUse";
	public static final String VALUETTLBUFFERUNUSE = "TTLbufferUnuse";
	public static final String VALUETTLBUFFERDISABLE = "TTLbufferdisable";

	/*OptionID for detecting Inputbuffer*/
	public static final String OPTIONINPUTBUFFER = "Inputbuffer";
	/*Used as value*/
	public static final String VALUEINPUTBUFFERUSE = "InputbufferUse";
	public static final String VALUEINPUTBUFFERUNUSE = "InputbufferUnuse";
	public static final String VALUEINPUTBUFFERDISABLE = "Inputbufferdisable";

	/*OptionID for detecting Nch*/
	public static final String OPTIONNCH = "Nch";
	/*Used as value*/
	public static final String VALUENCHUSE = "NchUse";
	public static final String VALUENCHUNUSE = "NchUnuse";
	public static final String VALUENCHDISABLE = "Nchdisable";

	public static final String OPTIONOUTPUT1 = "Output1";
	/*Used as value*/
	public static final String VALUEOUTPUT1USE = "Output1Use";
	public static final String VALUEOUTPUT1UNUSE = "Output1Unuse";
	public static final String VALUEOUTPUT1DISABLE = "Output1disable";

	/**
	 * Empty private constructor so the class cannot be instantiated.
	 */
	private IP1PortitemConstants () {

	}
}
