/*
 * Callback for inputs being added to or removed from an input socket.
 */
package com.velrator.cg.components.codegenerator.iosocket;

public interface IInputSocketInputListener {
    public void inputChanged(InputSockectInputEvent event);
}
