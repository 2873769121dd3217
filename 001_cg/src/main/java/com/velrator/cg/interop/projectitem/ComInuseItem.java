package com.velrator.cg.interop.projectitem;

import com.velrator.cg.interop.DispatchObject;

/**
 * Base of the item kinds that report a use state.
 */
public abstract class ComInuseItem extends ComProjectItem
{
	protected ComInuseItem(DispatchObject dispatchobj)
	{
		super(dispatchobj);
	}
	
	/**
	 * The use state the server reports, such as "Unused" or "Locked".
	 */
	public String getInuse()
	{
		// Compare as text; the value is null when the read fails.
		return getString("Inuse");
	}
}
