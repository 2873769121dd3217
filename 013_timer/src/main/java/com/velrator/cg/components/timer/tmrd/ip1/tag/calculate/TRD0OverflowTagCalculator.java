/*
 * Emits the overflow-interrupt enable or disable constant for TRD0 from the interruptOverflow0
 * option of the tag's allocatable.
 */
package com.velrator.cg.components.timer.tmrd.ip1.tag.calculate;

import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;

public class TRD0OverflowTagCalculator extends AbstractTagValueCalculator{

    @Override
    public String getValue() {
        IAllocatableOptionSource iOptionSrc = this
        .getTag().getPeers().getAllocatalbe()
        .getAdapter(IAllocatableOptionSource.class);

        IOption trd0Overflow = iOptionSrc.getOption("interruptOverflow0");

        String tagValue = "";
        // Only an active enable choice selects the enable constant. Any other state, including no
        // active choice, falls to the disable constant, so this never returns empty.
        if (trd0Overflow.isActive("enable")) {
            tagValue = "_10_TMRD_OVIE_ENABLE";
        } else {
            tagValue = "_00_TMRD_OVIE_DISABLE";
        }

        return tagValue;
    }
}
