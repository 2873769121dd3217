/*
 * Pushes the binding collections that a configuration or allocatable exposes through an adapter
 * into the syn service entry of its project. loadSyn and unloadSyn handle a configuration's
 * bindings through the load and unload calls. addSyn and removeSyn handle an allocatable and then
 * recurse over its children through the add and remove calls. Each method asks for the matching
 * adapter and does nothing when it is absent. The ISynService call runs inside a ServiceWriter's
 * operation. SynService returns no entry for a project that was never loaded, so loadServiceEntry
 * must already have run for the project.
 */
package com.velrator.cg.components.codegenerator.internal.syn;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.component.Configuration;
import com.velrator.cg.components.codegenerator.syn.IAllocatableSynSource;
import com.velrator.cg.components.codegenerator.syn.IConfigurationSynSource;
import com.velrator.cg.components.codegenerator.syn.ISynService;
import com.velrator.cg.components.codegenerator.syn.ISynServiceEntry;
import com.velrator.cg.core.utility.ServiceWriter;

public class SynHandler {
	private SynHandler() {
	}
	
	/**
	 * Registers the configuration's synchronous and asynchronous bindings through the entry's load
	 * calls, synchronous first.
	 */
	public static void loadSyn(final Configuration configuration) {
		final IConfigurationSynSource synSource = configuration
				.getAdapter(IConfigurationSynSource.class);
		if (synSource == null)
			return;

		ServiceWriter<ISynService> addBinding = new ServiceWriter<ISynService>(
				ISynService.class) {
			@Override
			protected void operation(ISynService service) {
				ISynServiceEntry serviceEntry = service.getServiceEntry(configuration.getProject());
				serviceEntry.loadSynBindings(synSource.getSynBindings());
				serviceEntry.loadAsynBindings(synSource.getAsynBindings());
			}
		};

		addBinding.run();
	}
	
	/**
	 * Mirror of loadSyn, using the entry's unload calls with the same two collections the adapter
	 * returns now.
	 */
	public static void unloadSyn(final Configuration configuration) {
		final IConfigurationSynSource synSource = configuration
				.getAdapter(IConfigurationSynSource.class);
		if (synSource == null)
			return;

		ServiceWriter<ISynService> removeBinding = new ServiceWriter<ISynService>(
				ISynService.class) {
			@Override
			protected void operation(ISynService service) {
				ISynServiceEntry serviceEntry = service.getServiceEntry(configuration.getProject());
				serviceEntry.unloadSynBindings(synSource.getSynBindings());
				serviceEntry.unloadAsynBindings(synSource.getAsynBindings());
			}
		};

		removeBinding.run();
	}

	/**
	 * Registers the allocatable's own bindings before recursing, so a parent's bindings are always
	 * initialized before any child's.
	 */
	public static void addSyn(final Allocatable allocatable) {
		final IAllocatableSynSource synSource = allocatable
				.getAdapter(IAllocatableSynSource.class);
		// Returning here also skips the children, so descendants of an allocatable without this
		// adapter are not registered.
		if (synSource == null)
			return;

		ServiceWriter<ISynService> addBinding = new ServiceWriter<ISynService>(
				ISynService.class) {
			@Override
			protected void operation(ISynService service) {
				ISynServiceEntry serviceEntry = service.getServiceEntry(allocatable.getProject());
				serviceEntry.addSynBindings(synSource.getSynBindings());
				serviceEntry.addAsynBindings(synSource.getAsynBindings());
			}
		};

		// add self
		addBinding.run();

		// add children
		for (Allocatable child : allocatable.getChildren())
			SynHandler.addSyn(child);
	}

	/**
	 * Mirror of addSyn: the parent's bindings are removed before its children's, and a missing
	 * adapter again skips the whole subtree.
	 */
	public static void removeSyn(final Allocatable allocatable) {
		final IAllocatableSynSource synSource = allocatable
				.getAdapter(IAllocatableSynSource.class);
		if (synSource == null)
			return;

		ServiceWriter<ISynService> removeBinding = new ServiceWriter<ISynService>(
				ISynService.class) {
			@Override
			protected void operation(ISynService service) {
				ISynServiceEntry serviceEntry = service.getServiceEntry(allocatable.getProject());
				serviceEntry.removeSynBindings(synSource.getSynBindings());
				serviceEntry.removeAsynBindings(synSource.getAsynBindings());
			}
		};

		// remove self
		removeBinding.run();

		// remove children
		for (Allocatable child : allocatable.getChildren())
			SynHandler.removeSyn(child);

	}
}
