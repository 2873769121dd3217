package com.velrator.cg.interop.message;

import com.velrator.cg.interop.DispatchObject;
import com.velrator.cg.interop.WrapVariant;

/**
 * One clickable part of a symbol message (ISymbolText): its character range in the message, its
 * type and the path or text attached to it.
 */
public class ComSymbolText
{
	/**
	 * Type of a symbol whose attachment is a directory; the server opens it on SymbolClick.
	 */
	public static final String SymbolType_DirectoryPath = "DirectoryPath";
	
	private DispatchObject dispatchobj;
	
	public ComSymbolText(DispatchObject dispatchobj)
	{
		this.dispatchobj = dispatchobj;
	}
	
	public int getStartIndex()
	{
		return getInt("StartIndex");
	}
	
	public int getEndIndex()
	{
		return getInt("EndIndex");
	}
	
	public String getSymbolAttach()
	{
		return getString("SymbolAttach");
	}
	
	public String getSymbolTextType()
	{
		return getString("SymbolTextType");
	}
	
	public void SymbolClick()
	{
		try {
			WrapVariant var = dispatchobj.invoke("SymbolClick");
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
	 * Reads an int property; 0 if the read fails.
	 */
	private int getInt(String name)
	{
		int result = 0;
		try {
			WrapVariant var = dispatchobj.invoke(name);
			result = var.getInt();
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
	 * Reads a string property; null if the read fails.
	 */
	private String getString(String name)
	{
		String result = null;
		try {
			WrapVariant var = dispatchobj.invoke(name);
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
}
