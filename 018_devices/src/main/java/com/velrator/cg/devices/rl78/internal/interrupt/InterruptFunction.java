/*
 * Builds one interrupt function of an RL78 device from its parsed XML record and links it with
 * every interrupt that lists it. readFunctions runs once per parsed interrupt. It reuses a
 * function already registered under the same id, or registers a new one, then links the function
 * and the interrupt both ways. Because getAllocate picks from these links, its answer can change
 * until all interrupts are read.
 */
package com.velrator.cg.devices.rl78.internal.interrupt;

import com.velrator.cg.core.service.device.interruptinformation.IInterruptInformation;
import com.velrator.cg.core.service.device.interruptinformation.IInterruptInformationServiceEntry;
import com.velrator.cg.devices.rl78.internal.interrupt.parser.RawInterruptInformationParser.RawInterruptInformation;
import com.velrator.cg.devices.rl78.internal.interrupt.parser.RawInterruptInformationParser.RawInterruptInformation.RawInterruptFunction;
import com.velrator.cg.devices.rl78.interrupt.IRL78InterruptFunction;
import com.velrator.cg.devices.rl78.interrupt.InterruptFunctionType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class InterruptFunction implements IRL78InterruptFunction{

	private RawInterruptFunction rawInterruptFunc;
	/**
	 * Id of the interrupt whose record marks this function allocated; a later allocated interrupt
	 * overwrites an earlier one.
	 */
	private String allocate = "";
	/**
	 * Keyed by interrupt id, so linking a second interrupt with the same id replaces the first.
	 */
	private Map<String,IInterruptInformation> iInterruptInfos;
	private InterruptFunctionType type;
	private Set<String> shares;

	public InterruptFunction(RawInterruptFunction rawInterruptFunc){
		this.rawInterruptFunc = rawInterruptFunc;
		iInterruptInfos = new HashMap<String,IInterruptInformation>();
		type = InterruptFunctionType.NORMAL;
	}

	public static void readFunctions(IInterruptInformationServiceEntry interruptEntry,
			InterruptInformation interruptInfo,RawInterruptInformation interrupt){
		for(RawInterruptFunction function:interrupt.getFunction()){
			// Reuse an already registered function, otherwise register a new one.
			InterruptFunction interruptFunc;
			String functionId = function.getId();
			if (interruptEntry.containsFunction(functionId)){
				// The entry must hold an InterruptFunction under this id, or the cast throws
				// ClassCastException.
				interruptFunc = (InterruptFunction)interruptEntry.getFunction(functionId);
			}
			else{
				interruptFunc = new InterruptFunction(function);
				interruptEntry.registerFuntion(interruptFunc);
			}
			interruptInfo.addFunction(interruptFunc);
			interruptFunc.addIInterruptInfo(interruptInfo);
			// True unless the attribute reads exactly "false", so a missing attribute also counts
			// as allocated.
			if ((function.getAllocated())){
				interruptFunc.setInterruptAllocate(interruptInfo.getId());
			}
		}
	}

	private void setAllocate(String allocate){
		this.allocate =allocate;
	}

	public String getId() {
		return rawInterruptFunc.getId();
	}

	public String getName() {
		return rawInterruptFunc.getInterruptName();
	}
	
	public boolean isShare(String functionId){
		return getShares().contains(functionId);
	}
	/**
	 * Splits the semicolon-separated list once and caches it, e.g. " A; ;B" gives {A, B}; the
	 * returned view blocks changes to the cache.
	 */
	private Set<String> getShares(){
		if (shares==null){
			shares = new HashSet<String>();
			for(String element:rawInterruptFunc.getShare().split(";")){
				element = element.trim();
				if (!"".equals(element)){
					shares.add(element);
				}
			}
		}
		return Collections.unmodifiableSet(shares);
	}

	@Override
	public IInterruptInformation getAllocate(){
		// A sole linked interrupt is returned whatever the allocate id holds; with several, the
		// one matching the stored id, or null if none does.
		if (iInterruptInfos.size()==1){
			List<IInterruptInformation> iInterruptInfo = new ArrayList<IInterruptInformation>(iInterruptInfos.values());
			return iInterruptInfo.get(0);
		}
		return iInterruptInfos.get(this.allocate);
	}
	public Collection<IInterruptInformation> getInterrupts(){
		// Live view of the map, so it also shows interrupts linked later.
		return iInterruptInfos.values();
	}
	public void setInterruptAllocate(String interruptId){
		setAllocate(interruptId);
	}
	public void addIInterruptInfo(IInterruptInformation interruptInfo){
		iInterruptInfos.put(interruptInfo.getId(), interruptInfo);
	}
	@Override
	public InterruptFunctionType getType(){
		return this.type;
	}

	@Override
	public String getNo() {
		return rawInterruptFunc.getNo();
	}

	@Override
	public String getPeripheralName() {
		return rawInterruptFunc.getPeripheralName();
	}

	@Override
	public boolean getDTCTrigger() {
		return rawInterruptFunc.getDTCTrigger();
	}
	@Override
	public boolean getDMACTrigger() {
		return rawInterruptFunc.getDMACTrigger();
	}

	@Override
	public String getTriggerDescription() {
		return rawInterruptFunc.getTriggerDescription();
	}
}
