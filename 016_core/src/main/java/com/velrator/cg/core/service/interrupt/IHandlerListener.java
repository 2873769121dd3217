/*
 * Callback told when a handler's name changes, with the handler in the event.
 */
package com.velrator.cg.core.service.interrupt;

public interface IHandlerListener {
	void handlerChanged(HandlerChangedEvent event);
}
