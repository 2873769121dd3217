/*
 * Callback for a changed formatted value of an input socket calculator.
 */
package com.velrator.cg.components.codegenerator.iosocket;

public interface IInputSocketValueCalculatorLintener {
    public void formatedValueChanged(InputSockectValueCalculatorEvent event);
}
