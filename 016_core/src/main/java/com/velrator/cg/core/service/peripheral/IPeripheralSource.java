package com.velrator.cg.core.service.peripheral;

import java.util.Collection;

/**
 * This interface describes the source of the peripheral
 *
 */
public interface IPeripheralSource{

	String getDisplay();
	
	String getDescription();

	/**
	 * Bindings that this source provides.
	 */
	Collection<IPeripheralBinding> getBindings();
	
	/**
	 * Registered listeners are told when the source's name changes.
	 */
	void addNameListener(IPeripheralSourceNameListener listener);
	
	void removeNameListener(IPeripheralSourceNameListener listener);
}
