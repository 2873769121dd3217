/*
 * Enables an option only while the VDDValue input is at least 2.7, and is re-checked whenever that
 * socket changes. Below the threshold it also sets the default selection of the conversionTimeMode
 * option to "lowVoltage1". registerConditionTriggers fills optionSource and must run before
 * calculateEffective.
 */
package com.velrator.cg.components.analog.ad.ip1.condition;

import com.velrator.cg.components.codegenerator.iosocket.InputSocket;
import com.velrator.cg.components.codegenerator.setting.AbstractComplexCondition;
import com.velrator.cg.components.codegenerator.setting.AllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.Option;

public class ConversionTimeModeCondition extends AbstractComplexCondition {

    protected AllocatableOptionSource optionSource;
    /**
     * VDD threshold; it is protected and non-final, so subclasses may replace it.
     */
    protected double number = 2.7;

    /* (non-Javadoc)
     * @see com.velrator.cg.components.codegenerator.setting.AbstractComplexCondition#calculateEffective()
     */
    @Override
    protected boolean calculateEffective() {
        // Unboxing fails with NullPointerException if the socket holds no value.
        double vdd = (Double) optionSource.getInputSocket("VDDValue").getValue(); //$NON-NLS-1$
        if (vdd < number) {
            Option tmOption = optionSource.getOption("conversionTimeMode"); //$NON-NLS-1$
            // A side effect of every low-voltage evaluation, separate from the returned state.
            tmOption.setDefaultSelection("lowVoltage1"); //$NON-NLS-1$
        }
        if (vdd >= number) {
            return true;
        }
        return false;
    }

    /* (non-Javadoc)
     * @see com.velrator.cg.components.codegenerator.setting.AbstractComplexCondition#registerConditionTriggers()
     */
    @Override
    protected void registerConditionTriggers() {
        optionSource = (AllocatableOptionSource) getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
        InputSocket vddValue = optionSource.getInputSocket("VDDValue"); //$NON-NLS-1$
        registerConditionTrigger(vddValue);
    }

}
