/*
 * Event carrying the handler whose name changed, read back through getHandler.
 */
package com.velrator.cg.core.service.interrupt;

public class HandlerChangedEvent {
	private IInterruptHandler handler;

	public HandlerChangedEvent(IInterruptHandler handler) {
		this.handler = handler;
	}

	public IInterruptHandler getHandler() {
		return handler;
	}
}
