/*
 * Holds the interrupts and interrupt functions of one device, each keyed by id in insertion order.
 * The constructor fills both maps at once by asking the device's InterruptResource to parse into
 * this entry, and that parsing registers objects through registerInterrupt and registerFuntion.
 * release empties the maps and hands the entry back to the same resource.
 */
package com.velrator.cg.core.internal.service.device.interruptinformation;

import com.velrator.cg.core.service.device.interruptinformation.IInterruptFunction;
import com.velrator.cg.core.service.device.interruptinformation.IInterruptInformation;
import com.velrator.cg.core.service.device.interruptinformation.IInterruptInformationServiceEntry;
import com.velrator.cg.core.service.device.interruptinformation.parser.InterruptResource;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

public class InterruptInformationServiceEntry implements IInterruptInformationServiceEntry {

	private String deviceId;

	/**
	 * LinkedHashMap keeps the order in which parsing registered the ids; registering an id again
	 * replaces its value but keeps its first position.
	 */
	private Map<String, IInterruptInformation> interruptMap = new LinkedHashMap<String, IInterruptInformation>();
	private Map<String, IInterruptFunction> functionMap = new LinkedHashMap<String, IInterruptFunction>();

	private InterruptResource resource;

	public InterruptInformationServiceEntry(String deviceId) {
		this.deviceId = deviceId;
		parseInterrupt();
	}

	public String getDevice() {
		return deviceId;
	}

	public boolean containsInterrupt(String interruptId) {
		return interruptMap.containsKey(interruptId);
	}

	/**
	 * Returns the live values view, so later registrations or a release show through it.
	 */
	public Collection<IInterruptInformation> getInterrupts() {
		return interruptMap.values();
	}

	public IInterruptInformation getInterrupt(String intID) {
		return interruptMap.get(intID);
	}

	public void registerInterrupt(IInterruptInformation interrupt) {
		interruptMap.put(interrupt.getId(), interrupt);
	}

	public boolean containsFunction(String functionId) {
		return functionMap.containsKey(functionId);
	}

	public Collection<IInterruptFunction> getFunctions() {
		return functionMap.values();
	}

	/**
	 * The interrupt id must be registered: for an unknown id the map returns null and this call
	 * throws NullPointerException.
	 */
	public Collection<IInterruptFunction> getAllocatedFunctions(String interruptID) {
		return interruptMap.get(interruptID).getAllocatedFunctions();
	}

	public IInterruptFunction getFunction(String functionId) {
		return functionMap.get(functionId);
	}

	public void registerFuntion(IInterruptFunction function) {
		functionMap.put(function.getId(), function);
	}

	/**
	 * Only records the interrupt id on the function; the maps and the function's linked interrupts
	 * stay as they are.
	 */
	public void relocate(IInterruptFunction function, IInterruptInformation interrupt) {
		function.setInterruptAllocate(interrupt.getId());
	}

	public void release() {
		releaseInterrupt();
	}

	private void parseInterrupt() {
		resource = InterruptResource.getResource(deviceId);
		resource.parser(this);
	}

	private void releaseInterrupt() {
		interruptMap.clear();
		functionMap.clear();
		resource.release(this);
	}

}
