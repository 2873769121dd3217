/*
 * Event that carries the interrupt source whose in-use state changed; only the constructor sets
 * it.
 */
package com.velrator.cg.components.interrupt;

public class InterruptSourceInuseEvent {
	
	private IConfigurationInterruptSource source;
	
	public InterruptSourceInuseEvent(IConfigurationInterruptSource source) {
		this.source = source;
	}
	
	public IConfigurationInterruptSource getSource() {
		return source;
	}
	
}
