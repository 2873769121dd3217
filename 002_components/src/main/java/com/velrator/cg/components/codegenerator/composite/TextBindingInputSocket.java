/*
 * Bundles three bindings that tie one text field to an input socket: enabled state, shown value
 * and error decoration. They are created together and released together by disconnect.
 */
package com.velrator.cg.components.codegenerator.composite;

import com.velrator.cg.components.codegenerator.iosocket.IInputSocket;

import org.eclipse.swt.widgets.Text;

public class TextBindingInputSocket
{
    private TextEnableBindingToInputSocketEnable enableBinding;
    private TextTextBindingToInputSocketValue textBinding;
    private TextDecorationBindingToInputSocketIssue decorationBinding;
    
    public TextBindingInputSocket(Text text, IInputSocket inputSocket)
    {
        // If either argument is null nothing is bound and disconnect does nothing.
        if (text != null && inputSocket != null)
        {
            enableBinding = new TextEnableBindingToInputSocketEnable(text, inputSocket);
            textBinding = new TextTextBindingToInputSocketValue(text, inputSocket);
            decorationBinding = new TextDecorationBindingToInputSocketIssue(text, inputSocket);
        }
    }
    
    /**
     * Each binding is disconnected on its own, and the null checks cover the unbound case.
     */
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
        if (decorationBinding != null)
        {
            decorationBinding.disconnect();
        }
    }
}
