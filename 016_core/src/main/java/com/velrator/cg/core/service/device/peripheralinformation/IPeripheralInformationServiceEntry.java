package com.velrator.cg.core.service.device.peripheralinformation;

import com.velrator.cg.core.service.ICGServiceEntry;

import java.util.Collection;

/**
 * Per-project peripheral store holding two separate trees, the normal peripheral tree and the
 * headless peripheral tree; ids are looked up in each tree independently.
 */
public interface IPeripheralInformationServiceEntry extends ICGServiceEntry {
	/**
	 * Does this service entry contains specified peripheral in peripheral tree.
	 * 
	 * @param id
	 *            specified peripheral id
	 * @return <code>true</code> - if it contains <br>
	 *         <code>false</code> - otherwise
	 */
	public boolean containsPeripheral(String id);

	/**
	 * Get peripheral information in peripheral tree by specified id.
	 * 
	 * @param id
	 *            peripheral id
	 * @return peripheral information
	 */
	public IPeripheralInformation getPeripheral(String id);

	/**
	 * Get all root peripheral nodes of peripheral tree
	 * 
	 * @return collection of root peripheral nodes
	 */
	public Collection<IPeripheralInformation> getPeripherals();

	/**
	 * Does this service entry contains specified headless peripheral.
	 * 
	 * @param id
	 *            headless peripheral id
	 * @return <code>true</code> - if it contains <br>
	 *         <code>false</code> - otherwise
	 */
	public boolean containsHeadlessPeripheral(String id);

	/**
	 * Get headless peripheral by specified id.
	 * 
	 * @param id
	 *            headless peripheral id
	 * @return headless peripheral node
	 */
	public IPeripheralInformation getHeadlessPeripheral(String id);

	/**
	 * Get all root nodes of headless peripheral tree.
	 * 
	 * @return root node collection of headless peripheral tree
	 */
	public Collection<IPeripheralInformation> getHeadlessPeripherals();

	/**
	 * Register a peripheral node to peripheral tree.
	 * 
	 * @param peripheral
	 *            peripheral node
	 */
	public void registerPeripheral(IPeripheralInformation peripheral);

	/**
	 * Register a headless peripheral node to peripheral tree.
	 * 
	 * @param peripheral
	 *            peripheral node
	 */
	public void registerHeadlessPeripheral(IPeripheralInformation peripheral);
}
