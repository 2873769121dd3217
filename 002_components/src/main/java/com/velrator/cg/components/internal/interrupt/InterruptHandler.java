/*
 * Applies a configuration's interrupt bindings to the project's interrupt service entry, offering
 * add, load, remove and unload. Each public method adapts the IConfiguration to
 * IConfigurationInterruptSource and hands the project and source to a private overload. That
 * overload builds an anonymous ServiceWriter for IInterruptService and runs it. In operation the
 * project's entry receives the whole bindings collection in one call. The class keeps no state and
 * has only static methods.
 */
package com.velrator.cg.components.internal.interrupt;

import com.velrator.cg.components.component.IConfiguration;
import com.velrator.cg.components.interrupt.IConfigurationInterruptSource;
import com.velrator.cg.core.service.interrupt.IInterruptService;
import com.velrator.cg.core.service.interrupt.IInterruptServiceEntry;
import com.velrator.cg.core.service.project.ICGProject;
import com.velrator.cg.core.utility.ServiceWriter;

public class InterruptHandler {
	private InterruptHandler() {}

	/**
	 * Returns quietly if the configuration is null or cannot be adapted to an interrupt source, so
	 * callers need not check either case.
	 */
	public static void addInterrupt(IConfiguration configuration){
		if (configuration == null)
			return;

		IConfigurationInterruptSource interruptSource = configuration
				.getAdapter(IConfigurationInterruptSource.class);
		if (interruptSource == null)
			return;
		addInterrupt(configuration.getProject(), interruptSource);
	}

	/**
	 * getBindings() is called inside operation, so the bindings are read when the writer executes
	 * rather than when it is created.
	 */
	private static void addInterrupt(final ICGProject project, final IConfigurationInterruptSource interruptSource){

		ServiceWriter<IInterruptService> writer = new ServiceWriter<IInterruptService>(
				IInterruptService.class) {

			@Override
			protected void operation(IInterruptService t) {
				IInterruptServiceEntry entry = t.getServiceEntry(project);
				entry.addBindings(interruptSource.getBindings());
			}
		};

		// Nothing is written to the entry before this call, since the update lives only in
		// operation.
		writer.run();
	}

	public static void loadInterrupt(IConfiguration configuration) {
		if (configuration == null)
			return;
		IConfigurationInterruptSource interruptSource = configuration
				.getAdapter(IConfigurationInterruptSource.class);
		if (interruptSource == null)
			return;
		loadInterrupt(configuration.getProject(), interruptSource);
	}

	private static void loadInterrupt(final ICGProject project,
			final IConfigurationInterruptSource interruptSource) {

		ServiceWriter<IInterruptService> writer = new ServiceWriter<IInterruptService>(
				IInterruptService.class) {

			@Override
			protected void operation(IInterruptService t) {
				IInterruptServiceEntry entry = t.getServiceEntry(project);
				entry.loadBindings(interruptSource.getBindings());
			}

		};

		writer.run();
	}

	/**
	 * Remove and unload follow the same guard-then-delegate shape; only the entry method called
	 * differs.
	 */
	public static void removeInterrupt(IConfiguration configuration) {
		if (configuration == null)
			return;
		IConfigurationInterruptSource interruptSource = configuration
				.getAdapter(IConfigurationInterruptSource.class);
		if (interruptSource == null)
			return;
		removeInterrupt(configuration.getProject(), interruptSource);
	}

	private static void removeInterrupt(final ICGProject project,
			final IConfigurationInterruptSource interruptSource) {

		ServiceWriter<IInterruptService> writer = new ServiceWriter<IInterruptService>(
				IInterruptService.class) {

			@Override
			protected void operation(IInterruptService t) {
				IInterruptServiceEntry entry = t.getServiceEntry(project);
				// The full bindings collection from the source is passed as it is, with no
				// filtering or per-binding iteration in this handler.
				entry.removeBindings(interruptSource.getBindings());
			}

		};

		writer.run();
	}

	public static void unloadInterrupt(IConfiguration configuration) {
		if (configuration == null)
			return;
		IConfigurationInterruptSource interruptSource = configuration
				.getAdapter(IConfigurationInterruptSource.class);
		if (interruptSource == null)
			return;
		unloadInterrupt(configuration.getProject(), interruptSource);
	}

	private static void unloadInterrupt(final ICGProject project,
			final IConfigurationInterruptSource interruptSource) {
		ServiceWriter<IInterruptService> writer = new ServiceWriter<IInterruptService>(
				IInterruptService.class) {

			@Override
			protected void operation(IInterruptService t) {
				IInterruptServiceEntry entry = t.getServiceEntry(project);
				entry.unloadBindings(interruptSource.getBindings());
			}

		};

		writer.run();
	}
}
