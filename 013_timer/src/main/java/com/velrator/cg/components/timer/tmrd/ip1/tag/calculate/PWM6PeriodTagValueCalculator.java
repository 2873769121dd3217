/*
 * Formats the PWMperiod setting for the generated code: getValue adapts the allocatable behind the
 * tag's peers to an option source and reads the PWMperiod option.
 */
package com.velrator.cg.components.timer.tmrd.ip1.tag.calculate;

import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IDynamicItem;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;

public class PWM6PeriodTagValueCalculator extends AbstractTagValueCalculator {

    public PWM6PeriodTagValueCalculator() {
    }

    @Override
    public String getValue() {
        IAllocatableOptionSource iOptionSrc = this
        .getTag().getPeers().getAllocatalbe()
        .getAdapter(IAllocatableOptionSource.class);

        IOption optIntervalValue = iOptionSrc.getOption("PWMperiod");
        // The item is looked up under the option's own name and cast to IDynamicItem. Its long
        // value goes to the inherited longToHexString with 4 as the second argument.
        IDynamicItem itemIntervalValue = (IDynamicItem) optIntervalValue.getItem("PWMperiod");
        // 转换为16进制后输出
        return longToHexString(itemIntervalValue.getValue(), 4);
    }

}
