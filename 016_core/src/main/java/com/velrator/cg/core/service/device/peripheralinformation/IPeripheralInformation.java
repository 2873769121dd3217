package com.velrator.cg.core.service.device.peripheralinformation;

import java.util.Collection;

/**
 * Represent peripheral information
 */
public interface IPeripheralInformation {
	/**
	 * Get peripheral ID
	 * 
	 * @return peripheral ID
	 */
	public String getId();

	/**
	 * Get peripheral name
	 * 
	 * @return peripheral name
	 */
	public String getName();

	/**
	 * Does this peripheral have parent.
	 * 
	 * @return <code>true</code> - if it have parent<br>
	 *         <code>false</code> - otherwise
	 */
	public boolean hasParent();

	/**
	 * Get parent peripheral.
	 * 
	 * @return parent peripheral information
	 */
	public IPeripheralInformation getParent();

	/**
	 * Does this peripheral have children.
	 * 
	 * @return <code>true</code> - if it have children<br>
	 *         <code>false</code> - otherwise
	 */
	public boolean hasChildren();

	/**
	 * Get all this peripheral children.
	 * 
	 * @return collection of children peripherals
	 */
	public Collection<IPeripheralInformation> getChildren();

	/**
	 * Get all this peripheral related pins.
	 * 
	 * @return collection of pin ids
	 */
	public Collection<String> getPins();

	/**
	 * Get all this peripheral related interrupts.
	 * 
	 * @return collection of interrupt ids
	 */
	public Collection<String> getInterrupts();
}
