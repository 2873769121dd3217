package com.velrator.cg.core.service.device.interruptinformation;

import java.util.Collection;

/**
 * Interrupt function that can be routed to one of several interrupts; getInterrupts lists the
 * candidates and getAllocate the one chosen by setInterruptAllocate.
 */
public interface IInterruptFunction {
	/**
	 * Get interrupt function id.
	 * 
	 * @return interrupt function id
	 */
	public String getId();

	/**
	 * Get interrupt name
	 * 
	 * @return interrupt name
	 */
	public String getName();

	/**
	 * Does this function share this interrupt.
	 * 
	 * @param intID
	 *            interrupt id
	 * @return <code>true</code> - if it share<br>
	 *         <code>false</code> - otherwise
	 */
	public boolean isShare(String intID);

	/**
	 * Get allocate interrupt.
	 * 
	 * @return allocate interrupt
	 */
	public IInterruptInformation getAllocate();

	/**
	 * Get interrupts.
	 * 
	 * @return interrupts
	 */
	public Collection<IInterruptInformation> getInterrupts();
	
	/**
	 * Set allocate interrupt.
	 * 
	 * @param interruptId
	 *            interrupt id
	 */
	public void setInterruptAllocate(String interruptId);
}
