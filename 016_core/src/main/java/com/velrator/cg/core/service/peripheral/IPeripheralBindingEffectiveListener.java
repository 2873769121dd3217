/*
 * Callback fired with the binding whose effective flag has just changed.
 */
package com.velrator.cg.core.service.peripheral;

public interface IPeripheralBindingEffectiveListener {

	void effectiveChanged(PeripheralBindingEffectiveEvent e);
	
}
