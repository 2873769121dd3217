package com.velrator.cg.interop.message;

import com.velrator.cg.interop.DispatchObject;

/**
 * Base of the message pieces the server sends to the console (IMessagePieceBase); the subclass is
 * picked by ComCoreMessageCreator from MessagePieceBaseType.
 */
public class ComCoreMessage
{
	/**
	 * Subclasses reach it only through getString and getDispatch, as the field is private.
	 */
	private DispatchObject dispatchobj;
	
	public ComCoreMessage(DispatchObject dispatchobj)
	{
		this.dispatchobj = dispatchobj;
	}
	
	/**
	 * Gives the raw object, e.g. to read properties this class has no getter for.
	 */
	public DispatchObject getDispatchObject()
	{
		return dispatchobj;
	}
	
	/**
	 * Reads a string property; null if the read fails.
	 */
	protected String getString(String name)
	{
		return dispatchobj.getString(name);
	}
	
	/**
	 * Reads an object property; null when it is empty or the read fails.
	 */
	protected DispatchObject getDispatch(String name)
	{
		return dispatchobj.getDispatch(name);
	}
}
