/*
 * Keeps the configurations loaded into one project, indexed both by lower-cased name and by
 * component id, and lazily resolves the project's organization. Loading runs register first, which
 * skips names already present and calls initialize on each new configuration with this entry. It
 * then runs the dependence, interrupt, peripheral and pin load handlers for each configuration
 * passed, and finally sends one loaded event for the whole collection. Unloading mirrors this:
 * unregister (deinitialize, then removal from both maps), the four unload handlers, then an
 * unloaded event. The two maps are changed only in register and unregister, which keep them in
 * step.
 */
package com.velrator.cg.components.internal.component;

import com.velrator.cg.components.SWUtility;
import com.velrator.cg.components.component.IComponentServiceEntry;
import com.velrator.cg.components.component.IConfiguration;
import com.velrator.cg.components.component.IOrganization;
import com.velrator.cg.components.component.event.SynConfigurationLoadedEvent;
import com.velrator.cg.components.component.event.SynConfigurationUnloadedEvent;
import com.velrator.cg.components.internal.dependence.DependenceHandler;
import com.velrator.cg.components.internal.interrupt.InterruptHandler;
import com.velrator.cg.components.internal.peripheral.PeripheralHandler;
import com.velrator.cg.components.internal.pin.PinHandler;
import com.velrator.cg.core.service.project.ICGProject;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.Map;
import java.util.Set;

/**
 * Implementation of the component service entry, which used to wrap the project dependent
 * information, such as the configuration, dependence... etc.
 */
public class ComponentServiceEntry implements IComponentServiceEntry {

	/**
	 * All configurations indexed with lower case name.
	 */
	private Map<String, IConfiguration> configurations = new LinkedHashMap<String, IConfiguration>();

	/**
	 * All configurations indexed with component id.
	 */
	private Map<String, Set<IConfiguration>> componentConfigurations = new LinkedHashMap<String, Set<IConfiguration>>();

	/**
	 * The project of the service entry work with.
	 */
	private ICGProject entryProject;

	/**
	 * Cached organization for the service entry.
	 */
	private IOrganization organization;

	/**
	 * Instance of component service.
	 */
	@SuppressWarnings("unused")
	private ComponentService componentService;

	/**
	 * Constructor.
	 * 
	 * @param project
	 * @param componentService
	 */
	public ComponentServiceEntry(ICGProject project, ComponentService componentService) {
		this.entryProject = project;
		this.componentService = componentService;
	}

	@Override
	public ICGProject getProject() {
		return entryProject;
	}

	@Override
	public boolean containsConfiguration(String configurationName) {
		// Names are lower-cased before lookup, so "Uart0" and "UART0" find the same entry; a null
		// name throws NullPointerException.
		return configurations.containsKey(configurationName.toLowerCase());
	}

	@Override
	public IConfiguration getConfiguration(String configurationName) {
		return configurations.get(configurationName.toLowerCase());
	}

	@Override
	public boolean containsConfigurations(String componentId) {
		return componentConfigurations.containsKey(componentId);
	}

	@Override
	public Collection<IConfiguration> getConfigurations(String componentId) {
		// Returns a new list, so callers may change it without touching the stored set; an unknown
		// component id gives an empty list, never null.
		Collection<IConfiguration> result = new LinkedList<IConfiguration>();
		if (componentConfigurations.containsKey(componentId)) {
			result.addAll(componentConfigurations.get(componentId));
		}
		return result;
	}

	@Override
	public void loadConfiguration(IConfiguration loadedConfiguration) {
		// A single configuration is wrapped in a list so it goes through the same register,
		// handler and event path as a batch.
		Collection<IConfiguration> loadedConfigurations = new LinkedList<IConfiguration>();
		loadedConfigurations.add(loadedConfiguration);
		loadConfigurations(loadedConfigurations);
	}

	@Override
	public void loadConfigurations(Collection<IConfiguration> loadedConfigurations) {

		// call load method first
		register(loadedConfigurations);
		// Handlers run after register and for every configuration in the collection, including any
		// that register skipped because its name was already present.
		for (IConfiguration loadedConfiguration : loadedConfigurations) {
			DependenceHandler.loadDependence(loadedConfiguration);
			InterruptHandler.loadInterrupt(loadedConfiguration);
			PeripheralHandler.loadPeripheral(loadedConfiguration);
			PinHandler.loadPin(loadedConfiguration);
		}

		// send event
		SynConfigurationLoadedEvent.sendEvent(entryProject, loadedConfigurations);

	}

	@Override
	public void unloadConfiguration(IConfiguration unloadedConfiguration) {
		Collection<IConfiguration> unloadedConfigurations = new LinkedList<IConfiguration>();
		unloadedConfigurations.add(unloadedConfiguration);
		unloadConfigurations(unloadedConfigurations);
	}

	@Override
	public void unloadConfigurations(Collection<IConfiguration> unloadedConfigurations) {

		// call unload method first
		unregister(unloadedConfigurations);
		// Runs after unregister, so each configuration's deinitialize has already been called
		// before its dependence, interrupt, peripheral and pin data are unloaded.
		for (IConfiguration unloadedConfiguration : unloadedConfigurations) {
			DependenceHandler.unloadDependence(unloadedConfiguration);
			InterruptHandler.unloadInterrupt(unloadedConfiguration);
			PeripheralHandler.unloadPeripheral(unloadedConfiguration);
			PinHandler.unloadPin(unloadedConfiguration);
		}

		// send event
		SynConfigurationUnloadedEvent.sendEvent(entryProject, unloadedConfigurations);

	}

	/**
	 * Register configurations to service entry, and also call the initialize method of the
	 * configuration.
	 * 
	 * @param registeredConfiguraitons
	 */
	private void register(Collection<IConfiguration> registeredConfiguraitons) {
		if (registeredConfiguraitons.isEmpty()) {
			return;
		}

		for (IConfiguration registeredConfiguraiton : registeredConfiguraitons) {

			String configurationName = registeredConfiguraiton.getName();
			// Names match case-insensitively: a second configuration named like one already
			// registered is ignored and never initialized, so the first one is kept.
			if (containsConfiguration(configurationName)) {
				continue;
			}

			String componenttId = registeredConfiguraiton.getComponent();
			if (!componentConfigurations.containsKey(componenttId)) {
				componentConfigurations.put(componenttId, new HashSet<IConfiguration>());
			}
			Set<IConfiguration> configurationSet = componentConfigurations.get(componenttId);

			// Both maps are updated before initialize, so the configuration can already be found
			// through this entry while it initializes. If initialize throws, the failure is only
			// logged and the configuration stays registered.
			configurationSet.add(registeredConfiguraiton);
			configurations.put(configurationName.toLowerCase(), registeredConfiguraiton);

			try {
				registeredConfiguraiton.initialize(this);
			} catch (Exception e) {
				SWUtility.logException("Fail to addd configuration to service", e);
			}

		}
	}

	/**
	 * Unregister configurations from service entry, and also call the deinitialize method of
	 * the configuration.
	 * 
	 * @param unregisteredConfiguraitons
	 */
	private void unregister(Collection<IConfiguration> unregisteredConfiguraitons) {
		if (unregisteredConfiguraitons.isEmpty()) {
			return;
		}

		for (IConfiguration unregisteredConfiguraiton : unregisteredConfiguraitons) {

			String configurationName = unregisteredConfiguraiton.getName();
			// Configurations whose name is not registered are skipped and get no deinitialize
			// call.
			if (!containsConfiguration(configurationName)) {
				continue;
			}

			try {
				// Deinitialize is called while the configuration is still in both maps; a failure
				// is logged and the removal below still happens.
				unregisteredConfiguraiton.deinitialize(this);
			} catch (Exception e) {
				SWUtility.logException("Fail to deinitialize configuration", e);
			}
			configurations.remove(configurationName.toLowerCase());

			String componenttId = unregisteredConfiguraiton.getComponent();
			if (componentConfigurations.containsKey(componenttId)) {
				Set<IConfiguration> configurationSet = componentConfigurations.get(componenttId);

				configurationSet.remove(unregisteredConfiguraiton);
				// An emptied set is dropped, so getComponents and containsConfigurations report
				// only components that still have at least one configuration.
				if (configurationSet.isEmpty()) {
					componentConfigurations.remove(componenttId);
				}
			}
		}
	}

	@Override
	public Collection<IConfiguration> getConfigurations() {
		Collection<IConfiguration> result = new LinkedList<IConfiguration>();
		// The LinkedHashMap yields configurations in the order they were first registered.
		result.addAll(configurations.values());
		return result;
	}

	@Override
	public Collection<String> getComponents() {
		// This is a read-only view of the live key set, so it reflects later loads and unloads
		// instead of a snapshot.
		return Collections.unmodifiableCollection(componentConfigurations.keySet());
	}

	@Override
	public IOrganization getOrganization() {
		// The organization is cached after it is first found. If no descriptor supports the
		// project it stays null, and the scan is repeated on every call.
		if (organization != null) {
			return organization;
		}
		// The first descriptor that supports the project, in the order getOrganizations returns
		// them, creates the organization.
		for (OrganizationDescriptor organizationDescriptor : OrganizationDescriptor.getOrganizations()) {
			if (organizationDescriptor.isSupport(entryProject)) {
				organization = organizationDescriptor.createOrganization(entryProject);
				break;
			}
		}
		return organization;
	}

}
