package com.velrator.cg.components.codegenerator.composite;

import com.velrator.cg.components.codegenerator.setting.IOption;

import org.eclipse.swt.widgets.Combo;

/**
 * Binding the combo and IOption, support options with multiple items.
 * 
 */
public class ComboBindingOption {
    private ComboItemsBindingToOptionItems itemsBinding;
    private ComboEnableBindingOptionEnable enableBinding;
    private ComboDecorationBindingToItemIssue decorationBinding;

    /**
     * Constructor of ComboBindingOption
     * 
     * @param combo  the combo binding with option
     * @param option the IOption bound to combo
     */
    public ComboBindingOption(Combo combo, IOption option) {
        // With a null argument no sub-binding is created; disconnect then skips the null fields.
        if (combo != null && option != null) {
            // The three bindings listen independently, each covering the item list, enable state
            // and error decoration of the same combo.
            this.itemsBinding = new ComboItemsBindingToOptionItems(combo, option);
            this.enableBinding = new ComboEnableBindingOptionEnable(combo, option);
            this.decorationBinding = new ComboDecorationBindingToItemIssue(combo, option);
        }
    }

    /**
     * Disconnect the binding between the combo and the option.
     */
    public void disconnect() {
        // Each binding is checked on its own because none exist when construction was skipped.
        if (itemsBinding != null) {
            itemsBinding.disconnect();
        }
        if (enableBinding != null) {
            enableBinding.disconnect();
        }
        if (decorationBinding != null) {
            decorationBinding.disconnect();
        }
    }

}
