/*
 * Wraps one propertyType registry element and reads its id, display name and description from the
 * element's attributes on each call. It also collects the property values that
 * PropertyTypeExtensionPoint attaches to it by type id.
 */
package com.velrator.cg.core.internal.service.toolchain;

import com.velrator.cg.core.service.toolchain.IPropertyType;
import com.velrator.cg.core.service.toolchain.IPropertyValue;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.runtime.IConfigurationElement;

public class PropertyType implements IPropertyType {
	
	private static final String ATT_ID = "id";
	private static final String ATT_DISPLAY = "display";
	private static final String ATT_DESCRIPTION = "description";
	
	private IConfigurationElement element;
	private Map<String, PropertyValue> values = new HashMap<>();
	
	public PropertyType(IConfigurationElement element){
		this.element = element;
	}
	
	@Override
	public String getId(){
		return element.getAttribute(ATT_ID);
	}
	
	@Override
	public String getDisplay(){
		return element.getAttribute(ATT_DISPLAY);
	}
	
	@Override
	public String getDescription(){
		return element.getAttribute(ATT_DESCRIPTION);
	}
	
	@Override
	public Collection<IPropertyValue> getValues(){
		return Collections.unmodifiableCollection(values.values());
	}
	
	/**
	 * Values are keyed by value id, so a second value with the same id replaces the first. The
	 * method is package-private, so only the parser in this package fills the map.
	 */
	void addValue(PropertyValue value){
		values.put(value.getId(), value);
	}

}
