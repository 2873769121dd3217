/*
 * Callback fired by AbstractOutputSocketValueCalculator when its formatted text changes.
 */
package com.velrator.cg.components.codegenerator.iosocket;

public interface IOutputSocketValueCalculatorLintener {
    public void formatedValueChanged(OutputSockectValueCalculatorEvent event);
}
