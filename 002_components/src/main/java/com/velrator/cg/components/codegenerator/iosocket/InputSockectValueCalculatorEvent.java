/*
 * Event naming the input socket calculator whose formatted value changed; listeners read the new
 * text from that calculator.
 */
package com.velrator.cg.components.codegenerator.iosocket;

public class InputSockectValueCalculatorEvent {
    private IInputSocketValueCalculator calculator;

    public InputSockectValueCalculatorEvent(IInputSocketValueCalculator calculator) {
        this.calculator = calculator;
    }

    public IInputSocketValueCalculator getCalculator() {
        return this.calculator;
    }

}
