/*
 * Pushes a configuration's dependence data into the project's dependence service entry in four
 * ways: add, load, remove and unload. Each public method takes an IConfiguration, adapts it to
 * IConfigurationDependenceSource and passes the project and source to a private overload of the
 * same name. That overload wraps the entry update in an anonymous ServiceWriter for
 * IDependenceService and calls run(). Inside operation, the project's entry is fetched and given
 * the source's capabilities first, then its requirements. The class holds no state and cannot be
 * instantiated.
 */
package com.velrator.cg.components.internal.dependence;

import com.velrator.cg.components.component.IConfiguration;
import com.velrator.cg.components.dependence.IConfigurationDependenceSource;
import com.velrator.cg.core.service.dependence.IDependenceService;
import com.velrator.cg.core.service.dependence.IDependenceServiceEntry;
import com.velrator.cg.core.service.project.ICGProject;
import com.velrator.cg.core.utility.ServiceWriter;

public class DependenceHandler {
	private DependenceHandler() {}

	/**
	 * A null configuration, or one without a dependence source adapter, makes this a silent no-op,
	 * and nothing reaches the service.
	 */
	public static void unloadDependence(IConfiguration configuration) {
		if (configuration == null)
			return;
		IConfigurationDependenceSource dependenceSource = configuration
				.getAdapter(IConfigurationDependenceSource.class);
		if (dependenceSource == null)
			return;
		unloadDependence(configuration.getProject(), dependenceSource);
	}

	/**
	 * The parameters are final so the anonymous ServiceWriter can read them. Capabilities and
	 * requirements are read from the source inside operation, not when the writer is built.
	 */
	private static void unloadDependence(final ICGProject project,
			final IConfigurationDependenceSource configurationSource) {

		ServiceWriter<IDependenceService> writer = new ServiceWriter<IDependenceService>(
				IDependenceService.class) {

			@Override
			protected void operation(IDependenceService t) {
				IDependenceServiceEntry entry = t.getServiceEntry(project);
				// Capabilities are unloaded before requirements, the same order the other three
				// operations use.
				entry.unloadCapabilities(configurationSource.getCapabilities());
				entry.unloadRequirementes(configurationSource
						.getRequirements());
			}

		};

		// The writer is only built and run here. Operation is never called directly, so run() is
		// the sole route to the entry update.
		writer.run();
	}

	/**
	 * Same guards as unloadDependence: null input or a missing adapter returns without touching
	 * the service.
	 */
	public static void addDependence(IConfiguration configuration) {
		if (configuration == null)
			return;
		IConfigurationDependenceSource configurationSource = configuration
				.getAdapter(IConfigurationDependenceSource.class);
		if (configurationSource == null)
			return;
		addDependence(configuration.getProject(), configurationSource);
	}

	private static void addDependence(final ICGProject project,
			final IConfigurationDependenceSource configurationSource) {
		ServiceWriter<IDependenceService> writer = new ServiceWriter<IDependenceService>(
				IDependenceService.class) {

			@Override
			protected void operation(IDependenceService t) {
				IDependenceServiceEntry entry = t.getServiceEntry(project);
				entry.addCapabilities(configurationSource.getCapabilities());
				entry.addRequirementes(configurationSource.getRequirements());
			}

		};

		writer.run();

	}

	public static void loadDependence(IConfiguration configuration) {
		if (configuration == null)
			return;
		IConfigurationDependenceSource configurationSource = configuration
				.getAdapter(IConfigurationDependenceSource.class);
		if (configurationSource == null)
			return;
		loadDependence(configuration.getProject(), configurationSource);
	}

	private static void loadDependence(final ICGProject project,
			final IConfigurationDependenceSource configurationSource) {
		ServiceWriter<IDependenceService> writer = new ServiceWriter<IDependenceService>(
				IDependenceService.class) {

			@Override
			protected void operation(IDependenceService t) {
				IDependenceServiceEntry entry = t.getServiceEntry(project);
				entry.loadCapabilities(configurationSource.getCapabilities());
				entry.loadRequirementes(configurationSource.getRequirements());
			}

		};

		writer.run();
	}

	public static void removeDependence(IConfiguration configuration) {
		if (configuration == null)
			return;
		IConfigurationDependenceSource dependenceSource = configuration
				.getAdapter(IConfigurationDependenceSource.class);
		if (dependenceSource == null)
			return;
		removeDependence(configuration.getProject(), dependenceSource);
	}

	private static void removeDependence(final ICGProject project,
			final IConfigurationDependenceSource configurationSource) {
		ServiceWriter<IDependenceService> writer = new ServiceWriter<IDependenceService>(
				IDependenceService.class) {

			@Override
			protected void operation(IDependenceService t) {
				IDependenceServiceEntry entry = t.getServiceEntry(project);
				entry.removeCapabilities(configurationSource.getCapabilities());
				entry.removeRequirementes(configurationSource
						.getRequirements());
			}

		};

		writer.run();
	}

}
