/*
 * Wraps a module setting item, so it reads an error and can show defaults, and reports the
 * module-channel IID.
 */
package com.velrator.cg.interop.projectitem;

import com.velrator.cg.core.GUIDManager;
import com.velrator.cg.interop.DispatchObject;

public class ComModuleChannelItem extends ComModuleSettingItem
{
	public ComModuleChannelItem(DispatchObject dispatchobj)
	{
		super(dispatchobj);
	}
	
	@Override
	protected String getDispatchObjectIID()
	{
		return GUIDManager.GUID_PROJECT_IMODULE_CHANNEL_ITEM;
	}
}
