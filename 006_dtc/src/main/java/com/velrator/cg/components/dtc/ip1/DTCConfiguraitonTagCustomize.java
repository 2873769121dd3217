/*
 * Adapter that holds a DTC allocatable and, on each getTagCollection call, wraps it in a fresh
 * DTCTagCollectionCustomize, so nothing is cached between calls.
 */
package com.velrator.cg.components.dtc.ip1;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.tag.IConfiguraitonTagCustomize;
import com.velrator.cg.components.codegenerator.tag.ITagCollection;

public class DTCConfiguraitonTagCustomize implements IConfiguraitonTagCustomize {
	private Allocatable allocatable;
	
	public DTCConfiguraitonTagCustomize(Allocatable allocatalbe) {
		this.allocatable = allocatalbe;
	}
 
	@Override
	public ITagCollection getTagCollection() {
		return new DTCTagCollectionCustomize(allocatable);
	}

}
