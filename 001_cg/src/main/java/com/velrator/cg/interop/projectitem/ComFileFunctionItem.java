package com.velrator.cg.interop.projectitem;

import com.velrator.cg.core.GUIDManager;
import com.velrator.cg.interop.DispatchObject;
import com.velrator.cg.interop.WrapVariant;

/**
 * Base of the function items of the common and the module files.
 */
public abstract class ComFileFunctionItem extends ComNamedFileItem
{
	protected ComFileFunctionItem(DispatchObject dispatchobj)
	{
		super(dispatchobj);
	}
	
	/**
	 * Both function item subclasses keep this IID.
	 */
	@Override
	protected String getDispatchObjectIID()
	{
		return GUIDManager.GUID_PROJECT_IFILE_FUNCTION_ITEM;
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
		// The flag goes to the server as an integer, 1 for true and 0 for false.
		call("SetCanGenerateCode", new WrapVariant(cangenerate ? 1 : 0));
	}
}
