package com.velrator.cg.interop.message;

import com.velrator.cg.interop.DispatchObject;

/**
 * Action attached to a console message (IMessageAssistant), run by a double click on it.
 */
public class ComCoreMessageAssistant
{
	private DispatchObject dispatchobj;
	
	public ComCoreMessageAssistant(DispatchObject dispatchobj)
	{
		this.dispatchobj = dispatchobj;
	}
	
	/**
	 * Runs the default action in the server; no result comes back.
	 */
	public void DoDefaultAction()
	{
		dispatchobj.call("DoDefaultAction");
	}
}
