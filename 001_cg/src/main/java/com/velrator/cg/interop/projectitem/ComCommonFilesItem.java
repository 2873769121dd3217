package com.velrator.cg.interop.projectitem;

import com.velrator.cg.core.GUIDManager;
import com.velrator.cg.interop.DispatchObject;

public class ComCommonFilesItem extends ComProjectItem
{
	public ComCommonFilesItem(DispatchObject itemvar)
	{
		super(itemvar);
	}
	
	@Override
	protected String getDispatchObjectIID()
	{
		return GUIDManager.GUID_PROJECT_IFILES_ITEM;
	}

	/**
	 * The use state the server reports, such as "Unused" or "Locked".
	 */
	public String getInuse()
	{
		return getString("Inuse");
	}
}
