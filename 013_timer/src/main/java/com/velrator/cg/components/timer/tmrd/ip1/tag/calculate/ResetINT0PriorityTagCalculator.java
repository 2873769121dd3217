/*
 * Converts the INTTRD0Priority selection into a priority word for the generated code, reading the
 * option through the tag's allocatable option source.
 */
package com.velrator.cg.components.timer.tmrd.ip1.tag.calculate;

import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;

public class ResetINT0PriorityTagCalculator extends AbstractTagValueCalculator {
    public ResetINT0PriorityTagCalculator() {
    }

    @Override
    public String getValue() {
        // 得到该component 的所有option 的集合
        IAllocatableOptionSource iOptionSrc = this
        .getTag().getPeers().getAllocatalbe()
        .getAdapter(IAllocatableOptionSource.class);

        IOption intPriority = iOptionSrc.getOption("INTTRD0Priority");
        // Level0 becomes High and Level3 becomes Low, while Level1 and Level2 pass through under
        // their own names; for example an active Level2 returns Level2. No active level leaves
        // this empty.
        String tagValue = "";

        // 得到当前的值
        if (intPriority.isActive("Level0")) {
            tagValue = "High";
        } else if (intPriority.isActive("Level1")){
            tagValue = "Level1";
        } else if (intPriority.isActive("Level2")){
            tagValue = "Level2";
        }else if (intPriority.isActive("Level3")){
            tagValue = "Low";
        }

        return tagValue;
    }
}
