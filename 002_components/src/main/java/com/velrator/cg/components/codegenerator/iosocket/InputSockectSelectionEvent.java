/*
 * Event for a changed selection on an input socket; it holds the previous selection id, while the
 * new one is read from the socket itself.
 */
package com.velrator.cg.components.codegenerator.iosocket;

public class InputSockectSelectionEvent {
    private InputSocket inputSocket;
    private String oldSelection;

    public InputSockectSelectionEvent(InputSocket inputSocket, String oldSelection) {
        this.inputSocket = inputSocket;
        this.oldSelection = oldSelection;
    }

    public InputSocket getInputScocket() {
        return this.inputSocket;
    }

    public String getOldSelection() {
        return this.oldSelection;
    }
}
