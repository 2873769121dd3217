/*
 * Wraps a dispatch object in a new ComMenuItem without any type check.
 */
package com.velrator.cg.interop.menuitem;

import com.velrator.cg.interop.DispatchObject;

public class ComMenuItemCreator 
{	
	public static ComMenuItem createComMenuItem(DispatchObject dispatchobj)
	{	
		return new ComMenuItem(dispatchobj);
	}
}
