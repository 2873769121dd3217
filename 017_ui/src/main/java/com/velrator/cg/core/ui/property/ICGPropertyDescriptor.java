package com.velrator.cg.core.ui.property;

import org.eclipse.ui.views.properties.IPropertyDescriptor;

/**
 * Descriptor that also holds its own value access, so a property source can delegate each call by
 * key.
 */
public interface ICGPropertyDescriptor extends IPropertyDescriptor {
    /**
     * 
     * get key 
     * @return  String
     */
    String getKey();

    /**
     * see getPropertyValue of IPropertySource
     */
    Object getPropertyValue();

    /**
     * see isPropertySet of IPropertySource
     */
    boolean isPropertySet();

    /**
     * see resetPropertyValue of IPropertySource
     */
    void resetPropertyValue();

    /**
     * see setPropertyValue of IPropertySource
     */
    void setPropertyValue(Object value);
}
