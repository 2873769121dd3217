package com.velrator.cg.interop.projectitem;

import com.velrator.cg.core.GUIDManager;
import com.velrator.cg.interop.DispatchObject;
import com.velrator.cg.interop.WrapVariant;

public class ComModuleFileFunctionItem extends ComProjectItem
{
	public ComModuleFileFunctionItem(DispatchObject itemvar)
	{
		super(itemvar);
	}
	
	@Override
	protected String getDispatchObjectIID()
	{
		return GUIDManager.GUID_PROJECT_IFILE_FUNCTION_ITEM;
	}

	/**
	 * The use state the server reports, such as "Unused" or "Locked".
	 */
	public String getInuse()
	{
		return getString("Inuse");
	}

	public boolean isFixedName()
	{
		return getBoolean("IsFixedName");
	}
	
	public boolean isNameDefault()
	{
		return getBoolean("IsNameDefault");
	}
	
	/**
	 * Gives the item its default name back.
	 */
	public void resetName()
	{
		call("ResetName");
	}
	
	public void setName(String name)
	{
		call("SetName", new WrapVariant(name));
	}

	public boolean isInitMode()
	{
		return getBoolean("IsInitMode");
	}
	
	public boolean isIntHandler()
	{
		return getBoolean("IsIntHandler");
	}
	
	/**
	 * Chooses whether code is generated for this function.
	 */
	public void setCanGenerateCode(boolean cangenerate)
	{
		call("SetCanGenerateCode", new WrapVariant(cangenerate ? 1 : 0));
	}
}
