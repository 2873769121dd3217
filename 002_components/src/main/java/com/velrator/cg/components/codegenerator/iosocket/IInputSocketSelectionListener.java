/*
 * Callback for a change of an input socket's selected input.
 */
package com.velrator.cg.components.codegenerator.iosocket;

public interface IInputSocketSelectionListener {
    public void selectionChanged(InputSockectSelectionEvent inputSocketSelectionEvent);
}
