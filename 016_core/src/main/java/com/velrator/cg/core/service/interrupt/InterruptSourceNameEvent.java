/*
 * Event carrying the interrupt source whose name changed, read back through getSource.
 */
package com.velrator.cg.core.service.interrupt;

public class InterruptSourceNameEvent {
	private IInterruptSource source;

	public InterruptSourceNameEvent(IInterruptSource source) {
		this.source = source;
	}

	public IInterruptSource getSource() {
		return source;
	}
}
