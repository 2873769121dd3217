/*
 * A value provider that can also list the allowed values for a key, as used by combo-style
 * properties.
 */
package com.velrator.cg.property;

public interface IAdvancedValueProvider extends IValueProvider {
	public abstract Object[] getAllSupportValues(String key);
}
