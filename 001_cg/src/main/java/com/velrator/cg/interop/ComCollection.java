package com.velrator.cg.interop;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.Function;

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
		forEachItem(collection, var -> {
			// 9 is VT_DISPATCH; items of any other type, including empty ones, are skipped.
			if (var.getType() == 9) {
				// Wrapped before forEachItem disposes the variant, because the IDispatch belongs
				// to that variant.
				result.add(new DispatchObject(var.getDispatch()));
			}
		});
		return result;
	}
	
	/**
	 * The elements as strings; an empty list when the collection cannot be read.
	 */
	public static ArrayList<String> getStrings(DispatchObject collection)
	{
		ArrayList<String> result = new ArrayList<String>();
		forEachItem(collection, var -> result.add(var.getString()));
		return result;
	}
	
	/**
	 * Wraps each element object of collection, then disposes the collection; empty when collection
	 * is null or cannot be read.
	 */
	public static <T> ArrayList<T> wrapAll(DispatchObject collection, Function<DispatchObject, T> wrapper)
	{
		ArrayList<T> result = new ArrayList<T>();
		if (collection != null) {
			for (DispatchObject obj : getDispatchObjects(collection)) {
				result.add(wrapper.apply(obj));
			}
			// The collection is disposed here, so callers must not use it after wrapAll returns.
			collection.dispose();
		}
		return result;
	}
	
	/**
	 * Hands each non-empty Item(i) result to action, then disposes it; stops at the first failure.
	 */
	private static void forEachItem(DispatchObject collection, Consumer<WrapVariant> action)
	{
		try {
			int count = getCount(collection);
			for (int i = 0; i < count; i++) {
				// Indexes run from 0 to Count-1. A failing Item call throws and ends the loop, and
				// items already handed over are kept.
				WrapVariant var = collection.invoke("Item", new WrapVariant(i));
				if (var != null) {
					action.accept(var);
					var.dispose();
				}
			}
		} catch (IllegalArgumentException | IllegalAccessException | NoSuchFieldException | SecurityException e) {
			e.printStackTrace();
		}
	}
	
	private static int getCount(DispatchObject collection) throws IllegalAccessException, NoSuchFieldException
	{
		WrapVariant var = collection.invoke("Count");
		int count = var.getInt();
		var.dispose();
		return count;
	}
}
