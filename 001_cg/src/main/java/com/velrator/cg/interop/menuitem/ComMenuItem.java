package com.velrator.cg.interop.menuitem;

import com.velrator.cg.interop.DispatchObject;

/**
 * Wraps one menu or toolbar entry the server supplies (IMenuItem); execute runs its command on the
 * server side.
 */
public class ComMenuItem
{
	private DispatchObject dispatchobj;
	
	public ComMenuItem(DispatchObject dispatchobj)
	{
		this.dispatchobj = dispatchobj;
	}
	
	public String getLabel()
	{
		return dispatchobj.getString("Label");
	}
	
	/**
	 * Icon name, looked up by CodeGeneratorPluginManager under icons/.
	 */
	public String getIcon()
	{
		return dispatchobj.getString("Icon");
	}
	
	public String getTooltip()
	{
		return dispatchobj.getString("Tooltip");
	}
	
	/**
	 * Enabled and Visible are read from the server on every call, never cached here.
	 */
	public boolean getEnabled()
	{
		return dispatchobj.getBoolean("Enabled");
	}
	
	public boolean getVisible()
	{
		return dispatchobj.getBoolean("Visible");
	}
	
	/**
	 * Runs the entry's command in the server; no result comes back to the caller.
	 */
	public void execute()
	{
		dispatchobj.call("Execute");
	}
	
	/**
	 * Releases the wrapped dispatch object.
	 */
	public void dispose()
	{
		dispatchobj.dispose();
	}
}
