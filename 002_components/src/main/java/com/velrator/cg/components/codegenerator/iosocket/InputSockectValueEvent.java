/*
 * Event naming the input socket whose value changed; the new value is read from that socket.
 */
package com.velrator.cg.components.codegenerator.iosocket;

public class InputSockectValueEvent {
    private InputSocket inputSocket;

    public InputSockectValueEvent(InputSocket inputSocket) {
        this.inputSocket = inputSocket;
    }

    public InputSocket getInputSocket() {
        return this.inputSocket;
    }
}
