package com.velrator.cg.interop.menuitem;

import com.velrator.cg.interop.ComCollection;
import com.velrator.cg.interop.DispatchObject;

import java.util.LinkedList;
import java.util.List;

/**
 * Wraps a list of menu entries the server returns (IMenuItemCollectioin).
 */
public class ComMenuItemCollectioin
{
	private DispatchObject dispatchobj;
	
	public ComMenuItemCollectioin(DispatchObject dispatchobj)
	{
		this.dispatchobj = dispatchobj;
	}
	
	/**
	 * All entries in order; empty if the collection cannot be read.
	 */
	public List<ComMenuItem> getAllComMenuItems()
	{
		// A new list on every call, so callers may change it freely.
		List<ComMenuItem> result = new LinkedList<ComMenuItem>();
		for (DispatchObject obj : ComCollection.getDispatchObjects(dispatchobj)) {
			// Each element is wrapped through ComMenuItemCreator, keeping the server's order.
			result.add(ComMenuItemCreator.createComMenuItem(obj));
		}
		return result;
	}
}
