/*
 * Editable text descriptor that keeps its cell editor so an outside caller can push a new value
 * into it through refresh.
 */
package com.velrator.cg.property;

import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.TextPropertyDescriptor;

public class CGTextPropertyDescriptor extends 
TextPropertyDescriptor implements ISupportRefresh{
	
	/**
	 * This stays null until the property sheet asks for an editor. Each later createPropertyEditor
	 * call replaces it with the newest editor.
	 */
	CellEditor editor;
	public CGTextPropertyDescriptor(TextProperty container,
			String category) {
		super(container, container.getDisplayKey());
		this.setCategory(category);
	}

	public CellEditor createPropertyEditor(Composite parent) {
		editor = super.createPropertyEditor(parent);
		return editor;
	}


	/**
	 * Calls made before any editor exists are dropped, not queued.
	 */
	public void refresh(Object value) {
		if(editor!=null){
			editor.setValue(value);
		}
	}

}
