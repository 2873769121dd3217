/*
 * Wraps a project item with a use state that reports the file-channel IID, as
 * ComCommonFileChannelItem also does.
 */
package com.velrator.cg.interop.projectitem;

import com.velrator.cg.core.GUIDManager;
import com.velrator.cg.interop.DispatchObject;

public class ComModuleFileChannelItem extends ComInuseItem
{
	public ComModuleFileChannelItem(DispatchObject dispatchobj)
	{
		super(dispatchobj);
	}
	
	@Override
	protected String getDispatchObjectIID()
	{
		return GUIDManager.GUID_PROJECT_IFILE_CHANNEL_ITEM;
	}
}
