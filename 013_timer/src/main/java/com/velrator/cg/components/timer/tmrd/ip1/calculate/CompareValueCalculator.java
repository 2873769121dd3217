/*
 * Chooses the unit option for this item. The ids TRDGRAValueText, TRDGRBValueText and
 * TRDGRCValueText map to their own TRDGR unit, and any other id falls back to TRDGRDUnit.
 */
package com.velrator.cg.components.timer.tmrd.ip1.calculate;

import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;

public class CompareValueCalculator extends AbstractCompareValueCalculator {

    @Override
    protected void registerCalculateTriggers() {
        super.registerCalculateTriggers();
        IAllocatableOptionSource optionSource = getItem().getOption().getPeers();
        String dynamicitemID = getItem().getId();
        if (dynamicitemID.equals("TRDGRAValueText")) {
            comparelUnit = optionSource.getOption("TRDGRAUnit");
        } else if (dynamicitemID.equals("TRDGRBValueText")) {
            comparelUnit = optionSource.getOption("TRDGRBUnit");
        } else if (dynamicitemID.equals("TRDGRCValueText")) {
            comparelUnit = optionSource.getOption("TRDGRCUnit");
        } else {
            comparelUnit = optionSource.getOption("TRDGRDUnit");
        }

        // Registering the chosen unit makes a unit change recalculate the value.
        registerCalculateTrigger(comparelUnit);
    }
}
