package com.velrator.cg.interop.projectitem;

import com.velrator.cg.core.GUIDManager;
import com.velrator.cg.interop.ComCollection;
import com.velrator.cg.interop.ComProject;
import com.velrator.cg.interop.ComProjectCreator;
import com.velrator.cg.interop.DispatchObject;
import com.velrator.cg.interop.WrapVariant;

import java.util.LinkedList;
import java.util.List;

/**
 * Wraps one item of the server's project tree (IProjectItem). Subclasses add the members of their
 * item kind. Two wrappers of the same COM object are equal.
 */
public class ComProjectItem
{
	private DispatchObject dispatchobj;
	
	public ComProjectItem(DispatchObject itemvar)
	{
		this.dispatchobj = itemvar;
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
		return GUIDManager.GUID_PROJECT_IPROJECT_ITEM;
	}
	
	/**
	 * Makes this item the server's active item, which the panels then show.
	 */
	public void active()
	{
		call("Active");
	}
	
	public void dispose()
	{
		dispatchobj.dispose();
	}
	
	/**
	 * True once the dispatch object has been disposed.
	 */
	public boolean disposed()
	{
		try {
			return dispatchobj.getIDispatch() == null;
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (NoSuchFieldException e) {
			e.printStackTrace();
		}
		return true;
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
		List<ComProjectItem> result = new LinkedList<ComProjectItem>();
		DispatchObject collection = getDispatch("SubProjectItems");
		if (collection != null) {
			for (DispatchObject obj : ComCollection.getDispatchObjects(collection)) {
				result.add(ComProjectItemCreator.createComProjectItem(obj));
			}
			collection.dispose();
		}
		return result;
	}
	
	/**
	 * Reads a string property; null if the read fails.
	 */
	protected String getString(String name)
	{
		String result = null;
		try {
			WrapVariant var = this.getDispatchObject().invoke(name);
			result = var.getString();
			var.dispose();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (NoSuchFieldException e) {
			e.printStackTrace();
		} catch (SecurityException e) {
			e.printStackTrace();
		}
		return result;
	}
	
	/**
	 * Reads a boolean property; false if the read fails.
	 */
	protected boolean getBoolean(String name)
	{
		boolean result = false;
		try {
			WrapVariant var = this.getDispatchObject().invoke(name);
			result = var.getBoolean();
			var.dispose();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (NoSuchFieldException e) {
			e.printStackTrace();
		} catch (SecurityException e) {
			e.printStackTrace();
		}
		return result;
	}
	
	/**
	 * Reads an object property; null when it is empty or the read fails.
	 */
	protected DispatchObject getDispatch(String name)
	{
		DispatchObject result = null;
		try {
			WrapVariant var = this.getDispatchObject().invoke(name);
			if (var.getType() == 9) {
				result = new DispatchObject(var.getDispatch());
			}
			var.dispose();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (NoSuchFieldException e) {
			e.printStackTrace();
		} catch (SecurityException e) {
			e.printStackTrace();
		}
		return result;
	}
	
	/**
	 * Calls a method of the item; the result, if any, is dropped.
	 */
	protected void call(String name, WrapVariant... args)
	{
		try {
			WrapVariant var = this.getDispatchObject().invoke(name, args);
			if (var != null) {
				var.dispose();
			}
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (NoSuchFieldException e) {
			e.printStackTrace();
		} catch (SecurityException e) {
			e.printStackTrace();
		}
	}
	
	@Override
	public boolean equals(Object obj)
	{
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof ComProjectItem)) {
			return false;
		}
		return dispatchobj.equals(((ComProjectItem) obj).dispatchobj);
	}
	
	@Override
	public int hashCode()
	{
		return dispatchobj.hashCode();
	}
}
