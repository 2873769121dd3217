/*
 * Describes a batch of tag bindings added to or removed from a configuration tag source, as
 * delivered to its listeners.
 */
package com.velrator.cg.components.codegenerator.tag;

import java.util.Collection;

public class ConfigurationTagSourceEvent {

	public static enum EventType {
		ADDED,
		REMOVED
	}

	private IConfigurationTagSource source;

	private Collection<ITagBinding> bindings;

	private EventType type;

	public ConfigurationTagSourceEvent(IConfigurationTagSource source,
			Collection<ITagBinding> bindings, EventType type) {
		this.source = source;
		// The collection is stored as given, without copying, so later changes by the sender are
		// visible to listeners.
		this.bindings = bindings;
		this.type = type;
	}

	public IConfigurationTagSource getSource() {
		return this.source;
	}

	public Collection<ITagBinding> getBindings() {
		return this.bindings;
	}

	public EventType getType() {
		return this.type;
	}

	public static ConfigurationTagSourceEvent getAddedEvent(
			IConfigurationTagSource source, Collection<ITagBinding> bindings) {
		// The factories fix the event type. Each returns an empty anonymous subclass, so getClass
		// differs from ConfigurationTagSourceEvent while the behaviour stays the same.
		return new ConfigurationTagSourceEvent(source, bindings, EventType.ADDED) {};
	}
	
	public static ConfigurationTagSourceEvent getRemovedEvent(
			IConfigurationTagSource source, Collection<ITagBinding> bindings) {
		return new ConfigurationTagSourceEvent(source, bindings, EventType.REMOVED) {};
	}
}
