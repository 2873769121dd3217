package com.velrator.cg.components.internal.component;

import com.velrator.cg.components.component.IComponent;
import com.velrator.cg.components.component.IComponentService;
import com.velrator.cg.components.component.IComponentServiceEntry;
import com.velrator.cg.components.component.Source;
import com.velrator.cg.core.service.project.ICGProject;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

import org.osgi.service.component.annotations.Component;

/**
 * Implementation of component service.
 */
@Component(service = IComponentService.class)
public class ComponentService implements IComponentService {

	/**
	 * All components indexed with ID.
	 */
	private Map<String, IComponent> components = new HashMap<String, IComponent>();

	/**
	 * All parsed sources indexed with ID.
	 */
	private Map<String, Source> sources = new HashMap<String, Source>();

	/**
	 * All generated service enties indexed with project.
	 */
	private HashMap<ICGProject, ComponentServiceEntry> serviceEntrys = new HashMap<ICGProject, ComponentServiceEntry>();

	/**
	 * Public non-parameter constructor required by OSGi.
	 */
	public ComponentService() {

	}

	/**
	 * Life cycle method for activating, which will be called when the component is
	 * activated, parse the sources and initialize the registries.
	 */
	public void activate() {
		// Sources are parsed once at activation and replace the initial empty source map.
		parseSource();
	}

	/**
	 * Check the service entry is loaded or not.
	 */
	@Override
	public boolean containsServiceEntry(ICGProject project) {
		return serviceEntrys.containsKey(project);
	}

	/**
	 * Load the service entry to service.
	 */
	@Override
	public void loadServiceEntry(ICGProject project) {
		// Loading is idempotent; an existing entry for the project is kept with its loaded
		// configurations.
		if (!serviceEntrys.containsKey(project)) {
			serviceEntrys.put(project, new ComponentServiceEntry(project, this));
		}
	}

	/**
	 * Get the service entry instance from service.
	 */
	@Override
	public IComponentServiceEntry getServiceEntry(ICGProject project) {
		return serviceEntrys.get(project);
	}

	/**
	 * Release the service entry from service.
	 */
	@Override
	public void releaseServiceEntry(ICGProject project) {
		// Releasing a project that was never loaded is a no-op.
		if (!serviceEntrys.containsKey(project)) {
			return;
		}
		serviceEntrys.remove(project);
	}

	/**
	 * Load one component to service.
	 */
	@Override
	public void loadComponent(IComponent loadedComponent) {
		Collection<IComponent> loadedComponents = new LinkedList<IComponent>();
		loadedComponents.add(loadedComponent);
		this.loadComponents(loadedComponents);
	}

	/**
	 * Load multiple components to service.
	 */
	@Override
	public void loadComponents(Collection<IComponent> loadedComponents) {
		// An empty collection leaves the registry untouched.
		if (loadedComponents.isEmpty()) {
			return;
		}
		register(loadedComponents);
	}

	/**
	 * Unload one component from service.
	 */
	@Override
	public void unloadComponent(IComponent unloadedComponent) {
		Collection<IComponent> unloadedComponents = new LinkedList<IComponent>();
		unloadedComponents.add(unloadedComponent);
		this.unloadComponents(unloadedComponents);
	}

	/**
	 * Unload multiple components from service.
	 */
	@Override
	public void unloadComponents(Collection<IComponent> unloadedComponents) {
		if (unloadedComponents.isEmpty()) {
			return;
		}
		unregister(unloadedComponents);
	}

	/**
	 * Register components to registry.
	 */
	private void register(Collection<IComponent> registeredComponents) {
		for (IComponent component : registeredComponents) {
			// Components are keyed by id, so a later component with the same id replaces the
			// earlier one.
			components.put(component.getId(), component);
		}
	}

	/**
	 * Unregister components from registry.
	 */
	private void unregister(Collection<IComponent> unregisteredComponents) {
		for (IComponent component : unregisteredComponents) {
			// Removal is by id only, so it also removes a different component instance that shares
			// that id.
			components.remove(component.getId());
		}
	}

	/**
	 * Check the component is included by service or not.
	 */
	@Override
	public boolean containsComponent(String componentId) {
		return components.containsKey(componentId);
	}

	/**
	 * Get the component instance from service.
	 */
	@Override
	public IComponent getComponent(String componentId) {
		// An unknown id returns null rather than throwing.
		if (containsComponent(componentId)) {
			return components.get(componentId);
		}
		return null;
	}

	/**
	 * Get all components instances from service.
	 */
	@Override
	public Collection<IComponent> getComponents() {
		// Returns a copy, so callers may modify it without affecting the registry.
		Collection<IComponent> result = new LinkedList<IComponent>();
		result.addAll(components.values());
		return result;
	}

	/**
	 * Check the source is included by service or not.
	 */
	@Override
	public boolean containsSource(String sourceId) {
		return sources.containsKey(sourceId);
	}

	/**
	 * Get the source instance from service.
	 */
	@Override
	public Source getSource(String sourceId) {
		return sources.get(sourceId);
	}

	/**
	 * Get all source instances from service.
	 */
	@Override
	public Collection<Source> getSources() {
		Collection<Source> result = new LinkedList<Source>();
		result.addAll(sources.values());
		return result;
	}

	/**
	 * Parse the sources, which will auto load all components in the source to the
	 * service.
	 */
	private void parseSource() {
		sources = Source.parseExtensionPoint();
		for (Source source : sources.values()) {
			// Every component a source provides is registered as part of parsing; a later source
			// can override an earlier one with the same id.
			loadComponents(source.loadComponent());
		}
	}
}
