package com.velrator.cg.interop.toolchain;

import com.velrator.cg.interop.ComStringCollection;
import com.velrator.cg.interop.DispatchObject;
import com.velrator.cg.interop.WrapVariant;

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
		String result = null;
		try {
			WrapVariant var = dispatchobj.invoke("ActionType");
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
	 * The arguments as a string dictionary, or null if the read fails. Values written into it go
	 * back to the server.
	 */
	public ComStringCollection getActionArguments()
	{
		ComStringCollection result = null;
		try {
			WrapVariant var = dispatchobj.invoke("ActionArguments");
			if (var.getType() == 9) {
				result = new ComStringCollection(new DispatchObject(var.getDispatch()));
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
