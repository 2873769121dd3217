/*
 * Wraps one propertyValue registry element and reads its attributes on each call; its property
 * attribute names the property type it belongs to.
 */
package com.velrator.cg.core.internal.service.toolchain;

import com.velrator.cg.core.service.toolchain.IPropertyValue;
import com.velrator.cg.core.service.toolchain.Property;

import org.eclipse.core.runtime.IConfigurationElement;

public class PropertyValue implements IPropertyValue {

	private static final String ATT_ID = "id";
	private static final String ATT_DISPLAY = "display";
	private static final String ATT_DESCRIPTION = "description";
	private static final String ATT_PROPERTY = "property";
	
	private IConfigurationElement element;
	
	public PropertyValue(IConfigurationElement element){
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
	public String getTypeId(){
		return element.getAttribute(ATT_PROPERTY);
	}
	
	@Override
	public Property createProperty(){
		Property property = new Property();
		property.setTypeId(getTypeId());
		property.addValue(getId());
		return property;
	}
}
