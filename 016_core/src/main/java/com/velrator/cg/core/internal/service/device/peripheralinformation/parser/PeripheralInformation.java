/*
 * Wraps parsed peripheral XML data as IPeripheralInformation objects arranged in a parent–child
 * tree and registers them with a service entry. readPeripherals walks the top-level peripherals
 * and registers each in both the full and headless maps. readPeripheralChald then recurses
 * depth-first, registering children only in the full map and linking each to its parent. Pin and
 * interrupt ids are read from the raw data lazily on first request and cached.
 */
package com.velrator.cg.core.internal.service.device.peripheralinformation.parser;

import com.velrator.cg.core.service.device.peripheralinformation.IPeripheralInformation;
import com.velrator.cg.core.service.device.peripheralinformation.IPeripheralInformationServiceEntry;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.LinkedList;

public class PeripheralInformation implements IPeripheralInformation {
	private RawPeripheralInformation rawPeripheral = null;
	private PeripheralInformation peripheralParent = null;
	private Collection<IPeripheralInformation> peripheralChildren;
	
	private Collection<String> pins;
	private Collection<String> interrupts;
	
	public PeripheralInformation(PeripheralInformation parent, RawPeripheralInformation peripheral) {
		this.peripheralParent = parent;
		this.rawPeripheral = peripheral;
	}


	/**
	 * Example: A containing B, which contains C, registers A, B, C in that order, lists only A as
	 * headless, and gives A the children [B] and B the children [C].
	 */
	public static void readPeripherals(IPeripheralInformationServiceEntry peripheralEntry, RawPeripheralInformationParser rawParser) {

		for (RawPeripheralInformation peripheral : rawParser.getPeripheral()) {
			
			PeripheralInformation peripheralInfo = new PeripheralInformation(null, peripheral);
			peripheralEntry.registerPeripheral(peripheralInfo);
			peripheralEntry.registerHeadlessPeripheral(peripheralInfo);

			/* start to read peripheral child data */
			readPeripheralChald(peripheralEntry, peripheralInfo, peripheral);
		}
	}

	private static void readPeripheralChald(IPeripheralInformationServiceEntry peripheralEntry, PeripheralInformation parent, RawPeripheralInformation parentRaw) {

		for (RawPeripheralInformation peripheral : parentRaw.getChildren()) {
			
			// The parent is fixed at construction, while the parent's child list is appended
			// afterwards through addChild.
			PeripheralInformation peripheralInfo = new PeripheralInformation(parent, peripheral);
			peripheralEntry.registerPeripheral(peripheralInfo);
			parent.addChild(peripheralInfo);

			/* read peripheral child data */
			readPeripheralChald(peripheralEntry, peripheralInfo, peripheral);
		}

	}

	/**
	 * @see com.velrator.cg.core.service.device.peripheralinformation.IPeripheralInformation#getId()
	 */
	@Override
	public String getId() {
		// Ids come straight from the raw Id attribute and are the keys used by the entry's maps.
		return rawPeripheral.getID();
	}
	
	/**
	 * @see com.velrator.cg.core.service.device.peripheralinformation.IPeripheralInformation#getName()
	 */
	@Override
	public String getName(){
		return rawPeripheral.getName();
	}	
	
	/* (non-Javadoc)
	 * @see com.velrator.cg.core.service.device.peripheralinformation.IPeripheralInformation#hasParent()
	 */
	@Override
	public boolean hasParent() {
		if (null != peripheralParent) {
			return true;
		}
		return false;
	}

	/* (non-Javadoc)
	 * @see com.velrator.cg.core.service.device.peripheralinformation.IPeripheralInformation#getParent()
	 */
	@Override
	public IPeripheralInformation getParent() {
		return peripheralParent;
	}

	/* (non-Javadoc)
	 * @see com.velrator.cg.core.service.device.peripheralinformation.IPeripheralInformation#hasChildren()
	 */
	@Override
	public boolean hasChildren() {
		// True only after addChild has run at least once, since the list is created lazily there.
		if (null != peripheralChildren) {
			return true;
		}
		return false;
	}

	/* (non-Javadoc)
	 * @see com.velrator.cg.core.service.device.peripheralinformation.IPeripheralInformation#getChildren()
	 */
	@Override
	public Collection<IPeripheralInformation> getChildren() {
		if (null == peripheralChildren) {
			return Collections.emptyList();
		}
		return Collections.unmodifiableCollection(peripheralChildren);
	}
	
	/* (non-Javadoc)
	 * @see com.velrator.cg.core.service.device.peripheralinformation.IPeripheralInformation#getPins()
	 */
	@Override
	public Collection<String> getPins() {
		// Built on the first call and reused afterwards. The set drops repeated pin ids while
		// keeping first-seen order; for example, Pin ids P1, P2, P1 give [P1, P2].
		if (null == pins) {
			pins = new LinkedHashSet<>();
			for (RawPinReference refer : rawPeripheral.getPins()) {
				pins.add(refer.getId());
			}
		}

		return Collections.unmodifiableCollection(pins);
	}

	/* (non-Javadoc)
	 * @see com.velrator.cg.core.service.device.peripheralinformation.IPeripheralInformation#getInterrupts()
	 */
	@Override
	public Collection<String> getInterrupts() {
		if (null == interrupts) {
			interrupts = new LinkedHashSet<>();
			for (RawIntReference refer : rawPeripheral.getInterrupts()) {
				interrupts.add(refer.getId());
			}
		}
		
		return Collections.unmodifiableCollection(interrupts);
	}

	/**
	 * Package-private, used by readPeripheralChald to attach children; creates the LinkedList on
	 * first use.
	 */
	void addChild(IPeripheralInformation peripheral) {
		if (null == peripheralChildren) {
			peripheralChildren = new LinkedList<>();
		}
		
		peripheralChildren.add(peripheral);
	}

}
