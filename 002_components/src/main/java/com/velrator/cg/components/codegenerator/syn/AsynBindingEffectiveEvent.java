/*
 * Event naming the asynchronous binding whose effectiveness changed, passed to
 * IAsynBindingEffectiveListener.
 */
package com.velrator.cg.components.codegenerator.syn;

public class AsynBindingEffectiveEvent {

	private IAsynBinding binding;
	
	public AsynBindingEffectiveEvent(IAsynBinding binding) {
		this.binding = binding;
	}

	public IAsynBinding getAsynBinding() {
		return binding;
	}
}
