/*
 * Indexes a project's conflict bindings and decides which bindings to re-check when one of them
 * changes. Pin and interrupt bindings are indexed by the function ids they bind, and syn bindings
 * by the keys of their sync and async bindings; each key maps to a set of bindings. Load and
 * unload only register or unregister a binding, while add and remove also run a targeted check
 * afterwards. Pin and interrupt checks ask the device information services for every function
 * allocated to the same pin or interrupt and run the bindings indexed under those ids. Syn checks
 * directly run the bindings that share a key.
 */
package com.velrator.cg.components.codegenerator.internal.conflict;

import com.velrator.cg.components.codegenerator.conflict.IConflictServiceEntry;
import com.velrator.cg.components.codegenerator.conflict.IIntConflictBinding;
import com.velrator.cg.components.codegenerator.conflict.IPinConflictBinding;
import com.velrator.cg.components.codegenerator.conflict.ISynConflictBinding;
import com.velrator.cg.components.codegenerator.syn.IAsynBinding;
import com.velrator.cg.components.codegenerator.syn.ISynBinding;
import com.velrator.cg.core.service.device.interruptinformation.IInterruptFunction;
import com.velrator.cg.core.service.device.interruptinformation.IInterruptInformation;
import com.velrator.cg.core.service.device.interruptinformation.IInterruptInformationService;
import com.velrator.cg.core.service.device.interruptinformation.IInterruptInformationServiceEntry;
import com.velrator.cg.core.service.device.pininformation.IPinFunction;
import com.velrator.cg.core.service.device.pininformation.IPinInformation;
import com.velrator.cg.core.service.device.pininformation.IPinInformationService;
import com.velrator.cg.core.service.device.pininformation.IPinInformationServiceEntry;
import com.velrator.cg.core.service.interrupt.IInterruptBinding;
import com.velrator.cg.core.service.pin.IPinBinding;
import com.velrator.cg.core.service.project.ICGProject;
import com.velrator.cg.core.utility.ServiceWriter;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class ConflictServiceEntry implements IConflictServiceEntry {
	
	/**
	 * Maps a function id to the pin bindings that bind it. A binding appears under each id it
	 * binds, and sets emptied by unregistering stay in the map.
	 */
	private HashMap<String, Set<IPinConflictBinding>> pinConflictCheckerMap;
	/**
	 * Same indexing for interrupt bindings, keyed by interrupt function id.
	 */
	private HashMap<String, Set<IIntConflictBinding>> intConflictCheckerMap;
	/**
	 * Maps the key of each sync binding to the syn bindings that hold it.
	 */
	private HashMap<String, Set<ISynConflictBinding>> synConflictCheckerMap;
	/**
	 * Maps the key of each async binding to the syn bindings that hold it. It is kept apart from
	 * the sync map, so an equal key string of the two kinds never shares checkers.
	 */
	private HashMap<String, Set<ISynConflictBinding>> asynConflictCheckerMap;
	/**
	 * Project passed to the pin and interrupt information services when looking up allocations.
	 */
	private ICGProject cgProject;
	
	public ConflictServiceEntry(ICGProject cgProject) {
		this.cgProject = cgProject;
		this.pinConflictCheckerMap = new HashMap<String, Set<IPinConflictBinding>>();
		this.intConflictCheckerMap = new HashMap<String, Set<IIntConflictBinding>>();
		this.synConflictCheckerMap = new HashMap<String, Set<ISynConflictBinding>>();
		this.asynConflictCheckerMap = new HashMap<String, Set<ISynConflictBinding>>();
	}
	
	@Override
	public void loadPinConflict(IPinConflictBinding pinConflictBinding) {
		registerPinConflict(pinConflictBinding);
	}

	/**
	 * Registers each binding without checking it; checkConflict can check them all afterwards.
	 */
	@Override
	public void loadPinConflicts(Collection<IPinConflictBinding> pinConflictBindings) {
		for (IPinConflictBinding pinConflictBinding : pinConflictBindings) {
			registerPinConflict(pinConflictBinding);
		}
	}

	/**
	 * Hands the binding this entry through initialize before indexing it, then files it under each
	 * function id it binds, creating a set the first time an id is seen. Because the sets are
	 * HashSets, registering the same binding again adds no duplicate, although initialize runs
	 * again.
	 */
	private void registerPinConflict(IPinConflictBinding pinConflictBinding) {
		pinConflictBinding.initialize(this);
		for(IPinBinding pinBinding : pinConflictBinding.getBindings()) {
			String functionId = pinBinding.getFunctionId();
			if(!pinConflictCheckerMap.containsKey(functionId)) {
				pinConflictCheckerMap.put(functionId, new HashSet<IPinConflictBinding>());
			}
			Set<IPinConflictBinding> pinConflictCheckers = pinConflictCheckerMap.get(functionId);
			pinConflictCheckers.add(pinConflictBinding);
		}
	}

	@Override
	public void unloadPinConflict(IPinConflictBinding pinConflictBinding) {
		unregisterPinConflict(pinConflictBinding);
	}

	@Override
	public void unloadPinConflicts(Collection<IPinConflictBinding> pinConflictBindings) {
		for (IPinConflictBinding pinConflictBinding : pinConflictBindings) {
			unregisterPinConflict(pinConflictBinding);
		}
	}

	/**
	 * Removes the binding from every set it was filed under and skips ids that have no set.
	 * deinitialize comes last, once the binding is out of the index.
	 */
	private void unregisterPinConflict(IPinConflictBinding pinConflictBinding) {
		for(IPinBinding pinBinding : pinConflictBinding.getBindings()) {
			String functionId = pinBinding.getFunctionId();
			if(!pinConflictCheckerMap.containsKey(functionId)) {
				continue;
			}
			Set<IPinConflictBinding> pinConflictCheckers = pinConflictCheckerMap.get(functionId);
			pinConflictCheckers.remove(pinConflictBinding);
		}
		pinConflictBinding.deinitialize(this);
	}

	/**
	 * Registration must come before the check, so that the new binding is already in the index and
	 * runs among the checkers.
	 */
	@Override
	public void addPinConflict(IPinConflictBinding pinConflictBinding) {
		registerPinConflict(pinConflictBinding);
		checkPinConflict(pinConflictBinding);
	}

	/**
	 * Each binding is registered and checked before the next one is registered. An earlier
	 * binding's check therefore does not reach later bindings through the index; those are checked
	 * when their own turn comes.
	 */
	@Override
	public void addPinConflicts(Collection<IPinConflictBinding> pinConflictBindings) {
		for (IPinConflictBinding pinConflictBinding : pinConflictBindings) {
			registerPinConflict(pinConflictBinding);
			checkPinConflict(pinConflictBinding);
		}
	}

	/**
	 * The binding is unregistered first, so the check runs only the other bindings that share an
	 * allocated pin, not the removed one.
	 */
	@Override
	public void removePinConflict(IPinConflictBinding pinConflictBinding) {
		unregisterPinConflict(pinConflictBinding);
		checkPinConflict(pinConflictBinding);
	}

	/**
	 * Each binding is removed and its neighbours re-checked before the next one is removed. A
	 * binding later in the collection may therefore still be checked during an earlier one's pass.
	 */
	@Override
	public void removePinConflicts(Collection<IPinConflictBinding> pinConflictBindings) {
		for (IPinConflictBinding pinConflictBinding : pinConflictBindings) {
			unregisterPinConflict(pinConflictBinding);
			checkPinConflict(pinConflictBinding);
		}
	}

	@Override
	public void loadIntConflict(IIntConflictBinding intConflictBinding) {
		registerIntConflict(intConflictBinding);
	}

	@Override
	public void loadIntConflicts(Collection<IIntConflictBinding> intConflictBindings) {
		for (IIntConflictBinding intConflictBinding : intConflictBindings) {
			registerIntConflict(intConflictBinding);
		}
	}

	/**
	 * Same registration pattern as for pins, keyed by interrupt function id.
	 */
	private void registerIntConflict(IIntConflictBinding intConflictBinding) {
		intConflictBinding.initialize(this);
		for(IInterruptBinding intBinding : intConflictBinding.getBindings()) {
			String functionId = intBinding.getFunctionId();
			if(!intConflictCheckerMap.containsKey(functionId)) {
				intConflictCheckerMap.put(functionId, new HashSet<IIntConflictBinding>());
			}
			Set<IIntConflictBinding> intConflictCheckers = intConflictCheckerMap.get(functionId);
			intConflictCheckers.add(intConflictBinding);
		}
	}

	@Override
	public void unloadIntConflict(IIntConflictBinding intConflictBinding) {
		unregisterIntConflict(intConflictBinding);
	}

	@Override
	public void unloadIntConflicts(Collection<IIntConflictBinding> intConflictBindings) {
		for (IIntConflictBinding intConflictBinding : intConflictBindings) {
			unregisterIntConflict(intConflictBinding);
		}
	}

	private void unregisterIntConflict(IIntConflictBinding intConflictBinding) {
		for(IInterruptBinding intBinding : intConflictBinding.getBindings()) {
			String functionId = intBinding.getFunctionId();
			if(!intConflictCheckerMap.containsKey(functionId)) {
				continue;
			}
			Set<IIntConflictBinding> intConflictCheckers = intConflictCheckerMap.get(functionId);
			intConflictCheckers.remove(intConflictBinding);
		}
		intConflictBinding.deinitialize(this);
	}

	@Override
	public void addIntConflict(IIntConflictBinding intConflictBinding) {
		registerIntConflict(intConflictBinding);
		checkIntConflict(intConflictBinding);
	}

	@Override
	public void addIntConflicts(Collection<IIntConflictBinding> intConflictBindings) {
		for (IIntConflictBinding intConflictBinding : intConflictBindings) {
			registerIntConflict(intConflictBinding);
			checkIntConflict(intConflictBinding);
		}
	}

	/**
	 * As with pins, the check after unregistering lets the remaining bindings on the same
	 * interrupt re-evaluate.
	 */
	@Override
	public void removeIntConflict(IIntConflictBinding intConflictBinding) {
		unregisterIntConflict(intConflictBinding);
		checkIntConflict(intConflictBinding);
	}

	@Override
	public void removeIntConflicts(Collection<IIntConflictBinding> intConflictBindings) {
		for (IIntConflictBinding intConflictBinding : intConflictBindings) {
			unregisterIntConflict(intConflictBinding);
			checkIntConflict(intConflictBinding);
		}
	}

	@Override
	public void loadSynConflict(ISynConflictBinding synConflictBinding) {
		registerSynConflict(synConflictBinding);
	}

	@Override
	public void loadSynConflicts(Collection<ISynConflictBinding> synConflictBindings) {
		for (ISynConflictBinding synConflictBinding : synConflictBindings) {
			registerSynConflict(synConflictBinding);
		}
	}

	/**
	 * Files a syn binding under every one of its sync keys in the sync map and every one of its
	 * async keys in the async map. initialize runs once, before both loops.
	 */
	private void registerSynConflict(ISynConflictBinding synConflictBinding) {
		synConflictBinding.initialize(this);
		for(ISynBinding synBinding : synConflictBinding.getSynBindings()) {
			String functionKey = synBinding.getKey();
			if(!synConflictCheckerMap.containsKey(functionKey)) {
				synConflictCheckerMap.put(functionKey, new HashSet<ISynConflictBinding>());
			}
			Set<ISynConflictBinding> intConflictCheckers = synConflictCheckerMap.get(functionKey);
			intConflictCheckers.add(synConflictBinding);
		}
		for(IAsynBinding asynBinding : synConflictBinding.getAsynBindings()) {
			String functionKey = asynBinding.getKey();
			if(!asynConflictCheckerMap.containsKey(functionKey)) {
				asynConflictCheckerMap.put(functionKey, new HashSet<ISynConflictBinding>());
			}
			Set<ISynConflictBinding> asynConflictCheckers = asynConflictCheckerMap.get(functionKey);
			asynConflictCheckers.add(synConflictBinding);
		}
	}
	@Override
	public void unloadSynConflict(ISynConflictBinding synConflictBinding) {
		unregisterSynConflict(synConflictBinding);
	}

	@Override
	public void unloadSynConflicts(Collection<ISynConflictBinding> synConflictBindings) {
		for (ISynConflictBinding synConflictBinding : synConflictBindings) {
			unregisterSynConflict(synConflictBinding);
		}
	}

	/**
	 * Takes the binding out of both maps, skipping keys that are absent, then deinitializes it.
	 */
	private void unregisterSynConflict(ISynConflictBinding synConflictBinding) {
		for(ISynBinding synBinding : synConflictBinding.getSynBindings()) {
			String functionKey = synBinding.getKey();
			if(!synConflictCheckerMap.containsKey(functionKey)) {
				continue;
			}
			Set<ISynConflictBinding> intConflictCheckers = synConflictCheckerMap.get(functionKey);
			intConflictCheckers.remove(synConflictBinding);
		}
		for(IAsynBinding asynBinding : synConflictBinding.getAsynBindings()) {
			String functionKey = asynBinding.getKey();
			if(!asynConflictCheckerMap.containsKey(functionKey)) {
				continue;
			}
			Set<ISynConflictBinding> asynConflictCheckers = asynConflictCheckerMap.get(functionKey);
			asynConflictCheckers.remove(synConflictBinding);
		}
		synConflictBinding.deinitialize(this);
	}

	@Override
	public void addSynConflict(ISynConflictBinding synConflictBinding) {
		registerSynConflict(synConflictBinding);
		checkSynConflict(synConflictBinding);
	}

	@Override
	public void addSynConflicts(Collection<ISynConflictBinding> synConflictBindings) {
		for (ISynConflictBinding synConflictBinding : synConflictBindings) {
			registerSynConflict(synConflictBinding);
			checkSynConflict(synConflictBinding);
		}
	}

	/**
	 * After unregistering, the check runs the bindings still filed under the same sync and async
	 * keys.
	 */
	@Override
	public void removeSynConflict(ISynConflictBinding synConflictBinding) {
		unregisterSynConflict(synConflictBinding);
		checkSynConflict(synConflictBinding);
	}

	@Override
	public void removeSynConflicts(Collection<ISynConflictBinding> synConflictBindings) {
		for (ISynConflictBinding synConflictBinding : synConflictBindings) {
			unregisterSynConflict(synConflictBinding);
			checkSynConflict(synConflictBinding);
		}
	}

	/**
	 * Full check: calls check on every binding in all four maps, in the order pins, interrupts,
	 * sync, async. A binding filed under several keys, or in both syn maps, has check called once
	 * per key. For example, a pin binding on function ids A and B is checked twice.
	 */
	@Override
	public void checkConflict() {
		for(Map.Entry<String, Set<IPinConflictBinding>> entry : this.pinConflictCheckerMap.entrySet()) {
			for(IPinConflictBinding conflictChecker : entry.getValue()) {
				conflictChecker.check();
			}
		}
		for(Map.Entry<String, Set<IIntConflictBinding>> entry : this.intConflictCheckerMap.entrySet()) {
			for(IIntConflictBinding conflictChecker : entry.getValue()) {
				conflictChecker.check();
			}
		}
		for(Map.Entry<String, Set<ISynConflictBinding>> entry : this.synConflictCheckerMap.entrySet()) {
			for(ISynConflictBinding conflictChecker : entry.getValue()) {
				conflictChecker.check();
			}
		}
		for(Map.Entry<String, Set<ISynConflictBinding>> entry : this.asynConflictCheckerMap.entrySet()) {
			for(ISynConflictBinding conflictChecker : entry.getValue()) {
				conflictChecker.check();
			}
		}
	}
	
	/**
	 * Checks each pin function the binding binds, with one lookup per function id.
	 */
	@Override
	public void checkPinConflict(IPinConflictBinding pinConflictBinding) {
		for(IPinBinding targetPinBinding : pinConflictBinding.getBindings()) {
			checkPinConflict(pinConflictBinding, targetPinBinding);
		}
	}

	/**
	 * Looks up the target function in the project's pin information. If that function is allocated
	 * to a pin, the bindings indexed under every function allocated to the same pin are checked.
	 * For example, if functions A and B are both allocated to pin P, with binding X on A and Y on
	 * B, checking X's binding of A runs both X and Y.
	 */
	@Override
	public void checkPinConflict(IPinConflictBinding pinConflictBinding, IPinBinding targetPinBinding) {
		ServiceWriter<IPinInformationService> checkPinConflict = new ServiceWriter<IPinInformationService>(IPinInformationService.class) {
			@Override
			protected void operation(IPinInformationService service) {
				IPinInformationServiceEntry serviceEntry = service.getServiceEntry(cgProject);
				
				String targetPinFunctionId = targetPinBinding.getFunctionId();
				IPinFunction targetPinFunction = serviceEntry.getFun(targetPinFunctionId);
				// A function unknown to the pin information leaves nothing to check.
				if(targetPinFunction == null) {
					return;
				}
				
				// Re-check every function allocated to the same pin
				IPinInformation pinInforamtion = targetPinFunction.getAllocate();
				// An unallocated function shares no pin with any other function, so no checks run.
				if(pinInforamtion != null) {
					Collection<IPinFunction> conflictFunctions = serviceEntry.getAllocatedFuns(pinInforamtion.getID());
					for(IPinFunction pinFunction : conflictFunctions) {
						// Function ids with no indexed bindings are skipped inside the helper.
						checkPinConflict(pinFunction.getId());
					}
				}
			}
		};
		checkPinConflict.run();
	}
	
	/**
	 * Runs every binding indexed under one function id; ids that were never registered are
	 * ignored.
	 */
	private void checkPinConflict(String pinFunctionId) {
		if(!pinConflictCheckerMap.containsKey(pinFunctionId)) {
			return;
		}
		for(IPinConflictBinding pinConflictChecker : pinConflictCheckerMap.get(pinFunctionId)) {
			pinConflictChecker.check();
		}
	}
	
	/**
	 * Interrupt counterpart of checkPinConflict: one lookup per bound interrupt function.
	 */
	@Override
	public void checkIntConflict(IIntConflictBinding intConflictBinding) {
		for(IInterruptBinding targetIntBinding : intConflictBinding.getBindings()) {
			checkIntConflict(intConflictBinding, targetIntBinding);
		}
	}
	
	/**
	 * Same flow as the pin check, but through the interrupt information service. An unknown or
	 * unallocated function ends the check; otherwise every function allocated to the same
	 * interrupt has its indexed bindings run.
	 */
	@Override
	public void checkIntConflict(IIntConflictBinding intConflictBinding, IInterruptBinding targetIntBinding) {
		ServiceWriter<IInterruptInformationService> checkIntConflict = new ServiceWriter<IInterruptInformationService>(IInterruptInformationService.class) {
			@Override
			protected void operation(IInterruptInformationService service) {
				IInterruptInformationServiceEntry serviceEntry = service.getServiceEntry(cgProject);
				
				String targetIntFunctionId = targetIntBinding.getFunctionId();
				IInterruptFunction targetIntFunction = serviceEntry.getFunction(targetIntFunctionId);
				if(targetIntFunction == null) {
					return;
				}
				
				// Re-check every function allocated to the same interrupt
				IInterruptInformation intInforamtion = targetIntFunction.getAllocate();
				if(intInforamtion != null) {
					Collection<IInterruptFunction> conflictFunctions = serviceEntry.getAllocatedFunctions(intInforamtion.getId());
					for(IInterruptFunction pinFunction : conflictFunctions) {
						checkIntConflict(pinFunction.getId());
					}
				}
			}
		};
		checkIntConflict.run();
	}
	
	private void checkIntConflict(String intFunctionId) {
		if(!intConflictCheckerMap.containsKey(intFunctionId)) {
			return;
		}
		for(IIntConflictBinding intConflictChecker : intConflictCheckerMap.get(intFunctionId)) {
			intConflictChecker.check();
		}
	}
	
	/**
	 * Syn checks need no device lookup. For each sync key and each async key of the binding, the
	 * bindings sharing that key are run.
	 */
	@Override
	public void checkSynConflict(ISynConflictBinding synConflictBinding) {
		for(ISynBinding targetSynBinding : synConflictBinding.getSynBindings()) {
			checkSynConflict(targetSynBinding.getKey());
		}
		for(IAsynBinding targetAsynBinding : synConflictBinding.getAsynBindings()) {
			checkAsynConflict(targetAsynBinding.getKey());
		}
	}
	
	/**
	 * Runs the bindings that share the target sync binding's key.
	 */
	@Override
	public void checkSynConflict(ISynConflictBinding synConflictBinding, ISynBinding targetSynBinding) {
		checkSynConflict(targetSynBinding.getKey());
	}

	/**
	 * Runs the bindings that share the target async binding's key.
	 */
	@Override
	public void checkSynConflict(ISynConflictBinding synConflictBinding, IAsynBinding targetAsynBinding) {
		checkAsynConflict(targetAsynBinding.getKey());
	}
	
	/**
	 * Looks only in the sync map; a missing key means there is nothing to run.
	 */
	private void checkSynConflict(String bindingKey) {
		if(!synConflictCheckerMap.containsKey(bindingKey)) {
			return;
		}
		for(ISynConflictBinding synConflictChecker : synConflictCheckerMap.get(bindingKey)) {
			synConflictChecker.check();
		}
	}
	
	/**
	 * Async counterpart, reading the async map instead, so sync bindings with an equal key are not
	 * run.
	 */
	private void checkAsynConflict(String bindingKey) {
		if(!asynConflictCheckerMap.containsKey(bindingKey)) {
			return;
		}
		for(ISynConflictBinding synConflictChecker : asynConflictCheckerMap.get(bindingKey)) {
			synConflictChecker.check();
		}
	}
}
