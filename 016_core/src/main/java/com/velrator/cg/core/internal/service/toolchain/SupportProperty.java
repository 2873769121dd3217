/*
 * Reads the property name and required value of one supportedProperty element;
 * Toolchain.supportProperties matches each pair against a map of Property objects.
 */
package com.velrator.cg.core.internal.service.toolchain;

import org.eclipse.core.runtime.IConfigurationElement;

public class SupportProperty {
	
	private static final String ATT_PROPERTY = "property";
	private static final String ATT_VALUE = "value";
	
	private IConfigurationElement element;
	
	SupportProperty(IConfigurationElement element){
		this.element = element;
	}
	
	public String getProperty(){
		return element.getAttribute(ATT_PROPERTY);
	}
	
	public String getValue(){
		return element.getAttribute(ATT_VALUE);
	}

}
