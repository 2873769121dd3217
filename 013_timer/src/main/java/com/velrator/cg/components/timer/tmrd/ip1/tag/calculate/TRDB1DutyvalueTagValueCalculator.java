/*
 * Supplies the TRDIOB1Duty value as hexadecimal text. getValue finds the option source of the
 * tag's allocatable and looks up the TRDIOB1Duty option. It converts the long held by its
 * same-named dynamic item with the inherited longToHexString, passing 4 as the second argument.
 */
package com.velrator.cg.components.timer.tmrd.ip1.tag.calculate;

import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IDynamicItem;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;

public class TRDB1DutyvalueTagValueCalculator  extends AbstractTagValueCalculator{

    public TRDB1DutyvalueTagValueCalculator() {
    }

    @Override
    public String getValue() {
        IAllocatableOptionSource iOptionSrc = this
        .getTag().getPeers().getAllocatalbe()
        .getAdapter(IAllocatableOptionSource.class);

        IOption optIntervalValue = iOptionSrc.getOption("TRDIOB1Duty");

        // Null, not an empty string, is returned when the allocatable has no TRDIOB1Duty option.
        if(optIntervalValue == null ) {
            return null;
        }

        IDynamicItem itemIntervalValue = (IDynamicItem) optIntervalValue.getItem("TRDIOB1Duty");
        // 转换为16进制后输出
        return longToHexString(itemIntervalValue.getValue(), 4);
    }


}
