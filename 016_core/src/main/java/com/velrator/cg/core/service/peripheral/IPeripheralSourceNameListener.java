package com.velrator.cg.core.service.peripheral;

/**
 * the listener for the peripheral source's name
 *
 */
public interface IPeripheralSourceNameListener {

	/**
	 * Called when the source's name changes.
	 */
	void nameChanged(PeripheralSourceNameEvent e);
	
}
