/*
 * Bundles three bindings that tie one text field to an output socket: enabled state, shown value
 * and error decoration. Construction connects them together and disconnect releases them together.
 */
package com.velrator.cg.components.codegenerator.composite;

import com.velrator.cg.components.codegenerator.iosocket.IOutputSocket;

import org.eclipse.swt.widgets.Text;

public class TextBindingOutputSocket
{
    private TextEnableBindingToOutputSocketEnable enableBinding;
    private TextTextBindingToOutputSocketValue textBinding;
    private TextDecorationBindingToOutputSocketIssue decorationBinding;
    
    public TextBindingOutputSocket(Text text, IOutputSocket outputSocket)
    {
        // With a null text or socket no binding is created, and disconnect then has nothing to
        // release.
        if (text != null && outputSocket != null)
        {
            enableBinding = new TextEnableBindingToOutputSocketEnable(text, outputSocket);
            textBinding = new TextTextBindingToOutputSocketValue(text, outputSocket);
            decorationBinding = new TextDecorationBindingToOutputSocketIssue(text, outputSocket);
        }
    }
    
    
    /**
     * Each field is checked, so an unbound instance can be disconnected without error.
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
