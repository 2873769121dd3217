/*
 * Wraps a project item under the pin-view IID with string reads of Date and Version, and no use
 * state.
 */
package com.velrator.cg.interop.projectitem;

import com.velrator.cg.core.GUIDManager;
import com.velrator.cg.interop.DispatchObject;

public class ComPinViewItem extends ComProjectItem
{
	/**
	 * Error values the pin views report.
	 */
	public static final String PinViewItemError_NoError = "NoError";
	/**
	 * Both constants are plain strings, so compare them with equals, not with ==.
	 */
	public static final String PinViewItemError_ConflictError = "ConflictError";
	
	public ComPinViewItem(DispatchObject dispatchobj)
	{
		super(dispatchobj);
	}
	
	@Override
	protected String getDispatchObjectIID()
	{
		return GUIDManager.GUID_PROJECT_IPIN_VIEW_ITEM;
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
