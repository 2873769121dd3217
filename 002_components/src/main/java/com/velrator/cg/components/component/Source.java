/*
 * Wraps one element contributed to the com.velrator.cg.components "source" extension point.
 * Descriptive attributes are read straight from the element, and the real ISource is created from
 * its class attribute on first use and then cached. Each delegating method except getAdapter
 * catches any exception, logs it through SWUtility and returns a fallback instead: an empty list,
 * a Memento built from an empty string, null, or nothing. parseExtensionPoint builds one Source
 * for each contributed element, keyed by its id.
 */
package com.velrator.cg.components.component;

import com.velrator.cg.components.SWUtility;
import com.velrator.cg.components.serialize.IConfigurationSerializeTracker;
import com.velrator.cg.core.service.project.ICGProject;
import com.velrator.cg.core.service.serialize.Memento;

import java.net.URL;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;

public class Source implements IAdaptable {
	/**
	 * Attribute names read from each contributed element. The extension point id is qualified by
	 * the namespace used in parseExtensionPoint.
	 */
	private static final String EXTENSION_POINT_SOURCE = "source";
	private static final String ATT_ID = "id";
	private static final String ATT_DISPLAY = "display";
	private static final String ATT_DESCRIPTION = "description";
	private static final String ATT_ICON = "icon";
	private static final String ATT_CLASS = "class";
	private IConfigurationElement element;
	/**
	 * Stays null until getSource first creates the instance successfully.
	 */
	private ISource internalSource;

	/**
	 * Every configuration element of every extension becomes a Source, with no check on the
	 * element name.
	 */
	public static Map<String, Source> parseExtensionPoint() {
		Map<String, Source> sources = new HashMap<String, Source>();
		IExtensionRegistry extensionRegisty = Platform.getExtensionRegistry();
		IExtensionPoint extensionPoint = extensionRegisty.getExtensionPoint("com.velrator.cg.components", EXTENSION_POINT_SOURCE);
		for (IExtension extension : extensionPoint.getExtensions()) {
			for (IConfigurationElement element : extension.getConfigurationElements()) {
				Source source = new Source(element);
				// If two elements share an id, say "x", the later put replaces the earlier one in
				// the map.
				sources.put(source.getId(), source);
			}
		}
		return sources;
	}

	public Source(IConfigurationElement element) {
		this.element = element;
	}

	public String getId() {
		return element.getAttribute(ATT_ID);
	}

	public String getDisplay() {
		return element.getAttribute(ATT_DISPLAY);
	}

	public String getDescription() {
		return element.getAttribute(ATT_DESCRIPTION);
	}

	/**
	 * The icon path is resolved against the bundle that contributed the element, named by the
	 * contributor.
	 */
	public URL getIcon() {
		String symbolicNam = element.getContributor().getName();
		String resourcePath = element.getAttribute(ATT_ICON);
		return SWUtility.getEntry(symbolicNam, resourcePath);
	}

	/**
	 * Returns an empty list when the instance cannot be created or when its loadComponent throws.
	 */
	public Collection<IComponent> loadComponent() {
		try {
			ISource source = getSource();
			if (source != null) {
				return source.loadComponent();
			}
		} catch (Exception e) {
			SWUtility.logException("Fail to load components from source", e);
		}
		return Collections.emptyList();
	}

	/**
	 * Forwards to ISource.load. A missing instance or a failure only gets logged.
	 */
	public void open(ICGProject project) {
		try {
			ISource source = getSource();
			if (source != null) {
				source.load(project);
			}
		} catch (Exception e) {
			SWUtility.logException("Fail when notify source to open project", e);
		}
	}

	public void close(ICGProject project) {
		try {
			ISource source = getSource();
			if (source != null) {
				source.close(project);
			}
		} catch (Exception e) {
			SWUtility.logException("Fail when notify source to close project", e);
		}
	}

	/**
	 * Falls back to a new Memento rather than null, so callers always get an object back.
	 */
	public Memento serialize(ICGProject project, IConfiguration configuration) {
		try {
			ISource source = getSource();
			if (source != null) {
				return source.serialize(project, configuration);
			}
		} catch (Exception e) {
			SWUtility.logException("Fail when serializing components", e);
		}
		return new Memento("");
	}

	public Memento fullSerialize(ICGProject project, IConfiguration configuration) {
		try {
			ISource source = getSource();
			if (source != null) {
				return source.fullSerialize(project, configuration);
			}
		} catch (Exception e) {
			SWUtility.logException("Fail when full serializing components", e);
		}
		return new Memento("");
	}

	/**
	 * Returns null both when no instance exists and when deserializing throws, so callers must
	 * handle null.
	 */
	public IConfigurationSerializeTracker deserialize(ICGProject project, Memento configurationMemento) {
		try {
			ISource source = getSource();
			if (source == null) {
				return null;
			} else {
				return source.deserialize(project, configurationMemento);
			}
		} catch (Exception e) {
			SWUtility.logException("Fail when testing derserialize of components", e);
		}
		return null;
	}

	/**
	 * Same fallback rules as deserialize.
	 */
	public IConfigurationSerializeTracker fullDeserialize(ICGProject project, Memento configurationMemento) {
		try {
			ISource source = getSource();
			if (source == null) {
				return null;
			} else {
				return source.fullDeserialize(project, configurationMemento);
			}
		} catch (Exception e) {
			SWUtility.logException("Fail when testing derserialize of components", e);
		}
		return null;
	}

	/**
	 * Same fallback rules as deserialize.
	 */
	public IConfigurationSerializeTracker cgpDeserialize(ICGProject project, Memento configurationMemento) {
		try {
			ISource source = getSource();
			if (source == null) {
				return null;
			} else {
				return source.cgpDeserialize(project, configurationMemento);
			}
		} catch (Exception e) {
			SWUtility.logException("Fail when testing derserialize of components", e);
		}
		return null;
	}

	/**
	 * Monitoring calls pass through only when the instance exists. Errors are logged and not
	 * rethrown.
	 */
	public void startMonitorModel(ICGProject project) {
		try {
			ISource source = getSource();
			if (source != null) {
				source.startMonitorModel(project);
			}
		} catch (Exception e) {
			SWUtility.logException("Fail to listeners to model", e);
		}
	}

	public void stopMonitorModel(ICGProject project) {
		try {
			ISource source = getSource();
			if (source != null) {
				source.stopMonitorModel(project);
			}
		} catch (Exception e) {
			SWUtility.logException("Fail to remove listeners to model", e);
		}
	}

	/**
	 * Creates the instance lazily from the class attribute. A CoreException leaves the field null,
	 * so the next call tries again and logs again.
	 */
	private ISource getSource() {
		if (internalSource == null) {
			try {
				internalSource = (ISource) element.createExecutableExtension(ATT_CLASS);
			} catch (CoreException e) {
				SWUtility.logException("Fail to create source instance", e);
			}
		}
		return internalSource;
	}

	/**
	 * Forwards model checking. Failures are logged and not rethrown.
	 */
	public void checkModel(ICGProject project) {
		try {
			ISource source = getSource();
			if (source != null) {
				source.checkModel(project);
			}
		} catch (Exception e) {
			SWUtility.logException("Fail when checking model", e);
		}
	}

	/**
	 * Unlike the other delegates there is no catch here, so an exception from the instance reaches
	 * the caller. The cast to T is unchecked.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public <T> T getAdapter(Class<T> adapter) {
		ISource source = getSource();
		if (source != null) {
			return (T)source.getAdapter(adapter);
		} else {
			return null;
		}
	}
}
