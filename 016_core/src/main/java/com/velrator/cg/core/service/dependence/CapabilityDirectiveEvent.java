/*
 * Names a capability and the key of its changed directive, not the value. Only this package or a
 * subclass can construct it.
 */
package com.velrator.cg.core.service.dependence;

public class CapabilityDirectiveEvent {
	
	private ICapability capability;
	
	private String directive;
	
	protected CapabilityDirectiveEvent(ICapability capability, String directive) {
		this.capability = capability;
		this.directive = directive;
	}

	public ICapability getCapability() {
		return capability;
	}
	
	public String getDirective() {
		return directive;
	}
	
}
