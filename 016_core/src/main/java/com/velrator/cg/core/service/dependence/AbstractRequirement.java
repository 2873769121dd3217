/*
 * Holds a requirement's namespace, string directives, object attributes and source, tells
 * requirement listeners about real directive and attribute changes, and decides whether a
 * capability satisfies it. Setting a value equal to the stored one neither stores it nor notifies
 * anyone. The id, the effective flag and the filter are all kept as directives. match first
 * compares namespaces and then applies the "filter" directive as an OSGi filter to the
 * capability's attributes, so a changed filter takes effect on the next call. Concrete subclasses
 * must still supply the namespace-listener callbacks and getAdapter that IRequirement inherits.
 */
package com.velrator.cg.core.service.dependence;

import com.velrator.cg.core.CoreUtility;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.osgi.framework.Filter;
import org.osgi.framework.FrameworkUtil;
import org.osgi.framework.InvalidSyntaxException;

public abstract class AbstractRequirement implements IRequirement {
	
	/*
	 *  namespace
	 */
	private String namespace;
	
	/*
	 *  requirement directive
	 */
	public static final String REQUIREMENT_EFFECTIVE_DIRECTIVE = "effective";
	public static final String REQUIREMENT_EFFECTIVE_DIRECTIVE_TRUE = "true";
	public static final String REQUIREMENT_EFFECTIVE_DIRECTIVE_FALSE = "false";
	public static final String REQUIREMENT_ID_DIRECTIVE = "id";
	public static final String REQUIREMENT_FILTER_DIRECTIVE = "filter";
	private Map<String, String> directives = new HashMap<String, String>();
	
	/*
	 *  requirement attribute
	 */
	private Map<String, Object> attributes = new HashMap<String, Object>();
	
	/*
	 *  requirement listener
	 */
	private Set<IRequirementListener> requirementListeners;
	
	/*
	 *  dependence resource
	 */
	private IDependenceSource source;
	
	/*
	 *  dependence service entry
	 */
	private IDependenceServiceEntry serviceEntry;
	
	
	
	/*
	 *  namespace
	 */
	
	@Override
	public String getNamespace() {
		return namespace;
	}
	
	public void setNamespace(String namespace) {
		this.namespace = namespace;
	}
	
	/*
	 * directive
	 */
	
	@Override
	public boolean containsDirective(String directive) {
		return directives.containsKey(directive);
	}
	
	@Override
	public String getDirective(String directive) {
		return directives.get(directive);
	}

	@Override
	public Map<String, String> getDirectives() {
		return Collections.unmodifiableMap(directives);
	}
	
	/**
	 * The value must not be null, since equals is called on it.
	 */
	public void setDirective(String directive, String value) {
		if (value.equals(getDirective(directive))) {
			return;
		}
		
		directives.put(directive, value);
		notifyDirectiveUpdated(directive);
	}
	
	private void notifyDirectiveUpdated(String directive) {
		if (requirementListeners == null) {
			return;
		}
		
		// Listeners receive only the directive key and read the value back from the requirement.
		RequirementDirectiveEvent event = new RequirementDirectiveEvent(this, directive);
		for (IRequirementListener listener : requirementListeners) {
			listener.requirementUpdate(event);
		}
	}

	/*
	 * attribute
	 */
	
	@Override
	public boolean containsAttribute(String attribute) {
		return attributes.containsKey(attribute);
	}
	
	@Override
	public Object getAttribute(String attribute) {
		return attributes.get(attribute);
	}
	
	@Override
	public Map<String, Object> getAttributes() {
		return Collections.unmodifiableMap(attributes);
	}
	
	public void setAttribute(String attribute, Object value) {
		if (value.equals(getAttribute(attribute))) {
			return;
		}
		
		attributes.put(attribute, value);
		notifyAttributeUpdated(attribute);
	}
	
	private void notifyAttributeUpdated(String attribute) {
		if (requirementListeners == null) {
			return;
		}
		
		RequirementAttributeEvent event = new RequirementAttributeEvent(this, attribute);
		for (IRequirementListener listener : requirementListeners) {
			listener.requirementUpdate(event);
		}
	}
	
	/*
	 * source
	 */
	
	@Override
	public IDependenceSource getResource() {
		return source;
	}
	
	public void setSource(IDependenceSource source) {
		this.source = source;
	}
	
	/*
	 * id
	 */
	
	@Override
	public String getId() {
		return getDirective(REQUIREMENT_ID_DIRECTIVE);
	}
	
	public void setId(String id) {
		setDirective(REQUIREMENT_ID_DIRECTIVE, id);
	}

	/*
	 * effective
	 */	
	
	@Override
	public boolean getEffective() {
		String effectiveSpec = getDirective(REQUIREMENT_EFFECTIVE_DIRECTIVE);
		// Only the exact string "true" yields true: a missing directive or "True" gives false.
		if (REQUIREMENT_EFFECTIVE_DIRECTIVE_TRUE.equals(effectiveSpec)) {
			return true;
		} else {
			return false;
		}
	}
	
	public void setEffective(boolean effective) {
		setDirective(REQUIREMENT_EFFECTIVE_DIRECTIVE,
				effective ?REQUIREMENT_EFFECTIVE_DIRECTIVE_TRUE:REQUIREMENT_EFFECTIVE_DIRECTIVE_FALSE);
	}
	
	/*
	 * match
	 */
	
	
	@Override
	public boolean match(ICapability capability) {
		// Both checks must pass, and the namespace is checked first, so a capability from another
		// namespace never has the filter parsed for it. For example, with filter "(kind=library)"
		// a same-namespace capability whose attribute kind is "library" matches, and one whose
		// kind is "plugin" does not.
		if (!namespaceMatch(capability)) {
			return false;
		}

		if (!filterMatch(capability)) {
			return false;
		}

		return true;
	}

	private boolean namespaceMatch(ICapability capability) {
		// The namespace must be set before match is called, because equals is invoked on it. A
		// capability with a null namespace never matches.
		if (namespace.equals(capability.getNamespace())) {
			return true;
		}
		return false;
	}

	private boolean filterMatch(ICapability capability) {
		String filterSpec = getDirective(REQUIREMENT_FILTER_DIRECTIVE);
		Filter filter;

		try {
			// A missing or empty filter accepts every capability in the namespace.
			if ((filterSpec == null) || "".equals(filterSpec)) {
				return true;
			}

			// The filter is parsed again on every call, and nothing parsed is kept.
			filter = FrameworkUtil.createFilter(filterSpec);

			if (!filter.matches(capability.getAttributes())) {
				return false;
			}
		} catch (InvalidSyntaxException e) {
			// A filter with bad syntax is logged and treated as no match instead of being thrown.
			CoreUtility.logException(getClass(),
					"Capability match fail because of invalid syntax", e);
			return false;
		}

		return true;
	}
	
	@Override
	public void initialize(IDependenceServiceEntry serviceEntry) {
		this.serviceEntry = serviceEntry;
	}
	
	@Override
	public void deinitialize(IDependenceServiceEntry serviceEntry) {
		// Clears the binding whichever entry is passed in.
		this.serviceEntry = null;
	}
	
	protected IDependenceServiceEntry getServiceEntry() {
		return serviceEntry;
	}
	
	/*
	 * requirement listener
	 */
	
	@Override
	public void addRequirementListener(IRequirementListener listener) {

		// Created on the first registration; until then notifications are skipped.
		if (requirementListeners == null) {
			requirementListeners = new HashSet<IRequirementListener>();
		}
		
		requirementListeners.add(listener);
	}
	
	@Override
	public void removeRequirementListener(IRequirementListener listener) {
		if (requirementListeners == null) {
			return;
		}
		
		requirementListeners.remove(listener);
	}

}
