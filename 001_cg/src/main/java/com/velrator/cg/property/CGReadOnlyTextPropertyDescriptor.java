/*
 * Non-editable text row for a TextProperty. The base PropertyDescriptor creates no cell editor, so
 * the value is shown but cannot be edited.
 */
package com.velrator.cg.property;

import org.eclipse.ui.views.properties.PropertyDescriptor;

public class CGReadOnlyTextPropertyDescriptor extends 
PropertyDescriptor {

	public CGReadOnlyTextPropertyDescriptor(TextProperty container,
			String category) {
		super(container, container.getDisplayKey());
		this.setCategory(category);
	}

}
