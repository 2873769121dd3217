/*
 * Holds the four message severity names as string constants, so callers compare against one shared
 * spelling.
 */
package com.velrator.cg.interop.message;

public class ComCoreMessageLevel
{
	public static final String Information = "Information";
	public static final String Warning = "Warning";
	public static final String Error = "Error";
	public static final String Critical = "Critical";
}
