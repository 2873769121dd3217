package com.velrator.cg.core.service.device.pininformation;

import com.velrator.cg.core.service.ICGServiceEntry;

import java.util.Collection;

/**
 * Per-project store of pins and pin functions. Allocation state changes through relocate and the
 * release methods, and getPin and getFun return null for unknown ids.
 */
public interface IPinInformationServiceEntry extends ICGServiceEntry {
	/**
	 * Does this pin information contain a pin which id equal to <code>id</code>.
	 * 
	 * @param id
	 *            pin ID
	 * @return <code>true</code> - if it contain<br>
	 *         <code>false</code> - otherwise
	 */
	public boolean containsPin(String id);

	/**
	 * Get all pin informations.
	 * 
	 * @return pin informations
	 */
	public Collection<IPinInformation> getPins();

	/**
	 * Get pin information by specified ID.
	 * 
	 * @param id
	 *            pin ID
	 * @return pin information or <code>null</code> if there is not this pin
	 */
	public IPinInformation getPin(String id);

	/**
	 * Does this pin information contain a pin function which id equal to
	 * <code>id</code>.
	 * 
	 * @param id
	 *            pin function ID
	 * @return <code>true</code> - if it contain<br>
	 *         <code>false</code> - otherwise
	 */
	public boolean containsFun(String id);

	/**
	 * Get pin function by specified ID.
	 * 
	 * @param id
	 *            pin function ID
	 * @return pin function or <code>null</code> if there is not this pin
	 *         function
	 */
	public IPinFunction getFun(String id);

	/**
	 * Get all pin functions.
	 * 
	 * @return pin functions
	 */
	public Collection<IPinFunction> getFuns();

	/**
	 * Get all allocated functions of pin specified by <code>pinId</code>.
	 * 
	 * @param pinId
	 *            pin id
	 * @return collection of allocated functions
	 */
	public Collection<IPinFunction> getAllocatedFuns(String pinId);

	/**
	 * Relocate function to a pin.
	 * 
	 * @param fun
	 *            function need to be relocated
	 * @param pin
	 *            pin to be allocated
	 */
	public void relocate(IPinFunction fun, IPinInformation pin);

	/**
	 * Release all allocated functions of pin.
	 * 
	 * @param pinId
	 *            pin id
	 */
	public void releaseAllocatedFunsOnPin(String pinId);

	/**
	 * Release allocate resource of function.
	 * 
	 * @param funId
	 *            function id
	 */
	public void releaseAllocatedFun(String funId);

	/**
	 * Relate function to a pin.
	 * 
	 * @param pinId
	 *            pin id
	 * @param fun
	 *            function to relate to pin
	 */
	public void registerPinFunction(String pinId, IPinFunction fun);

	/**
	 * Register pin information to pin information service entry.
	 * 
	 * @param pinId
	 *            pin id
	 * @param pin
	 *            pin
	 */
	public void registerPinInformation(String pinId, IPinInformation pin);
}
