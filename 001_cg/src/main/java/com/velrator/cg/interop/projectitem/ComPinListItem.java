/*
 * Wraps a project item under the pin-list IID that adds string reads of Error, Date and Version;
 * it has no use state.
 */
package com.velrator.cg.interop.projectitem;

import com.velrator.cg.core.GUIDManager;
import com.velrator.cg.interop.DispatchObject;

public class ComPinListItem extends ComProjectItem
{
	public ComPinListItem(DispatchObject dispatchobj)
	{
		super(dispatchobj);
	}
	
	@Override
	protected String getDispatchObjectIID()
	{
		return GUIDManager.GUID_PROJECT_IPIN_LIST_ITEM;
	}

	/**
	 * Each of these string reads returns null when the read fails.
	 */
	public String getError()
	{
		return getString("Error");
	}

	public String getDate()
	{
		return getString("Date");
	}
	
	public String getVersion()
	{
		return getString("Version");
	}
}
