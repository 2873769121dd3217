package com.velrator.cg.interop;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the elements of a COM collection object through its Count property and Item(index) method.
 */
public final class ComCollection
{
	private ComCollection()
	{
		
	}
	
	/**
	 * The element objects in order; an empty list when the collection cannot be read.
	 */
	public static List<DispatchObject> getDispatchObjects(DispatchObject collection)
	{
		List<DispatchObject> result = new ArrayList<DispatchObject>();
		try {
			int count = getCount(collection);
			for (int i = 0; i < count; i++) {
				WrapVariant var = collection.invoke("Item", new WrapVariant(i));
				if (var != null) {
					if (var.getType() == 9) {
						result.add(new DispatchObject(var.getDispatch()));
					}
					var.dispose();
				}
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
		return result;
	}
	
	/**
	 * The elements as strings; an empty list when the collection cannot be read.
	 */
	public static ArrayList<String> getStrings(DispatchObject collection)
	{
		ArrayList<String> result = new ArrayList<String>();
		try {
			int count = getCount(collection);
			for (int i = 0; i < count; i++) {
				WrapVariant var = collection.invoke("Item", new WrapVariant(i));
				if (var != null) {
					result.add(var.getString());
					var.dispose();
				}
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
		return result;
	}
	
	private static int getCount(DispatchObject collection) throws IllegalAccessException, NoSuchFieldException
	{
		WrapVariant var = collection.invoke("Count");
		int count = var.getInt();
		var.dispose();
		return count;
	}
}
