/*
 * Wraps one configuration element of the cgComponent extension point as a component and reads its
 * attributes on demand. The element's children become context descriptors, parsed once and then
 * cached. Every support, default and context query walks these descriptors in order and acts on
 * the first one that accepts the project, or the device and toolchain pair. When no descriptor
 * accepts, boolean queries return false, name queries return an empty string, and createContext
 * returns an inner context that reports no support.
 */
package com.velrator.cg.components.codegenerator.component;

import com.velrator.cg.components.SWUtility;
import com.velrator.cg.components.component.IComponent;
import com.velrator.cg.core.service.project.ICGProject;

import java.net.URL;
import java.util.Collection;
import java.util.LinkedList;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.Platform;

public class Component implements IComponent {
	/**
	 * This is a simple id; parseComponent qualifies it with the com.velrator.cg.components
	 * namespace.
	 */
	private static final String EXTENSION_POINT_CGCOMPONENT = "cgComponent";

	private static final String ATT_ID = "id";
	private static final String ATT_DISPLAY = "display";
	private static final String ATT_DESCRIPTION = "description";
	private static final String ATT_DETAIL_DESCRIPTION = "detailDescription";
	private static final String ATT_SOURCE = "source";
	private static final String ATT_VERSION = "version";
	private static final String ATT_ICON = "icon";

	private IConfigurationElement element;
	/**
	 * Null until the first query; parseContexts then fills it once.
	 */
	private Collection<ContextDescriptor> contexts;

	/**
	 * Fallback context for a project that no descriptor accepts. initialize does nothing and
	 * isSupport returns false, so callers get a context object instead of null.
	 */
	private class NullComponentContext extends AbstractComponentContext {
		private Component component;
		private ICGProject project;

		public NullComponentContext(Component component, ICGProject project) {
			super();
			this.component = component;
			this.project = project;
		}

		@Override
		public void initialize(ContextDescriptor contextDescriptor,
				ICGProject project) {
		}

		@Override
		public ICGProject getProject() {
			return project;
		}

		@Override
		public Component getComponent() {
			return component;
		}

		@Override
		public boolean isSupport() {
			return false;
		}

	}

	static Collection<IComponent> parseComponent() {
		// Each configuration element of each cgComponent extension becomes one new Component, so
		// repeated calls return new objects.
		final Collection<IComponent> components = new LinkedList<IComponent>();
		final IExtension[] extensions = Platform.getExtensionRegistry()
				.getExtensionPoint("com.velrator.cg.components",
						EXTENSION_POINT_CGCOMPONENT).getExtensions();
		for (final IExtension extension : extensions) {
			final IConfigurationElement[] elements = extension
					.getConfigurationElements();
			for (final IConfigurationElement element : elements) {
				components.add(new Component(element));
			}
		}
		return components;
	}

	public Component(final IConfigurationElement element) {
		this.element = element;
	}

	@Override
	public String getId() {
		// Each attribute is read from the element on every call; Eclipse returns null for an
		// attribute that is absent.
		return element.getAttribute(ATT_ID);
	}

	@Override
	public String getDisplay() {
		return element.getAttribute(ATT_DISPLAY);
	}

	@Override
	public String getDescription() {
		return element.getAttribute(ATT_DESCRIPTION);
	}

	@Override
	public String getDetailDescription() {
		return element.getAttribute(ATT_DETAIL_DESCRIPTION);
	}

	@Override
	public String getSource() {
		return element.getAttribute(ATT_SOURCE);
	}

	@Override
	public String getVersion() {
		return element.getAttribute(ATT_VERSION);
	}

	@Override
	public URL getIcon() {
		// The icon path is resolved inside the contributing bundle, which is looked up by the
		// contributor's name.
		final String symbolicName = element.getContributor().getName();
		final String resourcePath = element.getAttribute(ATT_ICON);
		return SWUtility.getEntry(symbolicName, resourcePath);
	}

	@Override
	public boolean isSupport(final ICGProject project) {
		// Returns true at the first descriptor that accepts the project. An element with no
		// children gives false.
		for (final ContextDescriptor context : parseContexts()) {
			if (context.isSupport(project)) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean isSupport(final String deviceId,
			final String toolchainId) {
		for (final ContextDescriptor context : parseContexts()) {
			if (context.isSupport(deviceId, toolchainId)) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean defaultInuse(final ICGProject project) {
		// Only the first accepting descriptor decides. For example, with children A, which
		// rejects, and B, which accepts with inuse true, the result is true, and a later accepting
		// child C is never consulted.
		for (final ContextDescriptor context : parseContexts()) {
			if (context.isSupport(project)) {
				return context.defaultInuse();
			}
		}
		return false;
	}

	@Override
	public boolean defaultInuse(final String deviceId,
			final String toolchainId) {
		for (final ContextDescriptor context : parseContexts()) {
			if (context.isSupport(deviceId, toolchainId)) {
				return context.defaultInuse();
			}
		}
		return false;
	}

	@Override
	public String defaultName(final ICGProject project) {
		for (final ContextDescriptor context : parseContexts()) {
			if (context.isSupport(project)) {
				return context.defaultName();
			}
		}
		// The result is an empty string, never null, when no descriptor accepts.
		return "";
	}

	@Override
	public String defaultName(final String deviceId,
			final String toolchainId) {
		for (final ContextDescriptor context : parseContexts()) {
			if (context.isSupport(deviceId, toolchainId)) {
				return context.defaultName();
			}
		}
		return "";
	}

	@Override
	public IAllocatorContext createContext(final ICGProject project) {
		for (final ContextDescriptor descriptor : parseContexts()) {
			if (descriptor.isSupport(project)) {
				return descriptor.createContext(project);
			}
		}
		return new NullComponentContext(this, project);
	}

	private Collection<ContextDescriptor> parseContexts() {
		// Built once per Component in the order of the element's children; that order fixes which
		// descriptor wins in every first-match query above.
		if (null == contexts) {
			contexts = new LinkedList<ContextDescriptor>();
			for (final IConfigurationElement contextElement : element
					.getChildren()) {
				final ContextDescriptor context = new ContextDescriptor(this, contextElement);
				contexts.add(context);
			}
		}
		return contexts;
	}
}
