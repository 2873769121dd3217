/*
 * Gives the TRDIOB0 output enable or disable constant from the TRDIOB0Output option of the tag's
 * allocatable.
 */
package com.velrator.cg.components.timer.tmrd.ip1.tag.calculate;

import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;

public class TRDGRB0OutputTagCalculator extends AbstractTagValueCalculator{

    @Override
    public String getValue() {
        IAllocatableOptionSource iOptionSrc = this
        .getTag().getPeers().getAllocatalbe()
        .getAdapter(IAllocatableOptionSource.class);

        IOption b0Output = iOptionSrc.getOption("TRDIOB0Output");

        String tagValue = "";
        // An active enable choice yields the enable constant. Every other state yields the disable
        // one, so the result is never empty.
        if (b0Output.isActive("enable")) {
            tagValue = "_00_TMRD_TRDIOB0_OUTPUT_ENABLE";
        } else {
            tagValue = "_02_TMRD_TRDIOB0_OUTPUT_DISABLE";
        }

        return tagValue;
    }


}
