/*
 * Event object that carries the peripheral source to the name listeners.
 */
package com.velrator.cg.core.service.peripheral;

public class PeripheralSourceNameEvent {
	
	private IPeripheralSource source;
	
	public PeripheralSourceNameEvent(IPeripheralSource source){
		this.source = source;
	}
	
	public IPeripheralSource getSource(){
		return this.source;
	}

}
