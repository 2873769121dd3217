/*
 * Adapter an allocatable can provide to replace its default tag collection.
 */
package com.velrator.cg.components.codegenerator.tag;

public interface IConfiguraitonTagCustomize {
	
	public ITagCollection getTagCollection();

}
