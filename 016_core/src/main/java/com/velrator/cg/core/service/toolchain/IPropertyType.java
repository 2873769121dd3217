package com.velrator.cg.core.service.toolchain;

import java.util.Collection;

/**
 * To define this {@code property type} have all possible {@code property values}, when to 
 * create this {@code property type}. It can use to add, read, save or remove 
 * {@code property value} for UI. The whole {@code property type} can be used to create {@code property}.
 * 
 * Other service like UI can use to build design deliver guide. 
 * 
 */
public interface IPropertyType {

    /**
     * 
     * @return readable property type id
     */
    String getId();

    /**
     * 
     * @return readable propery type display
     */
    String getDisplay();

    /**
     * 
     * @return detailed property type description
     */
    String getDescription();

    /**
     * Get all property values definition, and this is permittable list for all possible value per type.
     * 
     * @return readable property definition
     */
    Collection<IPropertyValue> getValues();

}
