/*
 * Strategy that computes a tag's value string once it has been attached to a tag binding.
 */
package com.velrator.cg.components.codegenerator.tag;

public interface ITagValueCalculator {

	public void attachTo(ITagBinding tag);

	public String getValue();
	
}
