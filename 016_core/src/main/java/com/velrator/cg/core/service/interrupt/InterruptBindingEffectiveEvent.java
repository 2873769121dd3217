/*
 * Event carrying the binding whose effective flag changed; AbstractInterruptBinding.setEffective
 * sends it only after the flag has been updated.
 */
package com.velrator.cg.core.service.interrupt;

public class InterruptBindingEffectiveEvent {
	private IInterruptBinding interruptBinding;

	public InterruptBindingEffectiveEvent(IInterruptBinding interruptBinding) {
		this.interruptBinding = interruptBinding;
	}

	public IInterruptBinding getIntBinding() {
		return this.interruptBinding;
	}
}
