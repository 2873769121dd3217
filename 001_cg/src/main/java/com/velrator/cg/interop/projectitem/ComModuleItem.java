package com.velrator.cg.interop.projectitem;

import com.velrator.cg.core.GUIDManager;
import com.velrator.cg.interop.DispatchObject;

public class ComModuleItem extends ComProjectItem
{
	public ComModuleItem(DispatchObject itemvar)
	{
		super(itemvar);
	}
	
	@Override
	protected String getDispatchObjectIID()
	{
		return GUIDManager.GUID_PROJECT_IMODULE_ITEM;
	}

	/**
	 * The use state the server reports, such as "Unused" or "Locked".
	 */
	public String getInuse()
	{
		return getString("Inuse");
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
		call("ShowDefault");
	}

	/**
	 * Name of the icon the server picks for the module.
	 */
	public String getIcon()
	{
		return getString("Icon");
	}
}
