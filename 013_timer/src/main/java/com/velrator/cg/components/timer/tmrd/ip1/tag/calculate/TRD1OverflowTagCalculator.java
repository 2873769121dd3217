/*
 * Emits the overflow-interrupt enable or disable constant for TRD1 from the interruptOverflow1
 * option of the tag's allocatable.
 */
package com.velrator.cg.components.timer.tmrd.ip1.tag.calculate;

import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;

public class TRD1OverflowTagCalculator extends AbstractTagValueCalculator{

    @Override
    public String getValue() {
        IAllocatableOptionSource iOptionSrc = this
        .getTag().getPeers().getAllocatalbe()
        .getAdapter(IAllocatableOptionSource.class);

        IOption trd1Overflow = iOptionSrc.getOption("interruptOverflow1");

        String tagValue = "";
        // Only an active enable choice gives the enable constant. Every other state, even none
        // active, produces the disable constant, so the result is never an empty string.
        if (trd1Overflow.isActive("enable")) {
            tagValue = "_10_TMRD_OVIE_ENABLE";
        } else {
            tagValue = "_00_TMRD_OVIE_DISABLE";
        }

        return tagValue;
    }


}
