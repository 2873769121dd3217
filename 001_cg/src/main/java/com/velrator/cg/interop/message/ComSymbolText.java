package com.velrator.cg.interop.message;

import com.velrator.cg.interop.DispatchObject;

/**
 * One clickable part of a symbol message (ISymbolText): its character range in the message, its
 * type and the path or text attached to it.
 */
public class ComSymbolText
{
	/**
	 * Type of a symbol whose attachment is a directory; the server opens it on SymbolClick.
	 */
	public static final String SymbolType_DirectoryPath = "DirectoryPath";
	
	private DispatchObject dispatchobj;
	
	public ComSymbolText(DispatchObject dispatchobj)
	{
		this.dispatchobj = dispatchobj;
	}
	
	/**
	 * StartIndex and EndIndex give the part's character range within the message text.
	 */
	public int getStartIndex()
	{
		return dispatchobj.getInt("StartIndex");
	}
	
	public int getEndIndex()
	{
		return dispatchobj.getInt("EndIndex");
	}
	
	public String getSymbolAttach()
	{
		return dispatchobj.getString("SymbolAttach");
	}
	
	public String getSymbolTextType()
	{
		return dispatchobj.getString("SymbolTextType");
	}
	
	/**
	 * Asks the server to act on the part, such as opening a DirectoryPath attachment.
	 */
	public void SymbolClick()
	{
		dispatchobj.call("SymbolClick");
	}
}
