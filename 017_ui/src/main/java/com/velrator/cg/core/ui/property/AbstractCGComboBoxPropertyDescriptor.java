/*
 * Base class for the project option combo descriptors. It keeps the string key that is also passed
 * up as the descriptor id, and leaves reading, testing, resetting and writing the option to each
 * subclass.
 */
package com.velrator.cg.core.ui.property;

import org.eclipse.ui.views.properties.ComboBoxPropertyDescriptor;

public abstract class AbstractCGComboBoxPropertyDescriptor extends ComboBoxPropertyDescriptor
        implements
            ICGPropertyDescriptor {
    /**
     * The same string as the superclass id, kept with a String type so callers can use it as a map
     * key.
     */
    private String key;

    /**
     * 
     * @param key
     * @param keyDisplay
     * @param values
     */
    public AbstractCGComboBoxPropertyDescriptor(String key, String keyDisplay, String[] values) {
        super(key, keyDisplay, values);
        this.key = key;
    }

    @Override
    public String getKey() {
        return this.key;
    }

    @Override
    public abstract Object getPropertyValue();

    @Override
    public abstract boolean isPropertySet();

    @Override
    public abstract void resetPropertyValue();

    @Override
    public abstract void setPropertyValue(Object value);

}
