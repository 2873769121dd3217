/*
 * Turns the initialLevel selection into the TMRD initial-output constant name for TRDIOC0:
 * getValue reaches the allocatable's option source through the tag's peers and checks low before
 * high.
 */
package com.velrator.cg.components.timer.tmrd.ip1.tag.calculate;

import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;

public class PeriodInitialLevelTagCalculator extends AbstractTagValueCalculator {
    public PeriodInitialLevelTagCalculator() {
    }

    @Override
    public String getValue() {
        IAllocatableOptionSource iOptionSrc = this
        .getTag().getPeers().getAllocatalbe()
        .getAdapter(IAllocatableOptionSource.class);

        IOption periodInitailLevel = iOptionSrc.getOption("initialLevel");
        // Returned unchanged when neither low nor high is active. If both reported active, low
        // would win because it is tested first.
        String tagValue = "";

        // 得到当前的值
        if (periodInitailLevel.isActive("low")) {
            tagValue = "_00_TMRD_TRDIOC0_INITIAL_OUTPUT_L";
        } else if (periodInitailLevel.isActive("high")) {
            tagValue = "_04_TMRD_TRDIOC0_INITIAL_OUTPUT_H";
        }

        return tagValue;
    }
}
