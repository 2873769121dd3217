package com.velrator.cg.interop.message;

import com.velrator.cg.interop.DispatchObject;

/**
 * A progress message piece; the console does not show it.
 */
public class ComCoreMessageProgress extends ComCoreMessage
{
	/**
	 * Adds no getters; only the base readers apply.
	 */
	public ComCoreMessageProgress(DispatchObject dispatchobj)
	{
		super(dispatchobj);
	}
}
