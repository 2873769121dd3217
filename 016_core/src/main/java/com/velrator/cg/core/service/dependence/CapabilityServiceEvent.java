/*
 * Reports that a capability was registered or unregistered. Because the constructor is protected,
 * instances are made through the two static factories.
 */
package com.velrator.cg.core.service.dependence;

public class CapabilityServiceEvent {
	
	public static enum EventType {
		REGISTERED, UNREGISTERED
	}
	
	private ICapability capability;
	
	private EventType type;
	
	protected CapabilityServiceEvent(ICapability capability, EventType type) {
		this.capability = capability;
		this.type = type;
	}

	public ICapability getCapability() {
		return capability;
	}
	
	public EventType getType() {
		return type;
	}
	
	public static CapabilityServiceEvent getRegisteredEvent(ICapability capability) {
		// Returns an instance of an empty anonymous subclass, so getClass() differs from
		// CapabilityServiceEvent.
		return new CapabilityServiceEvent(capability, EventType.REGISTERED) {};
	}
	
	public static CapabilityServiceEvent getUnregisteredEvent(ICapability capability) {
		return new CapabilityServiceEvent(capability, EventType.UNREGISTERED) {};
	}
}
