/*
 * Wraps a module setting item, so it reads an error and can show defaults, and reports the
 * module-unit IID.
 */
package com.velrator.cg.interop.projectitem;

import com.velrator.cg.core.GUIDManager;
import com.velrator.cg.interop.DispatchObject;

public class ComModuleUnitItem extends ComModuleSettingItem
{
	public ComModuleUnitItem(DispatchObject dispatchobj)
	{
		super(dispatchobj);
	}
	
	@Override
	protected String getDispatchObjectIID()
	{
		return GUIDManager.GUID_PROJECT_IMODULE_UNIT_ITEM;
	}
}
