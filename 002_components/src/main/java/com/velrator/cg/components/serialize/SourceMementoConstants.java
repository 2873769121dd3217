/*
 * Keys for the source child of a configuration memento; DefaultConfigStuff writes ELE_SOURCE with
 * the component's source id as its id.
 */
package com.velrator.cg.components.serialize;

public class SourceMementoConstants
{
	public static final String ELE_SOURCE = "source";
	public static final String ATT_SOURCE_DISPLAY = "display";
	public static final String ATT_SOURCE_DESCRIPTION = "description";
	
	private SourceMementoConstants ()
	{
	}
	
}
