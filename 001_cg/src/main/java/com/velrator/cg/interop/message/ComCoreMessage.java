package com.velrator.cg.interop.message;

import com.velrator.cg.interop.DispatchObject;
import com.velrator.cg.interop.WrapVariant;

/**
 * Base of the message pieces the server sends to the console (IMessagePieceBase); the subclass is
 * picked by ComCoreMessageCreator from MessagePieceBaseType.
 */
public class ComCoreMessage
{
	private DispatchObject dispatchobj;
	
	public ComCoreMessage(DispatchObject dispatchobj)
	{
		this.dispatchobj = dispatchobj;
	}
	
	public DispatchObject getDispatchObject()
	{
		return dispatchobj;
	}
	
	/**
	 * Reads a string property; null if the read fails.
	 */
	protected String getString(String name)
	{
		String result = null;
		try {
			WrapVariant var = dispatchobj.invoke(name);
			result = var.getString();
			var.dispose();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (NoSuchFieldException e) {
			e.printStackTrace();
		} catch (SecurityException e) {
			e.printStackTrace();
		}
		return result;
	}
	
	/**
	 * Reads an object property; null when it is empty or the read fails.
	 */
	protected DispatchObject getDispatch(String name)
	{
		DispatchObject result = null;
		try {
			WrapVariant var = dispatchobj.invoke(name);
			if (var.getType() == 9) {
				result = new DispatchObject(var.getDispatch());
			}
			var.dispose();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (NoSuchFieldException e) {
			e.printStackTrace();
		} catch (SecurityException e) {
			e.printStackTrace();
		}
		return result;
	}
}
