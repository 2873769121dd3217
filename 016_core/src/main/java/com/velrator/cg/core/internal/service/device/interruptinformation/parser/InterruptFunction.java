/*
 * Models one interrupt function read from the raw XML and links it in both directions to each
 * interrupt that lists it. readFunctions merges functions by id across interrupts, so one object
 * can belong to several interrupts, and it records which interrupt the function is allocated to.
 * getAllocate then resolves that id against the linked interrupts.
 */
package com.velrator.cg.core.internal.service.device.interruptinformation.parser;

import com.velrator.cg.core.internal.service.device.interruptinformation.parser.RawInterruptInformationParser.RawInterruptInformation;
import com.velrator.cg.core.internal.service.device.interruptinformation.parser.RawInterruptInformationParser.RawInterruptInformation.RawInterruptFunction;
import com.velrator.cg.core.service.device.interruptinformation.IInterruptFunction;
import com.velrator.cg.core.service.device.interruptinformation.IInterruptInformation;
import com.velrator.cg.core.service.device.interruptinformation.IInterruptInformationServiceEntry;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class InterruptFunction implements IInterruptFunction {

	private RawInterruptFunction rawInterruptFunc;

	
	private Map<String, IInterruptInformation> interruptInfos;

	/**
	 * Empty until an allocation is set; getAllocate finds no interrupt for an id that is not among
	 * the linked interrupts.
	 */
	private String allocate = "";

	private Set<String> shares;

	public InterruptFunction(RawInterruptFunction rawInterruptFunc) {
		super();
		this.rawInterruptFunc = rawInterruptFunc;
		this.interruptInfos = new LinkedHashMap<String, IInterruptInformation>();
	}

	/**
	 * Each function whose Allocated attribute counts as allocated takes this interrupt as its
	 * allocation, so when several interrupts mark it, the last one read wins. The cast requires
	 * every function the entry holds to be an InterruptFunction.
	 */
	public static void readFunctions(IInterruptInformationServiceEntry interruptEntry,
			com.velrator.cg.core.internal.service.device.interruptinformation.parser.InterruptInformation interruptInfo,
			RawInterruptInformation interrupt) {
		for (RawInterruptFunction function : interrupt.getFunction()) {

			InterruptFunction interruptFunc;
			String functionId = function.getId();

			if (interruptEntry.containsFunction(functionId)) {
				interruptFunc = (InterruptFunction) interruptEntry.getFunction(functionId);
			} else {
				interruptFunc = new InterruptFunction(function);
				interruptEntry.registerFuntion(interruptFunc);
			}

			interruptInfo.addInterruptFunc(interruptFunc);
			interruptFunc.addIInterruptInfo(interruptInfo);

			if (function.getAllocated()) {
				interruptFunc.setInterruptAllocate(interruptInfo.getId());
			}

		}
	}

	private void setAllocate(String allocate) {
		this.allocate = allocate;
	}

	public String getId() {
		return rawInterruptFunc.getId();
	}

	public String getName() {
		return rawInterruptFunc.getInterruptName();
	}

	public boolean isShare(String functionId) {
		return getShares().contains(functionId);
	}

	/**
	 * Parsed once from the Share attribute and cached. The text is split on ';', each part is
	 * trimmed and empties are dropped, so "A; B;;C" gives {A, B, C} and a missing attribute gives
	 * an empty set.
	 */
	private Set<String> getShares() {
		if (shares == null) {
			shares = new HashSet<String>();
			for (String element : rawInterruptFunc.getShare().split(";")) {
				element = element.trim();
				if (!"".equals(element)) {
					shares.add(element);
				}
			}
		}

		return Collections.unmodifiableSet(shares);
	}

	

	/**
	 * A function linked to exactly one interrupt returns that interrupt whatever allocate holds.
	 * Otherwise the allocate id is looked up, so with INT1 and INT2 linked and allocate still
	 * empty the result is null.
	 */
	public IInterruptInformation getAllocate() {
		if (interruptInfos.size() == 1) {
			List<IInterruptInformation> nterruptInfo = new ArrayList<IInterruptInformation>(interruptInfos.values());
			return nterruptInfo.get(0);
		}
		return interruptInfos.get(allocate);

	}

	public Collection<IInterruptInformation> getInterrupts() {
		return interruptInfos.values();
	}

	public void setInterruptAllocate(String interruptId) {
		setAllocate(interruptId);
	}

	public void addIInterruptInfo(IInterruptInformation interruptInfo) {
		interruptInfos.put(interruptInfo.getId(), interruptInfo);
	}

}
