/*
 * Carries the binding whose effective state changed to each effective-change listener.
 */
package com.velrator.cg.components.codegenerator.tag;

public class TagEffectiveChangedEvent
{
	private ITagBinding binding;
		
	public TagEffectiveChangedEvent(ITagBinding binding) 
	{
		this.binding = binding;		
	}
	
	public ITagBinding getBinding()
	{
		return this.binding;
	}
}
