/*
 * Groups the four bindings that tie one radio button to one item: its enabled state, its text, its
 * selection within the item's option, and its issue decoration. Creating it connects all four at
 * once, and disconnect releases them together.
 */
package com.velrator.cg.components.codegenerator.composite;

import com.velrator.cg.components.codegenerator.setting.IItem;

import org.eclipse.swt.widgets.Button;

public class RadioButtonBindingItem
{
    private ButtonEnableBindingToItemEnable enableBinding;
    private ButtonTextBindingToItemName textBinding;
    private RadioButtonSelectionBindingToOptionSelection selectionBinding;
    private RadioButtonDecorationBindingToItemIssue decorationBinding;

    public RadioButtonBindingItem(Button button, IItem item)
    {
        // When either argument is null no binding is made, all fields stay null and disconnect
        // does nothing.
        if (button != null && item != null)
        {
            enableBinding = new ButtonEnableBindingToItemEnable(button, item);
            textBinding = new ButtonTextBindingToItemName(button, item);
            selectionBinding = new RadioButtonSelectionBindingToOptionSelection(button, item);
            decorationBinding = new RadioButtonDecorationBindingToItemIssue(button, item);
        }
    }
    
    
    public void disconnect()
    {
        if (enableBinding != null)
        {
            enableBinding.disconnect();
        }
        if (textBinding != null)
        {
            textBinding.disconnect();
        }
        if (selectionBinding != null)
        {
            selectionBinding.disconnect();
        }
        if (decorationBinding != null)
        {
            decorationBinding.disconnect();
        }
    }

}
