/*
 * Wraps one parsed interrupt record of an RL78 device and collects the functions linked to it.
 * readInterrupts registers each parsed interrupt in order, then hands it to
 * InterruptFunction.readFunctions, which calls addFunction and links the function back. The type
 * becomes NORMAL when the first normal function is added.
 */
package com.velrator.cg.devices.rl78.internal.interrupt;

import com.velrator.cg.core.service.device.interruptinformation.IInterruptFunction;
import com.velrator.cg.core.service.device.interruptinformation.IInterruptInformationServiceEntry;
import com.velrator.cg.devices.rl78.internal.interrupt.parser.RawInterruptInformationParser;
import com.velrator.cg.devices.rl78.internal.interrupt.parser.RawInterruptInformationParser.RawInterruptInformation;
import com.velrator.cg.devices.rl78.interrupt.IRL78InterruptFunction;
import com.velrator.cg.devices.rl78.interrupt.IRL78InterruptInformation;
import com.velrator.cg.devices.rl78.interrupt.InterruptFunctionType;
import com.velrator.cg.devices.rl78.interrupt.InterruptType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

public class InterruptInformation implements IRL78InterruptInformation{

	private InterruptType type;
	private RawInterruptInformation rawInterruptInfo;
	/**
	 * Created on the first addFunction call; functions whose type is not NORMAL are never stored.
	 */
	private Collection<IRL78InterruptFunction> normalFunctions;

	public InterruptInformation(RawInterruptInformation rawIntInfo){
		rawInterruptInfo = rawIntInfo;
	}

	public static void readInterrupts(IInterruptInformationServiceEntry interruptEntry,
			RawInterruptInformationParser rawPaser){
		for(RawInterruptInformation interrupt:rawPaser.getInterrupt()){
			// Register the interrupt, then its functions.
			InterruptInformation interruptInfo = new InterruptInformation(interrupt);
			interruptEntry.registerInterrupt(interruptInfo);
			InterruptFunction.readFunctions(interruptEntry,interruptInfo,interrupt);
		}
	}

	@Override
	public String getId(){
		return rawInterruptInfo.getId();
	}
	public short getNumber(){
		return rawInterruptInfo.getInterruptNumber();
	}
	public String getVectorAddress(){
		return rawInterruptInfo.getVectorTableAddress();
	}
	@Override
	public String getExceptionSourceCode() {
		return rawInterruptInfo.getExceptionSourceCode();
	}
	public Collection<IInterruptFunction> getFunctions(){
		// Returns a fresh copy, so callers cannot change the stored list.
		Collection<IInterruptFunction> functions = new LinkedList<IInterruptFunction>();
		functions.addAll(this.normalFunctions);
		return functions;
	}
	public Collection<IInterruptFunction> getAllocatedFunctions(){
		List<IInterruptFunction> allocatdFuncs = new ArrayList<IInterruptFunction>();
		Collection<IInterruptFunction> functions = new LinkedList<IInterruptFunction>();
		// Only NORMAL interrupts supply candidates; any other type yields an empty result.
		switch (type){
		case NORMAL:
			functions.addAll(this.normalFunctions);
			break;
		default:
			break;
		}
		for(IInterruptFunction intFunc:functions){
			// Compares by identity, since equals is not overridden here. Example: a function
			// linked to A and B and allocated on B appears only in B's result; a function linked
			// to A alone appears in A's result, because getAllocate returns a sole link directly.
			if ((intFunc.getAllocate()!=null)&&(intFunc.getAllocate().equals(this))){
				allocatdFuncs.add(intFunc);
			}
		}
		return allocatdFuncs;
	}
	public void addFunction(InterruptFunction function){
		if (function.getType()==InterruptFunctionType.NORMAL){
			if (normalFunctions==null){
				normalFunctions = new LinkedList<IRL78InterruptFunction>();
			}
			normalFunctions.add(function);
			type=InterruptType.NORMAL;
		}
	}

	@Override
	public InterruptType getType() {
		return this.type;
	}

	@Override
	public Collection<IRL78InterruptFunction> getNormalFunctions() {
		Collection<IRL78InterruptFunction> list = new LinkedList<IRL78InterruptFunction>();
		list.addAll(normalFunctions);
		return list;
	}
}
