/*
 * Holds the peripherals known for one device, filled by parsing that device's peripheral resource
 * as soon as the entry is constructed. Parsing through PeripheralInformation.readPeripherals
 * registers every peripheral of the tree with registerPeripheral, and also registers top-level
 * ones with registerHeadlessPeripheral, so both maps share the same objects. Lookups go by
 * peripheral id. release empties both maps and hands the entry back to the resource, after which
 * the entry answers as empty.
 */
package com.velrator.cg.core.internal.service.device.peripheralinformation;

import com.velrator.cg.core.service.device.peripheralinformation.IPeripheralInformation;
import com.velrator.cg.core.service.device.peripheralinformation.IPeripheralInformationServiceEntry;
import com.velrator.cg.core.service.device.peripheralinformation.parser.PeripheralResource;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class PeripheralInformationServiceEntry implements IPeripheralInformationServiceEntry {

	private String deviceId = null;
	private PeripheralResource resource = null;
	
	/**
	 * All peripherals at any depth, keyed by id. Insertion order follows the depth-first parse,
	 * and a repeated id replaces the value but keeps its first position.
	 */
	private Map<String, IPeripheralInformation> peripherals = new LinkedHashMap<>(); 
	/**
	 * Only top-level peripherals, which have no parent; the same objects are also registered in
	 * peripherals.
	 */
	private Map<String, IPeripheralInformation> headlessPeripherals = new LinkedHashMap<>(); 

	public PeripheralInformationServiceEntry(String deviceId) {
		this.deviceId = deviceId;
		// Parsing runs inside the constructor, so the maps are filled before the entry is
		// returned; deviceId must already be set.
		parsePeripheral();
	}

	/* (non-Javadoc)
	 * @see com.velrator.cg.core.service.device.peripheralinformation.IPeripheralInformationServiceEntry#containsPeripheral(java.lang.String)
	 */
	@Override
	public boolean containsPeripheral(String id) {
		
		return peripherals.containsKey(id);
	}

	/* (non-Javadoc)
	 * @see com.velrator.cg.core.service.device.peripheralinformation.IPeripheralInformationServiceEntry#getPeripheral(java.lang.String)
	 */
	@Override
	public IPeripheralInformation getPeripheral(String id) {
		return peripherals.get(id);
	}

	/* (non-Javadoc)
	 * @see com.velrator.cg.core.service.device.peripheralinformation.IPeripheralInformationServiceEntry#getPeripherals()
	 */
	@Override
	public Collection<IPeripheralInformation> getPeripherals() {
		// Read-only view backed by the map, so it reflects later registrations and is emptied by
		// release.
		return Collections.unmodifiableCollection( peripherals.values());
	}

	/* (non-Javadoc)
	 * @see com.velrator.cg.core.service.device.peripheralinformation.IPeripheralInformationServiceEntry#containsHeadlessPeripheral(java.lang.String)
	 */
	@Override
	public boolean containsHeadlessPeripheral(String id) {
		return headlessPeripherals.containsKey(id);
	}

	/* (non-Javadoc)
	 * @see com.velrator.cg.core.service.device.peripheralinformation.IPeripheralInformationServiceEntry#getHeadlessPeripheral(java.lang.String)
	 */
	@Override
	public IPeripheralInformation getHeadlessPeripheral(String id) {
		return headlessPeripherals.get(id);
	}

	/* (non-Javadoc)
	 * @see com.velrator.cg.core.service.device.peripheralinformation.IPeripheralInformationServiceEntry#getHeadlessPeripherals()
	 */
	@Override
	public Collection<IPeripheralInformation> getHeadlessPeripherals() {
		return Collections.unmodifiableCollection(headlessPeripherals.values());
	}

	/* (non-Javadoc)
	 * @see com.velrator.cg.core.service.device.peripheralinformation.IPeripheralInformationServiceEntry#registerPeripheral(com.velrator.cg.core.service.device.peripheralinformation.IPeripheralInformation)
	 */
	@Override
	public void registerPeripheral(IPeripheralInformation peripheral) {
		peripherals.put(peripheral.getId(), peripheral);
	}

	/* (non-Javadoc)
	 * @see com.velrator.cg.core.service.device.peripheralinformation.IPeripheralInformationServiceEntry#registerHeadlessPeripheral(com.velrator.cg.core.service.device.peripheralinformation.IPeripheralInformation)
	 */
	@Override
	public void registerHeadlessPeripheral(IPeripheralInformation peripheral) {
		headlessPeripherals.put(peripheral.getId(), peripheral);
	}

	@Override
	public void release() {
		releasePeripheral();
	}
	
	private void parsePeripheral() {
		resource = PeripheralResource.getResource(deviceId);
		resource.parser(this);
	}
	
	private void releasePeripheral() {
		peripherals.clear();
		headlessPeripherals.clear();
		// The maps are cleared before the resource is told to release, so the entry is already
		// empty when that call runs.
		resource.release(this);
	}

}
