/*
 * Composes the bindings a check button needs for one item: enable state and label follow the
 * item's option, while selection and issue decoration are bound to the item itself.
 */
package com.velrator.cg.components.codegenerator.composite;

import com.velrator.cg.components.codegenerator.setting.IItem;

import org.eclipse.swt.widgets.Button;

public class CheckButtonBindingItem {

	private ButtonEnableBindingToOptionEnable enableBinding;

	private ButtonTextBindingToOptionName textBinding;

	private CheckButtonSelectionBindingToOptionSelection selectionBinding;

	private CheckButtonDecorationBindingToItemIssue decorationBinding;

	public CheckButtonBindingItem(Button button, IItem item) {
		if (button == null || item == null) {
			return;
		}
		// Enable and text bindings take item.getOption(), so the button shows the option's name,
		// not the item's.
		this.enableBinding = new ButtonEnableBindingToOptionEnable(button, item.getOption());
		this.textBinding = new ButtonTextBindingToOptionName(button, item.getOption());
		this.selectionBinding = new CheckButtonSelectionBindingToOptionSelection(button, item);
		this.decorationBinding = new CheckButtonDecorationBindingToItemIssue(button, item);
	}

	/**
	 * All four fields stay null when the constructor returns early, so this then does nothing;
	 * otherwise each binding is disconnected in turn.
	 */
	public void disconnect() {
		if (this.enableBinding != null) {
			this.enableBinding.disconnect();
		}
		if (this.textBinding != null) {
			this.textBinding.disconnect();
		}
		if (this.selectionBinding != null) {
			this.selectionBinding.disconnect();
		}
		if (this.decorationBinding != null) {
			this.decorationBinding.disconnect();
		}
	}

}
