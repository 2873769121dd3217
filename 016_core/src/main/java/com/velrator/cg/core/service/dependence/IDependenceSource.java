package com.velrator.cg.core.service.dependence;

import java.util.Collection;

/**
 * The owner of a set of capabilities and requirements. Its id is unique.
 */
public interface IDependenceSource {
	
	/*
	 *	get unique id of the dependences source.  
	 */
	public String getId();
	
	/*
	 *  get display string of the dependences source.
	 */
	public String getDisplay();
	
	/*
	 * get description of the dependences source.
	 */
	public String getDescription();
	
	public Collection<ICapability> getCapabilities();
	
	public Collection<IRequirement> getRequirements();
	
	public void addNameListener(IDependenceNameListener listener);
	
	public void removeNameListener(IDependenceNameListener listener);
	
}
