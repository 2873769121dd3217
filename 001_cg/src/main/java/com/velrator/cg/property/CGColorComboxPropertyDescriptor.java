/*
 * Colour property-sheet descriptor whose id is the ColorProperty itself. Because ColorProperty is
 * a TextProperty, reads and writes go through the provider behind it.
 */
package com.velrator.cg.property;

import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.ColorPropertyDescriptor;

public class CGColorComboxPropertyDescriptor extends
		ColorPropertyDescriptor {

	public CGColorComboxPropertyDescriptor(ColorProperty container,
			String category) {
		
		// The property object is used as the descriptor id, and its display key is used as the
		// label.
		super(container, container.getDisplayKey());
		this.setCategory(category);
	}

	public CellEditor createPropertyEditor(Composite parent) {
		return super.createPropertyEditor(parent);
	}



}
