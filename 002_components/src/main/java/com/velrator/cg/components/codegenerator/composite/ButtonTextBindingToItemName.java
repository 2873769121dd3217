/*
 * Copies an item's name onto a button's text once, at construction. No listeners are registered,
 * so later name changes are not picked up.
 */
package com.velrator.cg.components.codegenerator.composite;

import com.velrator.cg.components.codegenerator.setting.IItem;

import org.eclipse.swt.widgets.Button;

public class ButtonTextBindingToItemName {

	protected Button button;

	protected IItem item;

	public ButtonTextBindingToItemName(Button button, IItem item) {
		if (button == null || item == null) {
			return;
		}
		this.button = button;
		this.item = item;
		
		this.refreshText();
	}

	protected void refreshText() {
		this.button.setText(this.item.getName());
	}

	/**
	 * Only clears the references; there is nothing to unsubscribe.
	 */
	public void disconnect() {
		if (this.button == null || this.item == null) {
			return;
		}
		this.button = null;
		this.item = null;
	}

}
