/*
 * Holds a capability's namespace, string directives, object attributes, source and the service
 * entry it is bound to, and tells registered listeners when a directive or attribute actually
 * changes. setDirective and setAttribute store the value and then send a CapabilityDirectiveEvent
 * or CapabilityAttributeEvent to each listener. Both steps are skipped when the new value equals
 * the stored one. The id and the effective flag are not fields of their own: they are kept as the
 * "id" and "effective" directives, so changing them also fires directive events. Concrete
 * subclasses must still supply the namespace-listener callbacks and getAdapter that ICapability
 * inherits.
 */
package com.velrator.cg.core.service.dependence;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public abstract class AbstractCapability implements ICapability {
	
	/*
	 *  namespace
	 */
	private String namespace;
	
	/*
	 *  capability directive
	 */
	public static final String CAPABILITY_EFFECTIVE_DIRECTIVE = "effective";
	public static final String CAPABILITY_EFFECTIVE_DIRECTIVE_TRUE = "true";
	public static final String CAPABILITY_EFFECTIVE_DIRECTIVE_FALSE = "false";
	public static final String CAPABILITY_ID_DIRECTIVE = "id";
	private Map<String, String> directives = new HashMap<String, String>();
	
	/*
	 *  capability attribute
	 */
	private Map<String, Object> attributes = new HashMap<String, Object>();
	
	/*
	 *  capability listener
	 */
	private Set<ICapabilityListener> capabilityListeners;
	
	/*
	 *  dependence source
	 */
	private IDependenceSource source;
	
	/*
	 *  capability service entry
	 */
	private IDependenceServiceEntry serviceEntry;
	
	/*
	 * namespace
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
	
	/**
	 * The value must not be null, because equals is called on it. Setting a value equal to the
	 * stored one stores nothing and notifies no one.
	 */
	public void setDirective(String directive, String value) {
		if (value.equals(getDirective(directive))) {
			return;
		}
		
		directives.put(directive, value);
		notifyDirectiveUpdated(directive);
	}
	
	private void notifyDirectiveUpdated(String directive) {
		if (capabilityListeners == null) {
			return;
		}
		
		// A single event is shared by all listeners and carries only the key, so listeners read
		// the new value back from the capability. Listeners are called in the HashSet's
		// unspecified order.
		CapabilityDirectiveEvent event = new CapabilityDirectiveEvent(this, directive);
		for (ICapabilityListener listener : capabilityListeners) {
			listener.capabilityUpdate(event);
		}
	}
	
	@Override
	public Map<String, String> getDirectives() {
		// Read-only view that still reflects later setDirective calls.
		return Collections.unmodifiableMap(directives);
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
		if (capabilityListeners == null) {
			return;
		}
		
		CapabilityAttributeEvent event = new CapabilityAttributeEvent(this, attribute);
		for (ICapabilityListener listener : capabilityListeners) {
			listener.capabilityUpdate(event);
		}
	}
	
	/*
	 * source
	 */
	
	@Override
	public IDependenceSource getSource() {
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
		return getDirective(CAPABILITY_ID_DIRECTIVE);
	}
	
	public void setId(String id) {
		setDirective(CAPABILITY_ID_DIRECTIVE, id);
	}
	
	/*
	 * effective
	 */	

	@Override
	public boolean getEffective() {
		// Only the exact string "true" counts as effective: a missing directive or a value such as
		// "TRUE" gives false.
		String effectiveSpec = getDirective(CAPABILITY_EFFECTIVE_DIRECTIVE);
		if (CAPABILITY_EFFECTIVE_DIRECTIVE_TRUE.equals(effectiveSpec)) {
			return true;
		} else {
			return false;
		}
	}
	
	public void setEffective(boolean effective) {
		setDirective(CAPABILITY_EFFECTIVE_DIRECTIVE,
				effective ?CAPABILITY_EFFECTIVE_DIRECTIVE_TRUE:CAPABILITY_EFFECTIVE_DIRECTIVE_FALSE);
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
	 * capability listener
	 */
	
	@Override
	public void addCapabilityListener(ICapabilityListener listener) {

		// The set is created on the first registration, so the notify methods treat null as having
		// no listeners. A HashSet ignores a listener that is added twice.
		if (capabilityListeners == null) {
			capabilityListeners = new HashSet<ICapabilityListener>();
		}
		
		capabilityListeners.add(listener);
	}
	
	@Override
	public void removeCapabilityListener(ICapabilityListener listener) {
		if (capabilityListeners == null) {
			return;
		}
		
		capabilityListeners.remove(listener);
	}


}
