/*
 * Holds the id that DefaultConfigStuff gives the tool memento it creates.
 */
package com.velrator.cg.components.serialize;

public class SWMementoConstants
{
	public static final String ATT_VALUE_ID = "SWComponent";
	
	private SWMementoConstants ()
	{
	}
}
