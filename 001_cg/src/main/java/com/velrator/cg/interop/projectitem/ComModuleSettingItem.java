package com.velrator.cg.interop.projectitem;

import com.velrator.cg.interop.DispatchObject;

/**
 * Base of the module, unit and channel items: they report an error and can show their defaults.
 */
public abstract class ComModuleSettingItem extends ComInuseItem
{
	protected ComModuleSettingItem(DispatchObject dispatchobj)
	{
		super(dispatchobj);
	}
	
	/**
	 * Returns the Error property text, or null if the read fails.
	 */
	public String getError()
	{
		return getString("Error");
	}
	
	/**
	 * Asks the server to show this item's default settings.
	 */
	public void showDefault()
	{
		// The call's result is dropped, so the caller cannot tell what the server did.
		call("ShowDefault");
	}
}
