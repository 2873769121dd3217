/*
 * Enables an option only while the VDDValue input is at least 2.4, and is re-evaluated when that
 * socket changes. registerConditionTriggers must run first because it sets optionSource.
 */
package com.velrator.cg.components.analog.ad.ip1.condition;

import com.velrator.cg.components.codegenerator.iosocket.InputSocket;
import com.velrator.cg.components.codegenerator.setting.AbstractComplexCondition;
import com.velrator.cg.components.codegenerator.setting.AllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;

public class InternalReferenceVoltageCondtion extends AbstractComplexCondition {

    private AllocatableOptionSource optionSource;
    /**
     * Inclusive lower bound for VDD.
     */
    private static final double MIN_VDD    = 2.4;

    @Override
    protected boolean calculateEffective() {
        double vdd = (Double) optionSource.getInputSocket("VDDValue").getValue(); //$NON-NLS-1$
        // Example: 2.4 is effective, 2.39 is not.
        if (vdd >= MIN_VDD) {
            return true;
        }
        return false;
    }

    @Override
    protected void registerConditionTriggers() {
        optionSource = (AllocatableOptionSource) getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
        InputSocket vddValue = optionSource.getInputSocket("VDDValue"); //$NON-NLS-1$
        registerConditionTrigger(vddValue);
    }

}
