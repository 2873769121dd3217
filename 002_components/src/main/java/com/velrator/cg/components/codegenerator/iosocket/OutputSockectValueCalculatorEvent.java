/*
 * Carries one output socket value calculator, given at construction and returned unchanged by
 * getCalculator; nothing can replace it afterwards.
 */
package com.velrator.cg.components.codegenerator.iosocket;

public class OutputSockectValueCalculatorEvent {

	private IOutputSocketValueCalculator calculator;

	public OutputSockectValueCalculatorEvent(final IOutputSocketValueCalculator calculator) {
		this.calculator = calculator;
	}

	public IOutputSocketValueCalculator getCalculator() {
		return this.calculator;
	}
}
