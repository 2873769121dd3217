package com.velrator.cg.core.service.interrupt;

/**
 * Callback told when a binding's effective flag flips; the event holds the binding.
 */
public interface IInterruptBindingEffectiveListener {
	void effectiveChanged(InterruptBindingEffectiveEvent event);
}
