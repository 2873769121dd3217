package com.velrator.cg.core.service.device.interruptinformation;

import com.velrator.cg.core.service.ICGServiceEntry;

import java.util.Collection;

/**
 * Per-project store of a device's interrupts and interrupt functions, filled by an
 * IInterruptInformationParser through the register methods and queried by id afterwards.
 */
public interface IInterruptInformationServiceEntry extends ICGServiceEntry {
	/**
	 * Get device which stored in this interrupt information service entry.
	 * 
	 * @return device id
	 */
	public String getDevice();

	/**
	 * Does this interrupt information service entry contain specified interrupt.
	 * 
	 * @param interruptID
	 *            interrupt id
	 * @return <code>true</code> - if contain<br>
	 *         <code>false</code> - otherwise
	 */
	public boolean containsInterrupt(String interruptID);

	/**
	 * Get interrupt by id.
	 * 
	 * @param interruptID
	 *            interrupt id
	 * @return interrupt information
	 */
	public IInterruptInformation getInterrupt(String interruptID);

	/**
	 * Register interrupt information in this interrupt information service
	 * entry.
	 * 
	 * @param interrupt
	 *            interrupt information to be register
	 */
	public void registerInterrupt(IInterruptInformation interrupt);

	/**
	 * Get all interrupts stored in this interrupt information service entry
	 * 
	 * @return collection of interrupt information
	 */
	public Collection<IInterruptInformation> getInterrupts();

	/**
	 * Does this service entry contains specified function
	 * 
	 * @param funID
	 *            function id
	 * @return <code>true</code> - if contain<br>
	 *         <code>false</code> - otherwise
	 */
	public boolean containsFunction(String funID);

	/**
	 * Get interrupt function by specified id
	 * 
	 * @param funID
	 *            function id
	 * @return interrupt function
	 */
	public IInterruptFunction getFunction(String funID);

	/**
	 * Register interrupt function to this interrupt information service entry
	 * 
	 * @param fun
	 *            function to be register
	 */
	public void registerFuntion(IInterruptFunction fun);

	/**
	 * Get all functions that storein this interrupt information serviec entry
	 * 
	 * @return collection of function
	 */
	public Collection<IInterruptFunction> getFunctions();

	/**
	 * Get all allocated functions of specified interrupt
	 * 
	 * @param interruptID
	 *            interrupt id
	 * @return collection of interrupt functions
	 */
	public Collection<IInterruptFunction> getAllocatedFunctions(
			String interruptID);

	/**
	 * Relocate function to an interrupt.
	 * 
	 * @param fun
	 *            function need to be relocated
	 * @param interrupt
	 *            interrupt to be allocated
	 */
	public void relocate(IInterruptFunction fun, IInterruptInformation interrupt);
}
