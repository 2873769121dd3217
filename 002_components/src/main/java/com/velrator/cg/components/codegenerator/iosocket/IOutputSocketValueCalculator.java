/*
 * Calculator attached to an output socket that exposes its result as text and notifies listeners
 * when that text changes.
 */
package com.velrator.cg.components.codegenerator.iosocket;

public interface IOutputSocketValueCalculator {
    public void attachTo(IOutputSocket outputSocket);

    public String getFormatedValue();

    public void addCalculateListener(IOutputSocketValueCalculatorLintener listener);

    public void removeCalculateListener(IOutputSocketValueCalculatorLintener listener);
}
