/*
 * Wraps a project item under the modules IID; it extends ComProjectItem directly, so it has no use
 * state.
 */
package com.velrator.cg.interop.projectitem;

import com.velrator.cg.core.GUIDManager;
import com.velrator.cg.interop.DispatchObject;

public class ComModulesItem extends ComProjectItem
{
	public ComModulesItem(DispatchObject dispatchobj)
	{
		super(dispatchobj);
	}
	
	@Override
	protected String getDispatchObjectIID()
	{
		return GUIDManager.GUID_PROJECT_IMODULES_ITEM;
	}
}
