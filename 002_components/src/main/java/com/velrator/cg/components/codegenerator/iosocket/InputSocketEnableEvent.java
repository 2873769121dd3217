package com.velrator.cg.components.codegenerator.iosocket;

/**
 * This event is passed to enable listeners whenever a socket's enabled flag actually changes.
 */
public class InputSocketEnableEvent {

	/**
	 * The socket.
	 */
	private IInputSocket socket;

	/**
	 * Instantiates a new input socket enable event.
	 *
	 * @param socket the socket
	 */
	public InputSocketEnableEvent(final IInputSocket socket) {
		this.socket = socket;
	}

	/**
	 * Gets the input socket.
	 *
	 * @return the input socket
	 */
	public IInputSocket getInputSocket() {
		return socket;
	}
}
