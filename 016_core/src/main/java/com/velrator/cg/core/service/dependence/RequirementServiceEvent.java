/*
 * Reports that a requirement was added or removed. Because the constructor is protected, instances
 * are made through the two static factories.
 */
package com.velrator.cg.core.service.dependence;

public class RequirementServiceEvent {

	public static enum EventType {
		ADDED, REMOVED
	}

	private IRequirement requirement;

	private EventType type;

	protected RequirementServiceEvent(IRequirement requirement, EventType type) {
		this.requirement = requirement;
		this.type = type;
	}

	public IRequirement getRequirement() {
		return requirement;
	}

	public EventType getType() {
		return type;
	}

	public static RequirementServiceEvent getAddedEvent(IRequirement requirement) {
		// Like the removed factory, returns an instance of an empty anonymous subclass, so
		// getClass() is not RequirementServiceEvent.
		return new RequirementServiceEvent(requirement, EventType.ADDED) {
		};
	}

	public static RequirementServiceEvent getRemovedEvent(
			IRequirement requirement) {
		return new RequirementServiceEvent(requirement, EventType.REMOVED) {
		};
	}
}
