/*
 * Wraps the IItemValueCalculator passed to the constructor and returns that same reference from
 * getCalculator.
 */
package com.velrator.cg.components.codegenerator.setting;

public class ItemValueCalculatorEvent {
    private IItemValueCalculator calculator;

    public ItemValueCalculatorEvent(IItemValueCalculator calculator) {
        this.calculator = calculator;
    }

    public IItemValueCalculator getCalculator() {
        return calculator;
    }
}
