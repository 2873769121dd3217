/*
 * Pushes a configuration's pin bindings into the project's pin service entry in four ways: add,
 * load, remove and unload. Each public method takes an IConfiguration and returns quietly when it
 * is null or cannot adapt to IConfigurationPinSource. Otherwise it hands the project and pin
 * source to a private overload. That overload puts one IPinServiceEntry call inside an anonymous
 * ServiceWriter over IPinService, passes the source's full getBindings() result, and starts the
 * writer with run.
 */
package com.velrator.cg.components.internal.pin;

import com.velrator.cg.components.component.IConfiguration;
import com.velrator.cg.components.pin.IConfigurationPinSource;
import com.velrator.cg.core.service.pin.IPinService;
import com.velrator.cg.core.service.pin.IPinServiceEntry;
import com.velrator.cg.core.service.project.ICGProject;
import com.velrator.cg.core.utility.ServiceWriter;

public class PinHandler {
	/**
	 * Private so the class is used only through its static methods.
	 */
	private PinHandler() {
	}

	public static void addPin(final IConfiguration configuration) {
		if (configuration == null) {
			return;
		}
		// A configuration without a pin source has nothing to bind, so it is skipped rather than
		// treated as an error.
		final IConfigurationPinSource pinSource = configuration.getAdapter(IConfigurationPinSource.class);
		if (pinSource == null) {
			return;
		}
		addPin(configuration.getProject(), pinSource);
	}

	private static void addPin(final ICGProject project, final IConfigurationPinSource pinSource) {
		ServiceWriter<IPinService> addPinBindings = new ServiceWriter<IPinService>(IPinService.class) {
			@Override
			protected void operation(IPinService service) {
				// The entry is looked up inside operation, for the project captured from the
				// caller, so the lookup happens only when the writer runs.
				IPinServiceEntry pinServiceEntry = service.getServiceEntry(project);
				pinServiceEntry.addBindings(pinSource.getBindings());
			}
		};
		addPinBindings.run();
	}

	/**
	 * Uses the same guards as addPin; only the entry method differs, loadBindings instead of
	 * addBindings.
	 */
	public static void loadPin(final IConfiguration configuration) {
		if (configuration == null) {
			return;
		}
		final IConfigurationPinSource pinSource = configuration.getAdapter(IConfigurationPinSource.class);
		if (pinSource == null) {
			return;
		}
		loadPin(configuration.getProject(), pinSource);
	}

	private static void loadPin(final ICGProject project, final IConfigurationPinSource pinSource) {
		ServiceWriter<IPinService> loadPinBindings = new ServiceWriter<IPinService>(IPinService.class) {
			@Override
			protected void operation(IPinService service) {
				IPinServiceEntry pinServiceEntry = service.getServiceEntry(project);
				pinServiceEntry.loadBindings(pinSource.getBindings());
			}
		};
		loadPinBindings.run();
	}

	/**
	 * Uses the same guard pattern; the bindings are passed to removeBindings on the project's
	 * entry.
	 */
	public static void removePin(final IConfiguration configuration) {
		if (configuration == null) {
			return;
		}
		final IConfigurationPinSource pinSource = configuration.getAdapter(IConfigurationPinSource.class);
		if (pinSource == null) {
			return;
		}
		removePin(configuration.getProject(), pinSource);
	}

	private static void removePin(final ICGProject project, final IConfigurationPinSource pinSource) {
		ServiceWriter<IPinService> removePinBindings = new ServiceWriter<IPinService>(IPinService.class) {
			@Override
			protected void operation(IPinService service) {
				IPinServiceEntry pinServiceEntry = service.getServiceEntry(project);
				pinServiceEntry.removeBindings(pinSource.getBindings());
			}
		};
		removePinBindings.run();
	}

	/**
	 * Uses the same guard pattern; the bindings go to unloadBindings.
	 */
	public static void unloadPin(final IConfiguration configuration) {
		if (configuration == null) {
			return;
		}
		final IConfigurationPinSource pinSource = configuration.getAdapter(IConfigurationPinSource.class);
		if (pinSource == null) {
			return;
		}
		unloadPin(configuration.getProject(), pinSource);
	}

	private static void unloadPin(final ICGProject project, final IConfigurationPinSource pinSource) {
		ServiceWriter<IPinService> unloadPinBindings = new ServiceWriter<IPinService>(IPinService.class) {
			@Override
			protected void operation(IPinService service) {
				IPinServiceEntry pinServiceEntry = service.getServiceEntry(project);
				pinServiceEntry.unloadBindings(pinSource.getBindings());
			}
		};
		unloadPinBindings.run();
	}
}
