/*
 * Wraps a project item with a use state that reports the files IID, as ComModuleFilesItem also
 * does.
 */
package com.velrator.cg.interop.projectitem;

import com.velrator.cg.core.GUIDManager;
import com.velrator.cg.interop.DispatchObject;

public class ComCommonFilesItem extends ComInuseItem
{
	public ComCommonFilesItem(DispatchObject dispatchobj)
	{
		super(dispatchobj);
	}
	
	@Override
	protected String getDispatchObjectIID()
	{
		return GUIDManager.GUID_PROJECT_IFILES_ITEM;
	}
}
