package com.velrator.cg.interop.projectitem;

import com.velrator.cg.core.GUIDManager;
import com.velrator.cg.interop.DispatchObject;

public class ComModuleItem extends ComModuleSettingItem
{
	public ComModuleItem(DispatchObject dispatchobj)
	{
		super(dispatchobj);
	}
	
	@Override
	protected String getDispatchObjectIID()
	{
		return GUIDManager.GUID_PROJECT_IMODULE_ITEM;
	}

	/**
	 * Name of the icon the server picks for the module.
	 */
	public String getIcon()
	{
		// Read on each call, so it follows changes in the server; null on failure.
		return getString("Icon");
	}
}
