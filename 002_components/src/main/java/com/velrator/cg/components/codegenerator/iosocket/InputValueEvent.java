/*
 * Carries one input, given at construction and returned by getInput.
 */
package com.velrator.cg.components.codegenerator.iosocket;

public class InputValueEvent {

	private IInput input;

	public InputValueEvent(final IInput input) {
		this.input = input;
	}

	public IInput getInput() {
		return input;
	}
}
