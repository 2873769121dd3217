/*
 * Receives directive and attribute changes through two overloads, chosen by the event's type.
 */
package com.velrator.cg.core.service.dependence;

public interface ICapabilityListener {
	
	public void capabilityUpdate(CapabilityDirectiveEvent event);
	
	public void capabilityUpdate(CapabilityAttributeEvent event);

}
