/*
 * Wraps a project item under the modules-files IID; it extends ComProjectItem directly, so it has
 * no use state.
 */
package com.velrator.cg.interop.projectitem;

import com.velrator.cg.core.GUIDManager;
import com.velrator.cg.interop.DispatchObject;

public class ComModulesFilesItem extends ComProjectItem
{
	public ComModulesFilesItem(DispatchObject dispatchobj)
	{
		super(dispatchobj);
	}
	
	@Override
	protected String getDispatchObjectIID()
	{
		return GUIDManager.GUID_PROJECT_IMODULES_FILES_ITEM;
	}
}
