package com.velrator.cg.interop.projectitem;

import com.velrator.cg.interop.DispatchObject;
import com.velrator.cg.interop.WrapVariant;

/**
 * Base of the generated file and function items, whose name the user can change.
 */
public abstract class ComNamedFileItem extends ComInuseItem
{
	protected ComNamedFileItem(DispatchObject dispatchobj)
	{
		super(dispatchobj);
	}
	
	public boolean isFixedName()
	{
		return getBoolean("IsFixedName");
	}
	
	/**
	 * Like the other flags, false also when the read fails.
	 */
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
		// The name goes to the server as given; acceptance is not reported back.
		call("SetName", new WrapVariant(name));
	}
}
