package com.velrator.cg.interop.menuitem;

import com.velrator.cg.interop.DispatchObject;
import com.velrator.cg.interop.WrapVariant;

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
		return getString("Label");
	}
	
	/**
	 * Icon name, looked up by CodeGeneratorPluginManager under icons/.
	 */
	public String getIcon()
	{
		return getString("Icon");
	}
	
	public String getTooltip()
	{
		return getString("Tooltip");
	}
	
	public boolean getEnabled()
	{
		return getBoolean("Enabled");
	}
	
	public boolean getVisible()
	{
		return getBoolean("Visible");
	}
	
	public void execute()
	{
		try {
			WrapVariant var = dispatchobj.invoke("Execute");
			if (var != null) {
				var.dispose();
			}
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (NoSuchFieldException e) {
			e.printStackTrace();
		} catch (SecurityException e) {
			e.printStackTrace();
		}
	}
	
	public void dispose()
	{
		dispatchobj.dispose();
	}
	
	/**
	 * Reads a string property; null if the read fails.
	 */
	private String getString(String name)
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
	 * Reads a boolean property; false if the read fails.
	 */
	private boolean getBoolean(String name)
	{
		boolean result = false;
		try {
			WrapVariant var = dispatchobj.invoke(name);
			result = var.getBoolean();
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
