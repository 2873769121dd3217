/*
 * Adapter that gives the code generator a tag collection for one allocatable node; G12INTP creates
 * and caches one of these per node. Each getTagCollection call builds a fresh TagCustomize over
 * the same node.
 */
package com.velrator.cg.components.interrupt.intp.g12;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.tag.IConfiguraitonTagCustomize;
import com.velrator.cg.components.codegenerator.tag.ITagCollection;

/**
 * The Tag customize.
 */
public class ConfiguraitonTagCustomize implements IConfiguraitonTagCustomize {

	private Allocatable allocatable;

	/**
	 * The constructor.
	 */
	public ConfiguraitonTagCustomize(Allocatable allocatalbe) {
		this.allocatable = allocatalbe;
	}

	/**
	 * Get the tag collection.
	 */
	public ITagCollection getTagCollection() {
		return new TagCustomize(allocatable);
	}
}
