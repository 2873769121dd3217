/*
 * Returns the PWMperiod dynamic value as text, using the same lookup as the other period
 * calculators: option source from the tag's allocatable, then the PWMperiod option and its
 * identically named item.
 */
package com.velrator.cg.components.timer.tmrd.ip1.tag.calculate;

import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IDynamicItem;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;

public class ResetSynPeriodTagValueCalculator extends AbstractTagValueCalculator {

    public ResetSynPeriodTagValueCalculator() {
    }

    @Override
    public String getValue() {
        // 得到该component 的所有option 的集合
        IAllocatableOptionSource iOptionSrc = this
        .getTag().getPeers().getAllocatalbe()
        .getAdapter(IAllocatableOptionSource.class);

        IOption optIntervalValue = iOptionSrc.getOption("PWMperiod");
        IDynamicItem itemIntervalValue = (IDynamicItem) optIntervalValue.getItem("PWMperiod");
        // The cast requires an IDynamicItem. Conversion of its long is delegated to the inherited
        // longToHexString, with 4 as the second argument.
        return longToHexString(itemIntervalValue.getValue(), 4);
    }

}
