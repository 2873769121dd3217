/*
 * Text property used as the id of a colour descriptor. Its values are read and written through the
 * same provider calls as a plain TextProperty.
 */
package com.velrator.cg.property;

public class ColorProperty extends TextProperty {

	public ColorProperty(String key, IValueProvider provider) {
		this(key, key, provider);
	}

	public ColorProperty(String key, String displaykey,
			IValueProvider provider) {
		super(key, displaykey, provider);
	}

}
