/*
 * Callback for when an output socket's enabled state changes.
 */
package com.velrator.cg.components.codegenerator.iosocket;

public interface IOutputSocketEnableListener {
    public void enableChanged(OutputSocketEnableEvent event);
}
