/*
 * Holds the message type names as string constants; ComCoreMessageCreator matches the first five
 * case-insensitively, and Status has no wrapper there.
 */
package com.velrator.cg.interop.message;

public class ComCoreMessageType
{
	public static final String Notice="Notice";
	public static final String Process="Process";
	public static final String SymbolProcess="SymbolProcess";
	
	public static final String Progress="Progress";
	public static final String Question="Question";
	public static final String Status = "Status";
	
}
