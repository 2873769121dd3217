/*
 * Formats the allocatable's PWMperiod value as hex text by adapting the tag's peers' allocatable
 * to an option source and reading the PWMperiod option.
 */
package com.velrator.cg.components.timer.tmrd.ip1.tag.calculate;

import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IDynamicItem;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;

public class PWMPeriodTagValueCalculator extends AbstractTagValueCalculator {

    public PWMPeriodTagValueCalculator() {
    }

    @Override
    public String getValue() {
        IAllocatableOptionSource iOptionSrc = this
        .getTag().getPeers().getAllocatalbe()
        .getAdapter(IAllocatableOptionSource.class);

        IOption optIntervalValue = iOptionSrc.getOption("PWMperiod");
        // Option and item are both named PWMperiod. The item must be an IDynamicItem, otherwise
        // the cast throws ClassCastException; its long goes to longToHexString with 4 as the
        // second argument.
        IDynamicItem itemIntervalValue = (IDynamicItem) optIntervalValue.getItem("PWMperiod");
        // 转换为16进制后输出
        return longToHexString(itemIntervalValue.getValue(), 4);
    }

}
