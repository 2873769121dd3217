/*
 * Callback for when an input socket's enabled state changes.
 */
package com.velrator.cg.components.codegenerator.iosocket;

public interface IInputSocketEnableListener {
    public void enableChanged(InputSocketEnableEvent event);
}
