/*
 * Holds the pins and pin functions of one device in two insertion-ordered maps, filled when the
 * constructor has the device's PinResource parse into this entry. While reading, the parser calls
 * registerPinInformation and registerPinFunction back on this entry, so both maps are filled once
 * construction returns. Lookups and allocation changes then work on those shared objects. release
 * clears both maps before telling the resource this entry is done.
 */
package com.velrator.cg.core.internal.service.device.pininformation;

import com.velrator.cg.core.service.device.pininformation.IPinFunction;
import com.velrator.cg.core.service.device.pininformation.IPinInformation;
import com.velrator.cg.core.service.device.pininformation.IPinInformationServiceEntry;
import com.velrator.cg.core.service.device.pininformation.parser.PinResource;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

public class PinInformationServiceEntry implements IPinInformationServiceEntry {

	private String deviceId;

	private PinResource resource = null;

	private Map<String, IPinInformation> mapPinInfos = new LinkedHashMap<String, IPinInformation>();
	
	private Map<String, IPinFunction> mapPinFuns = new LinkedHashMap<String, IPinFunction>();
	
	public PinInformationServiceEntry(String deviceId) {
		this.deviceId = deviceId;
		parsePin();
	}

	@Override
	public boolean containsPin(String pinId) {
		return mapPinInfos.containsKey(pinId);
	}

	@Override
	public IPinInformation getPin(String pinId) {
		return mapPinInfos.get(pinId);
	}

	@Override
	public Collection<IPinInformation> getPins() {
		return mapPinInfos.values();
	}

	@Override
	public boolean containsFun(String funId) {
		return mapPinFuns.containsKey(funId);
	}

	@Override
	public IPinFunction getFun(String funId) {
		return mapPinFuns.get(funId);
	}

	@Override
	public Collection<IPinFunction> getFuns() {
		return mapPinFuns.values();
	}

	@Override
	public Collection<IPinFunction> getAllocatedFuns(String pinID) {
		// An unknown pin id throws NullPointerException here. relocate, releaseAllocatedFunsOnPin
		// and releaseAllocatedFun do the same for unknown ids.
		return mapPinInfos.get(pinID).getAllocatedFuns();
	}

	@Override
	public void relocate(IPinFunction pinFun, IPinInformation pinInfo) {
		mapPinFuns.get(pinFun.getId()).setPinAllocate(pinInfo.getID());
	}

	@Override
	public void releaseAllocatedFunsOnPin(String pinId) {
		Collection<IPinFunction> funs = mapPinInfos.get(pinId).getAllocatedFuns();
		for (IPinFunction fun : funs) {
			// Only a function whose allocated pin has this id is cleared, so functions allocated
			// elsewhere keep their allocation.
			if (fun.getAllocate().getID().equals(pinId)) {
				fun.setPinAllocate("");
			}
		}
	}

	@Override
	public void releaseAllocatedFun(String functionId) {
		mapPinFuns.get(functionId).setPinAllocate("");
	}

	@Override
	public void registerPinFunction(String functionId, IPinFunction function) {
		mapPinFuns.put(functionId, function);
	}

	@Override
	public void registerPinInformation(String pinId, IPinInformation pinInfo) {
		mapPinInfos.put(pinId, pinInfo);
	}

	@Override
	public void release() {
		releasePin();
	}

	private void parsePin() {
		// Parsing may also pull in the resource named as a dependence, whose pins and functions
		// land in these same maps.
		resource = PinResource.getResource(deviceId);
		resource.parser(this);
	}

	private void releasePin() {
		mapPinFuns.clear();
		mapPinInfos.clear();
		resource.release(this);
	}
}
