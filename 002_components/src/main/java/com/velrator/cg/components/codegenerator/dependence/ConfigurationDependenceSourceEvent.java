/*
 * Carries a batch of capabilities and requirements that were added to or removed from a
 * configuration dependence source, for delivery to IConfigurationDependenceSourceListener. The two
 * factories fix the event type, so callers pass only the source and the collections. The
 * collections are stored as given and returned as the same references.
 */
package com.velrator.cg.components.codegenerator.dependence;

import com.velrator.cg.components.dependence.IConfigurationDependenceSource;
import com.velrator.cg.core.service.dependence.ICapability;
import com.velrator.cg.core.service.dependence.IRequirement;

import java.util.Collection;

public class ConfigurationDependenceSourceEvent {
	/**
	 * Tells whether the carried collections have just entered or just left the source.
	 */
	public static enum EventType{
		ADDED,
		REMOVED,
	}
	
	private Collection<ICapability> capabilities;
	private Collection<IRequirement> requirements;
	private IConfigurationDependenceSource source;
	private EventType type;

	public ConfigurationDependenceSourceEvent(IConfigurationDependenceSource source,Collection<ICapability> capabilities,
												 Collection<IRequirement> requirements,EventType eventType){
		this.source = source;
		this.capabilities = capabilities;
		this.requirements = requirements;
		this.type = eventType;
	}
	
	public IConfigurationDependenceSource getSource(){
		return this.source;
	}
	
	public Collection<ICapability> getCapabilities(){
		return this.capabilities;
	}
	
	public Collection<IRequirement> getRequirements(){
		return this.requirements;
	}
	
	public EventType getType(){
		return this.type;
	}
	
	
	public static ConfigurationDependenceSourceEvent getAddedEvent(IConfigurationDependenceSource source,
															   Collection<ICapability> capabilities,
															    Collection<IRequirement> requirements){
		// The braces create an anonymous subclass, so getClass() on the result differs from
		// ConfigurationDependenceSourceEvent; the fields and getters behave the same.
		return new ConfigurationDependenceSourceEvent(source, capabilities, requirements, EventType.ADDED){};
		
	}
	
	public static ConfigurationDependenceSourceEvent getRemovedEvent(IConfigurationDependenceSource source,
															   Collection<ICapability> capabilities,
															    Collection<IRequirement> requirements){
		// Built the same way as the added event, with the same anonymous-subclass effect on
		// getClass().
		return new ConfigurationDependenceSourceEvent(source, capabilities, requirements, EventType.REMOVED){};
		
	}

}
