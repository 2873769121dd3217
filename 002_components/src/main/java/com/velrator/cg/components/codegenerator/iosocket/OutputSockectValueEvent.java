/*
 * Carries one output socket, fixed at construction and returned by getOutputSocket, with no way to
 * change it.
 */
package com.velrator.cg.components.codegenerator.iosocket;

public class OutputSockectValueEvent {

	private OutputSocket outputSocket;

	public OutputSockectValueEvent(final OutputSocket outputSocket) {
		this.outputSocket = outputSocket;
	}

	public OutputSocket getOutputSocket() {
		return outputSocket;
	}
}
