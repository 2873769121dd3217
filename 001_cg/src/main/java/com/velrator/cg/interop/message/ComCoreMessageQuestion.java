package com.velrator.cg.interop.message;

import com.velrator.cg.interop.DispatchObject;

/**
 * A question the server asks; shown in a dialog.
 */
public class ComCoreMessageQuestion extends ComCoreMessage
{
	public ComCoreMessageQuestion(DispatchObject dispatchobj)
	{
		super(dispatchobj);
	}
	
	/**
	 * Title and Message are read separately; either is null if its read fails.
	 */
	public String getTitle()
	{
		return getString("Title");
	}
	
	public String getMessage()
	{
		return getString("Message");
	}
}
