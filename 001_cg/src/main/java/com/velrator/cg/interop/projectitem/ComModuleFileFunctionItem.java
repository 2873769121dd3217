/*
 * Concrete ComFileFunctionItem with nothing of its own; its IID and calls all come from that base.
 */
package com.velrator.cg.interop.projectitem;

import com.velrator.cg.interop.DispatchObject;

public class ComModuleFileFunctionItem extends ComFileFunctionItem
{
	public ComModuleFileFunctionItem(DispatchObject dispatchobj)
	{
		super(dispatchobj);
	}
}
