/*
 * Supplies tag collections for an allocatable: each call to getTagCollection builds a new
 * TagCustomize from the allocatable stored at construction.
 */
package com.velrator.cg.components.timer.tau.ip1;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.tag.IConfiguraitonTagCustomize;
import com.velrator.cg.components.codegenerator.tag.ITagCollection;

public class ConfiguraitonTagCustomize implements IConfiguraitonTagCustomize  {

	private Allocatable allocatable;
	
	public ConfiguraitonTagCustomize(Allocatable allocatalbe)
	{
		this.allocatable = allocatalbe;
	}
	
	@Override
	public ITagCollection getTagCollection() {
		return new TagCustomize(allocatable);
	}

}
