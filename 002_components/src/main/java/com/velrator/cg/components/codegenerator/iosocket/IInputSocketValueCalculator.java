/*
 * Calculator attached to an input socket that exposes its result as text and notifies listeners
 * when that text changes.
 */
package com.velrator.cg.components.codegenerator.iosocket;

public interface IInputSocketValueCalculator {
    public void attachTo(IInputSocket inputSocket);

    public String getFormatedValue();

    public void addCalculateListener(IInputSocketValueCalculatorLintener listener);

    public void removeCalculateListener(IInputSocketValueCalculatorLintener listener);
}
