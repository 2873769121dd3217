package com.velrator.cg.interop.message;

import com.velrator.cg.interop.DispatchObject;

/**
 * A console line with a level (see ComCoreMessageLevel) and an optional assistant that a double
 * click runs.
 */
public class ComCoreMessageProcess extends ComCoreMessage
{
	public ComCoreMessageProcess(DispatchObject dispatchobj)
	{
		super(dispatchobj);
	}
	
	public String getMessage()
	{
		return getString("Message");
	}
	
	public String getMessageLevel()
	{
		// The level comes back as the server's text, null if the read fails.
		return getString("MessageLevel");
	}
	
	/**
	 * The assistant attached to the message, or null when there is none.
	 */
	public ComCoreMessageAssistant getMessageAssistant()
	{
		// An empty MessageAssistant property reads as null, so no wrapper is made.
		DispatchObject assistant = getDispatch("MessageAssistant");
		if (assistant == null) {
			return null;
		}
		return new ComCoreMessageAssistant(assistant);
	}
}
