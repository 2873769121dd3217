/*
 * Builds the Java wrapper that matches a dispatch object's reported item type.
 * createComProjectItem first asks the object for its ItemType string through getItemType. It then
 * compares that string case-insensitively against a fixed set of names, each mapped to one
 * subclass, for example DeviceTopView to ComPinTopItem. Any name outside that set, or a null type
 * when the lookup fails, yields a plain ComProjectItem, so the method never returns null.
 */
package com.velrator.cg.interop.projectitem;

import com.velrator.cg.interop.DispatchObject;
import com.velrator.cg.interop.WrapVariant;

public class ComProjectItemCreator 
{	
	/**
	 * Private, so the class is used only through its static methods.
	 */
	private ComProjectItemCreator()
	{
		
	}
	
	public static ComProjectItem createComProjectItem(DispatchObject dispatchobj)
	{	
		ComProjectItem item = null;
		String type = getItemType(dispatchobj);
		// The literal is the receiver, so a null type fails every comparison instead of throwing.
		// Matching is on the whole string, so close names such as ModuleFiles and ModulesFiles
		// reach different wrappers, and the order of the branches does not matter.
		if("Modules".equalsIgnoreCase(type))
		{
			item = new ComModulesItem(dispatchobj);
		}
		else if("CommonFile".equalsIgnoreCase(type))
		{
			item = new ComCommonFileItem(dispatchobj);
		}
		else if("CommonFileChannel".equalsIgnoreCase(type))
		{
			item = new ComCommonFileChannelItem(dispatchobj);
		}
		else if("CommonFileFunction".equalsIgnoreCase(type))
		{
			item = new ComCommonFileFunctionItem(dispatchobj);
		}
		else if("CommonFiles".equalsIgnoreCase(type))
		{
			item = new ComCommonFilesItem(dispatchobj);
		}
		else if("CommonFileUnit".equalsIgnoreCase(type))
		{
			item = new ComCommonFileUnitItem(dispatchobj);
		}
		else if("Module".equalsIgnoreCase(type))
		{
			item = new ComModuleItem(dispatchobj);
		}
		else if("ModuleChannel".equalsIgnoreCase(type))
		{
			item = new ComModuleChannelItem(dispatchobj);
		}
		else if("ModuleFile".equalsIgnoreCase(type))
		{
			item = new ComModuleFileItem(dispatchobj);
		}
		else if("ModuleFileChannel".equalsIgnoreCase(type))
		{
			item = new ComModuleFileChannelItem(dispatchobj);
		}
		else if("ModuleFileFunction".equalsIgnoreCase(type))
		{
			item = new ComModuleFileFunctionItem(dispatchobj);
		}
		else if("ModuleFiles".equalsIgnoreCase(type))
		{
			item = new ComModuleFilesItem(dispatchobj);
		}
		else if("ModuleFileUnit".equalsIgnoreCase(type))
		{
			item = new ComModuleFileUnitItem(dispatchobj);
		}
		else if("ModulesFiles".equalsIgnoreCase(type))
		{
			item = new ComModulesFilesItem(dispatchobj);
		}
		else if("ModuleUnit".equalsIgnoreCase(type))
		{
			item = new ComModuleUnitItem(dispatchobj);
		}
		else if("DeviceListView".equalsIgnoreCase(type))
		{
			item = new ComPinListItem(dispatchobj);
		}
		else if("DeviceTopView".equalsIgnoreCase(type))
		{
			item = new ComPinTopItem(dispatchobj);
		}
		else if("PinView".equalsIgnoreCase(type))
		{
			item = new ComPinViewItem(dispatchobj);
		}
		
		// Covers unmatched or missing types, so the dispatch object is still wrapped.
		if(item == null)
		{
			item = new ComProjectItem(dispatchobj);
		}
		return item;
	}
	
	/**
	 * Returns null if invoking ItemType throws one of the four caught exceptions, after printing
	 * the stack trace.
	 */
	private static String getItemType(DispatchObject dispatchobj)
	{
		String result = null;
		try {
			WrapVariant var = dispatchobj.invoke("ItemType");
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
