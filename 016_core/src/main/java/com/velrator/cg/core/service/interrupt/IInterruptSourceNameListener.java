package com.velrator.cg.core.service.interrupt;

/**
 * Callback told when an interrupt source's name changes; the event holds the source.
 */
public interface IInterruptSourceNameListener {
	void nameChanged(InterruptSourceNameEvent event);
}
