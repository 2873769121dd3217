/*
 * Event passed to effective-state listeners, carrying only the binding whose effective flag just
 * changed.
 */
package com.velrator.cg.components.codegenerator.syn;

public class SynBindingEffectiveEvent {

	private ISynBinding binding;

	public SynBindingEffectiveEvent(ISynBinding binding) {
		this.binding = binding;
	}

	public ISynBinding getSynBinding() {
		return this.binding;
	}
}
