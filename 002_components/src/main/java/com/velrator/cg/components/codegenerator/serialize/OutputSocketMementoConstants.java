/*
 * Element and attribute names for an output socket stored in a memento; the socket trackers read
 * the function key through them.
 */
package com.velrator.cg.components.codegenerator.serialize;

public class OutputSocketMementoConstants
{
	public static final String ELE_OUTPUT_SOCKET = "osocket";

	public static final String ATT_OUTPUT_SOCKET_ID = "id";
	public static final String ATT_OUTPUT_SOCKET_VALUE = "value";
	public static final String ATT_OUTPUT_SOCKET_FUNCTION_KEY = "functionKey";

	private OutputSocketMementoConstants()
	{
	}
}
