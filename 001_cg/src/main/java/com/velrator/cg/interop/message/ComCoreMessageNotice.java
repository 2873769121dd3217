package com.velrator.cg.interop.message;

import com.velrator.cg.interop.DispatchObject;

/**
 * A notice message piece; the console does not show it.
 */
public class ComCoreMessageNotice extends ComCoreMessage
{
	/**
	 * Adds no getters; only the base readers apply.
	 */
	public ComCoreMessageNotice(DispatchObject dispatchobj)
	{
		super(dispatchobj);
	}
}
