/*
 * Combo-box property-sheet descriptor built from a ComboxProperty, whose id is that property.
 */
package com.velrator.cg.property;

import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.ComboBoxPropertyDescriptor;

public class CGComboxPropertyDescriptor extends
		ComboBoxPropertyDescriptor {

	public CGComboxPropertyDescriptor(ComboxProperty container,
			String category) {
		// The labels come from the provider's display form of each allowed value. The combo editor
		// works with Integer indexes into this array, which matches ComboxProperty's index-based
		// getValue and setValue.
		super(container, container.getDisplayKey(), container.getAllSupportValueDisplays());
		this.setCategory(category);
	}

	public CellEditor createPropertyEditor(Composite parent) {
		return super.createPropertyEditor(parent);
	}



}
