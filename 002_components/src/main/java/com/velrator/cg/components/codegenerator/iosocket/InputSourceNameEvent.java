/*
 * Carries one input source, given at construction and returned by getInputSource; there is no
 * setter.
 */
package com.velrator.cg.components.codegenerator.iosocket;

public class InputSourceNameEvent {

	private IInputSource inputSource;

	public InputSourceNameEvent(final IInputSource inputSource) {
		this.inputSource = inputSource;
	}

	public IInputSource getInputSource() {
		return this.inputSource;
	}
}
