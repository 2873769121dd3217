/*
 * Event object that carries the binding whose effective flag changed to the effective listeners.
 */
package com.velrator.cg.core.service.peripheral;

public class PeripheralBindingEffectiveEvent {

	private IPeripheralBinding binding;
	
	public PeripheralBindingEffectiveEvent(IPeripheralBinding binding){
		this.binding = binding;
	}
	
	public IPeripheralBinding getPeripheralBinding(){
		return this.binding;
	}
}
