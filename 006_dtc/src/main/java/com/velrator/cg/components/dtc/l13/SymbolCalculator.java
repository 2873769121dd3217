package com.velrator.cg.components.dtc.l13;

import com.velrator.cg.components.codegenerator.issue.ValidNameIssue;
import com.velrator.cg.components.codegenerator.setting.AbstractItemValueCalculator;

/**
 * Symbol Calculator
 * 
 * 
 */

public class SymbolCalculator extends AbstractItemValueCalculator {
    
    /**
     * Triggers for calculate input value.
     * 
     * @see com.velrator.cg.components.codegenerator.setting.AbstractItemValueCalculator#registerCalculateTriggers()
     */
    @Override
    protected void registerCalculateTriggers() {
        // Adds no triggers beyond those the parent registers.
        super.registerCalculateTriggers();
    }

    /**
     * Calculate input value.
     * 
     * @see com.velrator.cg.components.codegenerator.setting.AbstractItemValueCalculator#calculateInput()
     */
    @Override
    protected void calculateInput() {
        // Any exception thrown while parsing the name is reported as a ValidNameIssue and the
        // method stops early.
        String strInput = getItem().getInput();
        try {
            parseValidName(strInput);

        } catch (Exception e) {
            setIssue(new ValidNameIssue());
            return;
        }

        // Clears any earlier issue once the name parses.
        setIssue(null);
    }

    /**
     * Calculate register value (no need to implement for item which is normal data).
     * 
     * @see com.velrator.cg.components.codegenerator.setting.AbstractItemValueCalculator#calculateRegisterValue()
     */
    @Override
    protected void calculateRegisterValue() {

    }

    /**
     * Calculate actual input (no need to implement for item which is normal data).
     * 
     * @see com.velrator.cg.components.codegenerator.setting.AbstractItemValueCalculator#calculateActualInput()
     */
    @Override
    protected void calculateActualInput() {

    }
}
