/*
 * Bundles the items, enable and decoration bindings that tie a Combo to an option together with a
 * dynamic item, so they are created and released as one. All three inputs must be non-null;
 * otherwise no binding is made and disconnect does nothing.
 */
package com.velrator.cg.components.codegenerator.composite;

import com.velrator.cg.components.codegenerator.setting.IDynamicItem;
import com.velrator.cg.components.codegenerator.setting.IOption;

import org.eclipse.swt.widgets.Combo;

public class InputableComboBindingOption {
	private InputableComboItemsBindingToOptionItems itemsBinding;
	private InputableComboEnableBindingToOptionEnable enableBinding;
	private InputableComboDecorationBindingToItemIssue decorationBinding;

	public InputableComboBindingOption(Combo combo, IOption option,
			IDynamicItem dynamicItem) {
		if (combo != null && option != null && dynamicItem != null) {
			this.itemsBinding = new InputableComboItemsBindingToOptionItems(
					combo, option, dynamicItem);
			this.enableBinding = new InputableComboEnableBindingToOptionEnable(
					combo, option, dynamicItem);
			this.decorationBinding = new InputableComboDecorationBindingToItemIssue(
					combo, option, dynamicItem);
		}
	}

	/**
	 * Releases the bindings in the same order they were created.
	 */
	public void disconnect() {
		if (this.itemsBinding != null) {
			this.itemsBinding.disconnect();
		}

		if (this.enableBinding != null) {
			this.enableBinding.disconnect();
		}

		if (this.decorationBinding != null) {
			this.decorationBinding.disconnect();
		}
	}
}
