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
		// A failed call is printed and gives null.
		return dispatchobj.getString("GetValue", new WrapVariant(key));
	}
	
	public void setValue(String key, String value)
	{
		dispatchobj.call("SetValue", new WrapVariant(key), new WrapVariant(value));
	}
	
	/**
	 * All keys, read from the Keys collection; empty if the read fails.
	 */
	public ArrayList<String> getAllKeyStrings()
	{
		ArrayList<String> result = new ArrayList<String>();
		// Keys is disposed once its strings are read. A null Keys, from a failed read, leaves the
		// list empty.
		DispatchObject keys = dispatchobj.getDispatch("Keys");
		if (keys != null) {
			result = ComCollection.getStrings(keys);
			keys.dispose();
		}
		return result;
	}
}
