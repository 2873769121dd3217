/*
 * Wraps a project item with a use state that reports the file-unit IID, as ComCommonFileUnitItem
 * also does.
 */
package com.velrator.cg.interop.projectitem;

import com.velrator.cg.core.GUIDManager;
import com.velrator.cg.interop.DispatchObject;

public class ComModuleFileUnitItem extends ComInuseItem
{
	public ComModuleFileUnitItem(DispatchObject dispatchobj)
	{
		super(dispatchobj);
	}
	
	@Override
	protected String getDispatchObjectIID()
	{
		return GUIDManager.GUID_PROJECT_IFILE_UNIT_ITEM;
	}
}
