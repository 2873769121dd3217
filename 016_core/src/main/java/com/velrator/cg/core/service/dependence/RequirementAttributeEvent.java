/*
 * Names a requirement and the key of its changed attribute, not the value. Only this package or a
 * subclass can construct it.
 */
package com.velrator.cg.core.service.dependence;

public class RequirementAttributeEvent {

	private IRequirement requirement;

	private String attribute;

	protected RequirementAttributeEvent(IRequirement requirement,
			String attribute) {
		this.requirement = requirement;
		this.attribute = attribute;
	}

	public IRequirement getRequirement() {
		return requirement;
	}

	public String getAttribute() {
		return attribute;
	}

}
