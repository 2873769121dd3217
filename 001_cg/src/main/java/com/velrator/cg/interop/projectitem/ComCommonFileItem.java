/*
 * Wraps a named file item that also reads its output folder; it reports the file-item IID, shared
 * with ComModuleFileItem.
 */
package com.velrator.cg.interop.projectitem;

import com.velrator.cg.core.GUIDManager;
import com.velrator.cg.interop.DispatchObject;

public class ComCommonFileItem extends ComNamedFileItem
{
	public ComCommonFileItem(DispatchObject dispatchobj)
	{
		super(dispatchobj);
	}
	
	@Override
	protected String getDispatchObjectIID()
	{
		return GUIDManager.GUID_PROJECT_IFILE_ITEM;
	}

	/**
	 * Folder the file is generated into.
	 */
	public String getOutputPath()
	{
		return getString("OutputPath");
	}
}
