package com.velrator.cg.interop;

import java.util.ArrayList;

/**
 * Wraps the server's string dictionary (IStringDictionary): values by key, and the list of keys.
 */
public class ComStringCollection
{
	private DispatchObject dispatchobj;
	
	public ComStringCollection(DispatchObject dispatchobj)
	{
		this.dispatchobj = dispatchobj;
	}
	
	public DispatchObject getDispatchObject()
	{
		return dispatchobj;
	}
	
	/**
	 * The value stored under key, or null if the read fails.
	 */
	public String getValue(String key)
	{
		String result = null;
		try {
			WrapVariant var = dispatchobj.invoke("GetValue", new WrapVariant(key));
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
	
	public void setValue(String key, String value)
	{
		try {
			WrapVariant var = dispatchobj.invoke("SetValue", new WrapVariant[] { new WrapVariant(key), new WrapVariant(value) });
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
	
	/**
	 * All keys, read from the Keys collection; empty if the read fails.
	 */
	public ArrayList<String> getAllKeyStrings()
	{
		ArrayList<String> result = new ArrayList<String>();
		try {
			WrapVariant var = dispatchobj.invoke("Keys");
			if (var.getType() == 9) {
				DispatchObject keys = new DispatchObject(var.getDispatch());
				result = ComCollection.getStrings(keys);
				keys.dispose();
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
}
