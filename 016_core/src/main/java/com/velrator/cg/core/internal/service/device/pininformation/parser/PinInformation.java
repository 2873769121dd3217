/*
 * Wraps one parsed Pin element and keeps the functions listed for it, in order. readPins creates
 * and registers each pin before its functions are read. This order matters because readFunctions
 * links every function back to the pin and may set the function's allocation to the pin's id.
 */
package com.velrator.cg.core.internal.service.device.pininformation.parser;

import com.velrator.cg.core.internal.service.device.pininformation.parser.RawPinInformationParser.RawPinInformation;
import com.velrator.cg.core.service.device.pininformation.IPinFunction;
import com.velrator.cg.core.service.device.pininformation.IPinInformation;
import com.velrator.cg.core.service.device.pininformation.IPinInformationServiceEntry;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public class PinInformation implements IPinInformation {

	private RawPinInformation rawPinInfo;

	private IPinFunction portFunciton;

	private List<IPinFunction> listIPinFuns;

	public PinInformation(RawPinInformation rawPinInfo) {
		this.rawPinInfo = rawPinInfo;
		listIPinFuns = new ArrayList<>();
	}

	public static void readPins(IPinInformationServiceEntry pinServiceEntry, RawPinInformationParser rawParser) {
		for (RawPinInformation pin : rawParser.getPin()) {
			PinInformation pinInfo = new PinInformation(pin);
			pinServiceEntry.registerPinInformation(pinInfo.getID(), pinInfo);
			PinFunction.readFunctions(pinServiceEntry, pinInfo, pin);
		}
	}

	@Override
	public String getID() {
		return rawPinInfo.getId();
	}

	@Override
	public String getNumber() {
		return rawPinInfo.getPinNumber();
	}

	@Override
	public IPinFunction getPortFunction() {
		return portFunciton;
	}

	@Override
	public Collection<IPinFunction> getFuns() {
		return Collections.unmodifiableCollection(listIPinFuns);
	}

	@Override
	public Collection<IPinFunction> getAllocatedFuns() {
		// Computed on each call from the functions' current allocation, so it reflects relocate
		// and release calls. The equals check compares against this pin object.
		List<IPinFunction> allocatdFuns = new ArrayList<>();
		for (IPinFunction pinFun : listIPinFuns) {
			if (pinFun.getAllocate() != null && pinFun.getAllocate().equals(this)) {
				allocatdFuns.add(pinFun);
			}
		}
		return Collections.unmodifiableCollection(allocatdFuns);
	}

	public void addPinFun(IPinFunction pinFunction) {
		listIPinFuns.add(pinFunction);
		// The first function with Port="true" becomes the port function. Later port functions are
		// listed but not chosen.
		if (portFunciton == null && pinFunction.isPort()) {
			portFunciton = pinFunction;
		}
	}
}
