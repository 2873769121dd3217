/*
 * Event telling listeners that an input was added to or removed from an input socket, carrying the
 * socket, the input and the kind of change. The static factories return anonymous subclasses with
 * the type preset. AbstractOutputSocketValueCalculator reads the type to attach listeners to, or
 * detach them from, the selected input.
 */
package com.velrator.cg.components.codegenerator.iosocket;

public class InputSockectInputEvent {
    public enum EventType {
        ADDED,
        REMOVED,
    }

    private InputSocket inputSocket;
    private IInput input;
    private EventType type;

    public InputSockectInputEvent(InputSocket inputSocket, IInput input, EventType type) {
        this.inputSocket = inputSocket;
        this.input = input;
        this.type = type;
    }

    public InputSocket getInputSocket() {
        return this.inputSocket;
    }

    public IInput getInput() {
        return this.input;
    }

    public EventType getType() {
        return this.type;
    }

    public static InputSockectInputEvent getAddedEvent(InputSocket inputSocket, IInput input) {
        return new InputSockectInputEvent(inputSocket, input, EventType.ADDED) {};
    }

    public static InputSockectInputEvent getRemovedEvent(InputSocket inputSocket, IInput input) {
        return new InputSockectInputEvent(inputSocket, input, EventType.REMOVED) {};
    }
}
