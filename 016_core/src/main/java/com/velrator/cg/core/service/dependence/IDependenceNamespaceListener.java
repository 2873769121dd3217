/*
 * Callbacks for capability registration and for requirement add or remove events. Both ICapability
 * and IRequirement extend this interface.
 */
package com.velrator.cg.core.service.dependence;

public interface IDependenceNamespaceListener {
	
	public void capabilityServiceEvent(CapabilityServiceEvent event);
	
	public void requirementServiceEvent(RequirementServiceEvent event);

}
