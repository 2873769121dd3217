/*
 * Callback for a change of an output socket's value.
 */
package com.velrator.cg.components.codegenerator.iosocket;

public interface IOutputSocketValueListener {
    public void valueChanged(OutputSockectValueEvent event);
}
