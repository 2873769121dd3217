/*
 * Receives requirement directive and attribute changes through two overloads, picked by the
 * event's type.
 */
package com.velrator.cg.core.service.dependence;

public interface IRequirementListener {

	public void requirementUpdate(RequirementDirectiveEvent event);

	public void requirementUpdate(RequirementAttributeEvent event);

}
