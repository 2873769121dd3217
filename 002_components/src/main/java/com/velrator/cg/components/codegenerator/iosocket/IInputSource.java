/*
 * Origin of inputs, with an id, a name that reports changes to listeners, and disposal.
 */
package com.velrator.cg.components.codegenerator.iosocket;

public interface IInputSource {
    public String getId();

    public String getName();

    public void dispose();

    public void addNameListener(IInputSourceNameListener listener);

    public void removeNameListener(IInputSourceNameListener listener);
}
