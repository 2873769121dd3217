/*
 * Bundles the items, enable and error-decoration bindings that tie one Combo to one option, so
 * callers create and release them together. If combo or option is null, no binding is made and
 * disconnect does nothing.
 */
package com.velrator.cg.components.codegenerator.composite;

import com.velrator.cg.components.codegenerator.setting.IOption;

import org.eclipse.swt.widgets.Combo;

public class DynamicComboBindingOption {
	private DynamicComboItemsBindingToOptionItems itemsBinding;
	private DynamicComboEnableBindingOptionEnable enableBinding;
	private DynamicComboDecorationBindingToItemIssue decorationBinding;

	public DynamicComboBindingOption(Combo combo, IOption option) {
		if (combo != null && option != null) {
			this.itemsBinding = new DynamicComboItemsBindingToOptionItems(
					combo, option);
			this.enableBinding = new DynamicComboEnableBindingOptionEnable(
					combo, option);
			this.decorationBinding = new DynamicComboDecorationBindingToItemIssue(
					combo, option);
		}
	}

	/**
	 * Each binding also disconnects itself when the combo is disposed, and their own guards make a
	 * repeated call do nothing.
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
