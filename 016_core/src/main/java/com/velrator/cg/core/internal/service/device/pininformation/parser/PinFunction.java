/*
 * Wraps one parsed Function element and tracks the pins that list it and the pin it is allocated
 * to. readFunctions reuses the registered object for a function id it has already seen, so a
 * function listed on several pins becomes one object linked to each pin. The allocation is kept as
 * a pin id and resolved through this function's own pin map.
 */
package com.velrator.cg.core.internal.service.device.pininformation.parser;

import com.velrator.cg.core.internal.service.device.pininformation.parser.RawPinInformationParser.RawPinInformation;
import com.velrator.cg.core.internal.service.device.pininformation.parser.RawPinInformationParser.RawPinInformation.RawPinFunction;
import com.velrator.cg.core.service.device.pininformation.IPinFunction;
import com.velrator.cg.core.service.device.pininformation.IPinInformation;
import com.velrator.cg.core.service.device.pininformation.IPinInformationServiceEntry;
import com.velrator.cg.core.service.device.pininformation.PinFunctionIO;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class PinFunction implements IPinFunction {

	private RawPinFunction rawPinFun;

	private Map<String, IPinInformation> pinInfos;

	private String allocate = "";

	private Set<String> shares;

	public PinFunction(RawPinFunction rawPinFun) {
		this.rawPinFun = rawPinFun;
		pinInfos = new LinkedHashMap<>();
	}

	public static void readFunctions(IPinInformationServiceEntry pinAccess, PinInformation pinInfo,
			RawPinInformation pin) {
		for (RawPinFunction rawFunction : pin.getFunction()) {
			String functionId = rawFunction.getId();
			PinFunction pinFun;
			// A reused function keeps the first Function element's attributes. Later elements with
			// the same id add only their Allocated flag and their pin link.
			if (pinAccess.containsFun(functionId)) {
				pinFun = (PinFunction) pinAccess.getFun(functionId);
			} else {
				pinFun = new PinFunction(rawFunction);
				pinAccess.registerPinFunction(functionId, pinFun);
			}

			// Allocated defaults to true when the attribute is absent, so when several pins list
			// one function, the last of them read wins. Example: pins P1 and P2 both list F with
			// no Allocated attribute, so F ends up allocated to P2.
			if (rawFunction.getAllocated()) {
				pinFun.setAllocate(pinInfo.getID());
			}

			pinInfo.addPinFun(pinFun);
			pinFun.addIPinInfo(pinInfo);
		}
	}

	private void setAllocate(String allocate) {
		this.allocate = allocate;
	}

	@Override
	public String getId() {
		return rawPinFun.getId();
	}

	@Override
	public String getName() {
		return rawPinFun.getFunctionName();
	}

	@Override
	public IPinInformation getAllocate() {
		if (allocate == null) {
			return null;
		}
		// An id that names no pin in this function's map gives null.
		return pinInfos.get(allocate);
	}

	@Override
	public Collection<IPinInformation> getPins() {
		return pinInfos.values();
	}

	@Override
	public boolean isPort() {
		return rawPinFun.getPort();
	}

	@Override
	public boolean isShare(String functionId) {
		return getShares().contains(functionId);
	}

	private Set<String> getShares() {
		if (shares == null) {
			shares = new HashSet<>();
			// Share is a semicolon-separated list. For example, " A; ;B" yields {A, B}, because
			// blank items are dropped after trimming.
			for (String element : this.rawPinFun.getShare().split(";")) {
				element = element.trim();
				if (!"".equals(element)) {
					shares.add(element);
				}
			}
		}
		return Collections.unmodifiableSet(shares);
	}

	@Override
	public PinFunctionIO getPinIO() {
		return rawPinFun.getPinIO();
	}

	@Override
	public void setPinAllocate(String pinId) {
		setAllocate(pinId);
	}

	public void addIPinInfo(IPinInformation iPinInfo) {
		pinInfos.put(iPinInfo.getID(), iPinInfo);
	}
}
