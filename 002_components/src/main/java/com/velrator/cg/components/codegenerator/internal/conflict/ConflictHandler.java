/*
 * Pushes a configuration's or an allocatable's conflict bindings into the conflict entry that
 * IConflictService holds for the owner's project. Each public method puts its work in an anonymous
 * ServiceWriter typed to IConflictService and starts it with run(). The operation fetches the
 * project's entry, adapts the owner to a conflict source, and passes the pin, interrupt and syn
 * binding collections to the entry in that order. Configuration bindings are loaded or unloaded
 * with no checks. Allocatable bindings are added or removed, which also runs checks, and the same
 * step is repeated for every child.
 */
package com.velrator.cg.components.codegenerator.internal.conflict;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.component.Configuration;
import com.velrator.cg.components.codegenerator.conflict.IAllocatableConflictSource;
import com.velrator.cg.components.codegenerator.conflict.IConfigurationConflictSource;
import com.velrator.cg.components.codegenerator.conflict.IConflictService;
import com.velrator.cg.components.codegenerator.conflict.IConflictServiceEntry;
import com.velrator.cg.core.utility.ServiceWriter;

public class ConflictHandler {
	
	/**
	 * Only static methods are used, so the private constructor keeps the class from being
	 * instantiated.
	 */
	private ConflictHandler() {
	}
	
	/**
	 * Registers a configuration's bindings without running any conflict checks. The project's
	 * entry must already exist: with ConflictService, getServiceEntry returns null for a project
	 * that was never passed to loadServiceEntry.
	 */
	public static void loadConflict(Configuration configuration) {
		ServiceWriter<IConflictService> loadConflict = new ServiceWriter<IConflictService>(IConflictService.class) {
			@Override
			protected void operation(IConflictService service) {
				IConflictServiceEntry serviceEntry = service.getServiceEntry(configuration.getProject());
				IConfigurationConflictSource conflictSource = configuration.getAdapter(IConfigurationConflictSource.class);
				
				// Load pin, interrupt and syn conflicts
				serviceEntry.loadPinConflicts(conflictSource.getPinConflictBindings());
				serviceEntry.loadIntConflicts(conflictSource.getIntConflictBindings());
				serviceEntry.loadSynConflicts(conflictSource.getSynConflictBindings());
			}
		};
		loadConflict.run();
	}
	
	/**
	 * Reverse of loadConflict. It asks the source for its current three collections and
	 * unregisters each one, again without checks.
	 */
	public static void unloadConflict(Configuration configuration) {
		ServiceWriter<IConflictService> unloadConflict = new ServiceWriter<IConflictService>(IConflictService.class) {
			@Override
			protected void operation(IConflictService service) {
				IConflictServiceEntry serviceEntry = service.getServiceEntry(configuration.getProject());
				IConfigurationConflictSource conflictSource = configuration.getAdapter(IConfigurationConflictSource.class);
				
				// Unload pin, interrupt and syn conflicts
				serviceEntry.unloadPinConflicts(conflictSource.getPinConflictBindings());
				serviceEntry.unloadIntConflicts(conflictSource.getIntConflictBindings());
				serviceEntry.unloadSynConflicts(conflictSource.getSynConflictBindings());
			}
		};
		unloadConflict.run();
	}

	//Allocatable
	public static void addConflict(Allocatable allocatable) {
		ServiceWriter<IConflictService> addConflict = new ServiceWriter<IConflictService>(IConflictService.class) {
			@Override
			protected void operation(IConflictService service) {
				IConflictServiceEntry serviceEntry = service.getServiceEntry(allocatable.getProject());
				IAllocatableConflictSource conflictSource = allocatable.getAdapter(IAllocatableConflictSource.class);
				// Add pin, interrupt and syn conflicts
				serviceEntry.addPinConflicts(conflictSource.getPinConflictBindings());
				serviceEntry.addIntConflicts(conflictSource.getIntConflictBindings());
				serviceEntry.addSynConflicts(conflictSource.getSynConflictBindings());
			}
		};
		addConflict.run();
		for(Allocatable child : allocatable.getChildren()) {//add children's conflictBinding
			addConflict(child);
		}
	}
	
	/**
	 * Same walk as addConflict, but removing. The parent's bindings are gone before any child is
	 * visited, and each check after a removal runs only the bindings that are still registered.
	 */
	public static void removeConflict(Allocatable allocatable) {
		ServiceWriter<IConflictService> addConflict = new ServiceWriter<IConflictService>(IConflictService.class) {
			@Override
			protected void operation(IConflictService service) {
				IConflictServiceEntry serviceEntry = service.getServiceEntry(allocatable.getProject());
				IAllocatableConflictSource conflictSource = allocatable.getAdapter(IAllocatableConflictSource.class);
				// Remove pin, interrupt and syn conflicts
				serviceEntry.removePinConflicts(conflictSource.getPinConflictBindings());
				serviceEntry.removeIntConflicts(conflictSource.getIntConflictBindings());
				serviceEntry.removeSynConflicts(conflictSource.getSynConflictBindings());
			}
		};
		addConflict.run();
		for(Allocatable child : allocatable.getChildren()) {//remove children's conflictBinding
			removeConflict(child);
		}
	}
}
