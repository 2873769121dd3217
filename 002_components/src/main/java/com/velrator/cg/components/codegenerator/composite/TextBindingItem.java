/*
 * Bundles the bindings of a text field to a dynamic item. The enabled state follows the item's
 * option, while the text and the error decoration follow the item itself. disconnect releases all
 * three.
 */
package com.velrator.cg.components.codegenerator.composite;

import com.velrator.cg.components.codegenerator.setting.IDynamicItem;

import org.eclipse.swt.widgets.Text;

public class TextBindingItem
{
    private TextEnableBindingToOptionEnable enableBinding;
    private TextTextBindingToItemText textBinding;
    private TextDecorationBindingToItemIssue decorationBinding;

    public TextBindingItem(Text text, IDynamicItem item)
    {
        // A null argument leaves all three bindings null.
        if (text != null && item != null)
        {
            // Enablement is bound to the item's option rather than to the item, unlike the other
            // two bindings.
            enableBinding = new TextEnableBindingToOptionEnable(text, item.getOption());
            textBinding = new TextTextBindingToItemText(text, item);
            decorationBinding = new TextDecorationBindingToItemIssue(text, item);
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
        if(decorationBinding != null)
        {
            decorationBinding.disconnect();
        }
    }

}
