/*
 * Names a requirement and the key of its changed directive, not the value. Only this package or a
 * subclass can construct it.
 */
package com.velrator.cg.core.service.dependence;

public class RequirementDirectiveEvent {

	private IRequirement requirement;
	
	private String directive;

	protected RequirementDirectiveEvent(IRequirement requirement, String directive) {
		this.requirement = requirement;
		this.directive = directive;
	}

	public IRequirement getRequirement() {
		return requirement;
	}

	public String getDirective() {
		return directive;
	}

}
