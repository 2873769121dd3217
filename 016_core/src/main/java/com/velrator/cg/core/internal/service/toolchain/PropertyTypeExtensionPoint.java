/*
 * Loads property types and their allowed values from the "properties" extension point of
 * com.velrator.cg.core when the class is first used. It keeps them in two static maps keyed by id.
 * Each value is also linked to the type named by its property attribute, so a type's getValues
 * lists exactly the values that point to it.
 */
package com.velrator.cg.core.internal.service.toolchain;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.Platform;

public class PropertyTypeExtensionPoint {
	
	/**************************************************************************************************************************************************************
	 * Extension point constants
	 **************************************************************************************************************************************************************/
	private static final String EXTENSION_POINT_PROPERTIES = "properties";
	private static final String ELE_PROPERTY_TYPE = "propertyType";
	private static final String ELE_PROPERTY_VALUE = "propertyValue";

	/**************************************************************************************************************************************************************
	 * Variables
	 **************************************************************************************************************************************************************/
	private static Map<String, PropertyType> propertyTypes = new HashMap<>();
	private static Map<String, PropertyValue> propertyValues = new HashMap<>();
	
	/**************************************************************************************************************************************************************
	 * Public functions
	 **************************************************************************************************************************************************************/
	static{
		// Runs once, when the class is initialized, so the maps are filled before any static
		// method here returns. Unlike ProjectTypeExtensionPoint, no caller has to start the parse.
		parseExtensionPoint();
	}
	
	/**
	 * Makes two passes over the same extensions: the first registers every type, and the second
	 * creates the values and attaches them. With a single pass, a value read before its type, for
	 * example one from an earlier extension, would find no type and stay unattached.
	 */
	static void parseExtensionPoint(){
		/* get extension point */
		IExtensionPoint extensionPoint = Platform.getExtensionRegistry().getExtensionPoint("com.velrator.cg.core", EXTENSION_POINT_PROPERTIES);
		IExtension[] extensions = extensionPoint.getExtensions();
		
		/* parse property type */
		for(IExtension extension : extensions){
			for(IConfigurationElement element : extension.getConfigurationElements()){
				if(element.getName().equals(ELE_PROPERTY_TYPE)){
					PropertyType propertyType = new PropertyType(element);
					propertyTypes.put(propertyType.getId(), propertyType);
				}
			}
		}
		
		/* parse property value */
		for(IExtension extension : extensions){
			for(IConfigurationElement element : extension.getConfigurationElements()){
				if(element.getName().equals(ELE_PROPERTY_VALUE)){
					PropertyValue propertyValue = new PropertyValue(element);
					propertyValues.put(propertyValue.getId(), propertyValue);
					// A value whose property attribute names no registered type is still kept in
					// propertyValues and can be found by id, but it belongs to no type's value
					// list. A duplicate value id replaces the earlier entry both here and in the
					// type's own map.
					if(containsPropertyType(propertyValue.getTypeId())){
						PropertyType propertyType = getPropertyType(propertyValue.getTypeId());
						propertyType.addValue(propertyValue);
					}
				}
			}
		}
	}
	
	public static boolean containsPropertyType(String propertyTypeId){
		return propertyTypes.containsKey(propertyTypeId);
	}
	
	public static PropertyType getPropertyType(String propertyTypeId){
		return propertyTypes.get(propertyTypeId);
	}
	
	public static Collection<PropertyType> getPropertyTypes(){
		return Collections.unmodifiableCollection(propertyTypes.values());
	}
	
	public static boolean containsPropertyValue(String propertyValueId){
		return propertyValues.containsKey(propertyValueId);
	}
	
	public static PropertyValue getPropertyValue(String propertyValueId){
		return propertyValues.get(propertyValueId);
	}
}
