package com.velrator.cg.core.service.device.interruptinformation;

import java.util.Collection;

/**
 * One interrupt source of a device, with its number and vector address, and the functions that can
 * use it or are allocated to it.
 */
public interface IInterruptInformation {
	/**
	 * Get interrupt id.
	 * 
	 * @return interrupt id
	 */
	public String getId();

	/**
	 * Get interrupt number.
	 * 
	 * @return interrupt number
	 */
	public short getNumber();

	/**
	 * Get vector address.
	 * 
	 * @return vector address
	 */
	public String getVectorAddress();

	/**
	 * Get all functions of this interrupt.
	 * 
	 * @return collection of functions
	 */
	public Collection<IInterruptFunction> getFunctions();

	/**
	 * Get all allocated functions of this interrupt.
	 * 
	 * @return collection of allocated functions
	 */
	public Collection<IInterruptFunction> getAllocatedFunctions();
}
