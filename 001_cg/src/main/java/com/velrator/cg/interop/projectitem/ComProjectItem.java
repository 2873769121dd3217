package com.velrator.cg.interop.projectitem;

import com.velrator.cg.core.GUIDManager;
import com.velrator.cg.interop.ComCollection;
import com.velrator.cg.interop.ComProject;
import com.velrator.cg.interop.ComProjectCreator;
import com.velrator.cg.interop.DispatchObject;
import com.velrator.cg.interop.WrapVariant;

import java.util.List;

/**
 * Wraps one item of the server's project tree (IProjectItem). Subclasses add the members of their
 * item kind. Two wrappers of the same COM object are equal.
 */
public class ComProjectItem
{
	/**
	 * Subclasses reach it only through the protected readers and call.
	 */
	private DispatchObject dispatchobj;
	
	public ComProjectItem(DispatchObject dispatchobj)
	{
		this.dispatchobj = dispatchobj;
	}
	
	public DispatchObject getDispatchObject()
	{
		return dispatchobj;
	}
	
	/**
	 * IID of the server interface this wrapper reads.
	 */
	protected String getDispatchObjectIID()
	{
		// Subclasses override this with the IID of their own item kind.
		return GUIDManager.GUID_PROJECT_IPROJECT_ITEM;
	}
	
	/**
	 * Makes this item the server's active item, which the panels then show.
	 */
	public void active()
	{
		call("Active");
	}
	
	/**
	 * Releases the underlying object; disposed() then reports true.
	 */
	public void dispose()
	{
		dispatchobj.dispose();
	}
	
	/**
	 * True once the dispatch object has been disposed.
	 */
	public boolean disposed()
	{
		return dispatchobj.disposed();
	}
	
	public String getDisplay()
	{
		return getString("Display");
	}
	
	public String getItemType()
	{
		return getString("ItemType");
	}
	
	public boolean getVisible()
	{
		return getBoolean("Visible");
	}
	
	/**
	 * The parent item, or null for a top-level item.
	 */
	public ComProjectItem getParentItem()
	{
		DispatchObject parent = getDispatch("ParentItem");
		if (parent == null) {
			return null;
		}
		// ComProjectItemCreator picks the wrapper class for the parent.
		return ComProjectItemCreator.createComProjectItem(parent);
	}
	
	public ComProject getProject()
	{
		DispatchObject project = getDispatch("Project");
		if (project == null) {
			return null;
		}
		return ComProjectCreator.createComProject(project);
	}
	
	/**
	 * The child items; empty if there are none or the read fails.
	 */
	public List<ComProjectItem> getSubProjectItems()
	{
		// Each child goes through ComProjectItemCreator, as the parent does.
		return ComCollection.wrapAll(getDispatch("SubProjectItems"), ComProjectItemCreator::createComProjectItem);
	}
	
	/**
	 * Reads a string property; null if the read fails.
	 */
	protected String getString(String name)
	{
		return dispatchobj.getString(name);
	}
	
	/**
	 * Reads a boolean property; false if the read fails.
	 */
	protected boolean getBoolean(String name)
	{
		return dispatchobj.getBoolean(name);
	}
	
	/**
	 * Reads an object property; null when it is empty or the read fails.
	 */
	protected DispatchObject getDispatch(String name)
	{
		return dispatchobj.getDispatch(name);
	}
	
	/**
	 * Calls a method of the item; the result, if any, is dropped.
	 */
	protected void call(String name, WrapVariant... args)
	{
		dispatchobj.call(name, args);
	}
	
	@Override
	public boolean equals(Object obj)
	{
		if (this == obj) {
			return true;
		}
		// Any subclass matches, so wrappers of different classes over one object are equal.
		if (!(obj instanceof ComProjectItem)) {
			return false;
		}
		// Equality rests on DispatchObject.equals; hashCode below must follow the same rule so
		// items work as map keys.
		return dispatchobj.equals(((ComProjectItem) obj).dispatchobj);
	}
	
	@Override
	public int hashCode()
	{
		// Kept in step with equals: equal items give equal hash codes.
		return dispatchobj.hashCode();
	}
}
