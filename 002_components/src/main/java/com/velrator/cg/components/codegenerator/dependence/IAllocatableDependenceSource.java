package com.velrator.cg.components.codegenerator.dependence;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.core.service.dependence.ICapability;
import com.velrator.cg.core.service.dependence.IRequirement;

import java.util.Collection;

/**
 * Per-allocatable side of the dependence model, reached through Allocatable.getAdapter.
 */
public interface IAllocatableDependenceSource {
	public String getId();
	public String getDisplay();
	public String getDescription();
	
	/**
	 * Returns the capabilities from the source
	 * 
	 * @return collection of capabilities
	 */
	public Collection<ICapability> getCapabilities();

	/**
	 * Returns the capabilities from the source according to the namespace
	 * 
	 * @param namespace
	 *            to restrict resulting Capabilities
	 * @return collection of capabilities
	 */
	public Collection<ICapability> getCapabilities(String namespace);


	/**
	 * Returns the requirements from the source
	 * 
	 * @return collection of requirement
	 */
	public Collection<IRequirement> getRequirements();

	/**
	 * Returns the requirements from the source according to the namespace
	 * 
	 * @param namespace
	 *            to restrict resulting Requirement
	 * @return collection of requirement
	 */
	public Collection<IRequirement> getRequirements(String namespace);
	
	/**
	 * The allocatable this source describes.
	 */
	public Allocatable getAllocatable();

}
