/*
 * Chooses the TRD0 counter-behaviour constant from the count0Operation option: getValue gets the
 * option source of the tag's allocatable and tests CountStop, then CountContinue.
 */
package com.velrator.cg.components.timer.tmrd.ip1.tag.calculate;

import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;

public class ResetCounterOpertionTagCalculator extends AbstractTagValueCalculator{
    public ResetCounterOpertionTagCalculator() {
    }

    @Override
    public String getValue() {
        IAllocatableOptionSource iOptionSrc = this
        .getTag().getPeers().getAllocatalbe()
        .getAdapter(IAllocatableOptionSource.class);

        IOption counterOpertion = iOptionSrc.getOption("count0Operation");
        // Empty result when neither choice is active. CountStop takes precedence if the option
        // reports both, since it is checked first.
        String tagValue = "";

        // 得到当前的值
        if (counterOpertion.isActive("CountStop")) {
            tagValue = "_00_TMRD_TRD0_COUNT_STOP_MATCH";
        } else  if (counterOpertion.isActive("CountContinue")){
            tagValue = "_04_TMRD_TRD0_COUNT_CONTINUES";
        }

        return tagValue;
    }


}
