/*
 * Carries the socket whose enabled flag changed; OutputSocket.setEnabled passes it to enable
 * listeners.
 */
package com.velrator.cg.components.codegenerator.iosocket;

public class OutputSocketEnableEvent {

	private IOutputSocket socket;
	
	public OutputSocketEnableEvent(IOutputSocket socket) {
		this.socket = socket;
	}
	
	public IOutputSocket getOutputSocket(){
		return this.socket;
	}
}
