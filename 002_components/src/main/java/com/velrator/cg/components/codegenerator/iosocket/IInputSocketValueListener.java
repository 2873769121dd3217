/*
 * Callback for a change of an input socket's own value.
 */
package com.velrator.cg.components.codegenerator.iosocket;

public interface IInputSocketValueListener {
    public void valueChanged(InputSockectValueEvent event);
}
