/*
 * Handles peripherals the same way the dependence and interrupt handlers handle their data: the
 * configuration's peripheral bindings are added to, loaded into, removed from or unloaded from the
 * project's IPeripheralServiceEntry. Each public method adapts the configuration to
 * IConfigurationPeripheralSource and returns early on null. The private overload wraps one entry
 * call in an anonymous ServiceWriter for IPeripheralService and runs it. There are no fields, and
 * the class cannot be instantiated.
 */
package com.velrator.cg.components.internal.peripheral;

import com.velrator.cg.components.component.IConfiguration;
import com.velrator.cg.components.peripheral.IConfigurationPeripheralSource;
import com.velrator.cg.core.service.peripheral.IPeripheralService;
import com.velrator.cg.core.service.peripheral.IPeripheralServiceEntry;
import com.velrator.cg.core.service.project.ICGProject;
import com.velrator.cg.core.utility.ServiceWriter;

public class PeripheralHandler {
	private PeripheralHandler() {}

	/**
	 * A null configuration or a missing peripheral source adapter is a no-op, and no ServiceWriter
	 * is created.
	 */
	public static void addPeripheral(IConfiguration configuration){
		if (configuration == null)
			return;

		IConfigurationPeripheralSource peripheralSource = configuration
				.getAdapter(IConfigurationPeripheralSource.class);
		if (peripheralSource == null)
			return;
		addPeripheral(configuration.getProject(), peripheralSource);
	}

	/**
	 * The public caller resolves the project via configuration.getProject() before this runs. The
	 * entry for that project is looked up fresh inside each operation call.
	 */
	private static void addPeripheral(final ICGProject project, final IConfigurationPeripheralSource peripheralSource){

		ServiceWriter<IPeripheralService> writer = new ServiceWriter<IPeripheralService>(
				IPeripheralService.class) {

			@Override
			protected void operation(IPeripheralService t) {
				IPeripheralServiceEntry entry = t.getServiceEntry(project);
				// Bindings are fetched from the source at execution time and passed whole to the
				// entry.
				entry.addBindings(peripheralSource.getBindings());
			}
		};

		writer.run();
	}

	public static void loadPeripheral(IConfiguration configuration) {
		if (configuration == null)
			return;
		IConfigurationPeripheralSource peripheralSource = configuration
				.getAdapter(IConfigurationPeripheralSource.class);
		if (peripheralSource == null)
			return;
		loadPeripheral(configuration.getProject(), peripheralSource);
	}

	private static void loadPeripheral(final ICGProject project,
			final IConfigurationPeripheralSource peripheralSource) {

		ServiceWriter<IPeripheralService> writer = new ServiceWriter<IPeripheralService>(
				IPeripheralService.class) {

			@Override
			protected void operation(IPeripheralService t) {
				IPeripheralServiceEntry entry = t.getServiceEntry(project);
				entry.loadBindings(peripheralSource.getBindings());
			}

		};

		writer.run();
	}

	/**
	 * Removal and unloading share the guards of addPeripheral; only the IPeripheralServiceEntry
	 * method differs.
	 */
	public static void removePeripheral(IConfiguration configuration) {
		if (configuration == null)
			return;
		IConfigurationPeripheralSource peripheralSource = configuration
				.getAdapter(IConfigurationPeripheralSource.class);
		if (peripheralSource == null)
			return;
		removePeripheral(configuration.getProject(), peripheralSource);
	}

	private static void removePeripheral(final ICGProject project,
			final IConfigurationPeripheralSource peripheralSource) {

		ServiceWriter<IPeripheralService> writer = new ServiceWriter<IPeripheralService>(
				IPeripheralService.class) {

			@Override
			protected void operation(IPeripheralService t) {
				IPeripheralServiceEntry entry = t.getServiceEntry(project);
				entry.removeBindings(peripheralSource.getBindings());
			}

		};

		writer.run();
	}

	public static void unloadPeripheral(IConfiguration configuration) {
		if (configuration == null)
			return;
		IConfigurationPeripheralSource peripheralSource = configuration
				.getAdapter(IConfigurationPeripheralSource.class);
		if (peripheralSource == null)
			return;
		unloadPeripheral(configuration.getProject(), peripheralSource);
	}

	private static void unloadPeripheral(final ICGProject project,
			final IConfigurationPeripheralSource peripheralSource) {
		ServiceWriter<IPeripheralService> writer = new ServiceWriter<IPeripheralService>(
				IPeripheralService.class) {

			@Override
			protected void operation(IPeripheralService t) {
				IPeripheralServiceEntry entry = t.getServiceEntry(project);
				entry.unloadBindings(peripheralSource.getBindings());
			}

		};

		// run() is the last step. Each private method creates and runs its own writer, so no
		// writer is shared between operations.
		writer.run();
	}
}
