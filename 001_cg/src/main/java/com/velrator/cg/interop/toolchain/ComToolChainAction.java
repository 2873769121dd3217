package com.velrator.cg.interop.toolchain;

import com.velrator.cg.interop.ComStringCollection;
import com.velrator.cg.interop.DispatchObject;

/**
 * Wraps a toolchain callback from the server (IToolChainActionData): the action type, such as
 * PreGenerate, and its named arguments.
 */
public class ComToolChainAction
{
	private DispatchObject dispatchobj;
	
	public ComToolChainAction(DispatchObject dispatchobj)
	{
		this.dispatchobj = dispatchobj;
	}
	
	/**
	 * The action type name, or null if the read fails.
	 */
	public String getActionType()
	{
		// Compare as text, e.g. against PreGenerate.
		return dispatchobj.getString("ActionType");
	}
	
	/**
	 * The arguments as a string dictionary, or null if the read fails. Values written into it go
	 * back to the server.
	 */
	public ComStringCollection getActionArguments()
	{
		DispatchObject arguments = dispatchobj.getDispatch("ActionArguments");
		// A new wrapper on each call; an empty property gives null, not an empty dictionary.
		return (arguments == null) ? null : new ComStringCollection(arguments);
	}
}
