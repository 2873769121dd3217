package com.velrator.cg.core.service.toolchain;

/**
 * To define this {@code property value} can represent applicable store 
 * value for this property type. Like LanguageType, C or C++ is available property value.
 * One {@code property type} should have more than one property values.
 * 
 * {@code property value} maybe append to {@code base item} of different {@code option} for some specific {@code toolchain}.
 * To know, how Cubesuite+ (CS+) to identify this became valid event if pass property value for local {@code property}.
 * If not, this appended {@code item} will remove directly while CS+ checking its validity. 
 * 
 */
public interface IPropertyValue {

    /**
     * 
     * @return readable property value id
     */
    String getId();

    /**
     * 
     * @return readable property value display
     */
    String getDisplay();

    /**
     * 
     * @return detailed property value description
     */
    String getDescription();

    /**
     * @return readable property type id.
     */
    String getTypeId();

    /**
     * Create property.
     * 
     * @return property
     */
    Property createProperty();

}
