/*
 * Models one interrupt read from the raw XML and keeps its functions in the order they were added.
 * readInterrupts drives the reading: for each raw interrupt it registers a fresh object in the
 * entry, then lets InterruptFunction link that interrupt's functions to it.
 */
package com.velrator.cg.core.internal.service.device.interruptinformation.parser;

import com.velrator.cg.core.internal.service.device.interruptinformation.parser.RawInterruptInformationParser.RawInterruptInformation;
import com.velrator.cg.core.service.device.interruptinformation.IInterruptFunction;
import com.velrator.cg.core.service.device.interruptinformation.IInterruptInformation;
import com.velrator.cg.core.service.device.interruptinformation.IInterruptInformationServiceEntry;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public class InterruptInformation implements IInterruptInformation {

	private RawInterruptInformation rawInterruptInfo;

	private List<IInterruptFunction> listIInterruptFuncs;

	public InterruptInformation(RawInterruptInformation rawIntInfo) {
		super();
		this.rawInterruptInfo = rawIntInfo;
		this.listIInterruptFuncs = new ArrayList<IInterruptFunction>();
	}

	public static void readInterrupts(IInterruptInformationServiceEntry interruptEntry,
			RawInterruptInformationParser rawPaser) {

		for (RawInterruptInformation interrupt : rawPaser.getInterrupt()) {
			InterruptInformation interruptInfo = new InterruptInformation(interrupt);

			interruptEntry.registerInterrupt(interruptInfo);

			InterruptFunction.readFunctions(interruptEntry, interruptInfo, interrupt);
		}
	}

	public String getId() {
		return rawInterruptInfo.getId();
	}

	/**
	 * The raw number is a boxed Short, so a missing InterruptNumber attribute makes this unboxing
	 * throw NullPointerException.
	 */
	public short getNumber() {
		return rawInterruptInfo.getInterruptNumber();
	}

	public String getVectorAddress() {
		return rawInterruptInfo.getVectorTableAddress();
	}

	/**
	 * A read-only view over the live list, unlike getAllocatedFunctions, which builds a new list
	 * on each call.
	 */
	public Collection<IInterruptFunction> getFunctions() {
		return Collections.unmodifiableCollection(listIInterruptFuncs);

	}

	/**
	 * Keeps the functions whose resolved allocation is this very object; equals is not overridden
	 * here, so the check compares identity.
	 */
	public Collection<IInterruptFunction> getAllocatedFunctions() {
		List<IInterruptFunction> allocatdFuncs = new ArrayList<IInterruptFunction>();

		for (IInterruptFunction intFunc : listIInterruptFuncs) {
			// a function shared by several interrupts may have none allocated
			if (this.equals(intFunc.getAllocate())) {
				allocatdFuncs.add(intFunc);
			}
		}
		return allocatdFuncs;
	}

	public void addInterruptFunc(IInterruptFunction interruptFunc) {
		listIInterruptFuncs.add(interruptFunc);
	}

}
