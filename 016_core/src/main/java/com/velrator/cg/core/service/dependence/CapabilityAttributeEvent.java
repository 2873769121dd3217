/*
 * Names a capability and the key of its changed attribute, not the value. Only this package or a
 * subclass can construct it.
 */
package com.velrator.cg.core.service.dependence;

public class CapabilityAttributeEvent {
	
	private ICapability capability;
	
	private String attribute;
	
	protected CapabilityAttributeEvent(ICapability capability, String attribute) {
		this.capability = capability;
		this.attribute = attribute;
	}

	public ICapability getCapability() {
		return capability;
	}
	
	public String getAttribute() {
		return attribute;
	}
	
}
