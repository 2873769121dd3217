/*
 * Concrete ComFileFunctionItem with nothing of its own; its IID and calls all come from that base.
 */
package com.velrator.cg.interop.projectitem;

import com.velrator.cg.interop.DispatchObject;

public class ComCommonFileFunctionItem extends ComFileFunctionItem
{
	public ComCommonFileFunctionItem(DispatchObject dispatchobj)
	{
		super(dispatchobj);
	}
}
