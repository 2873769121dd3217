/*
 * Maps the selected entry of the highSpeedSysClockComboOpt combo to an oscillation stabilization
 * select tag. getValue finds the position of the selection among the combo items. It aligns that
 * position with the end of the eight-entry tag table, so a combo with fewer items uses the last
 * entries.
 */
package com.velrator.cg.components.cgc.system.ip1.calculator;

import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IItem;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * <b>HighSystemStableSelectTagCalculator</b>
 */
public class HighSystemStableSelectTagCalculator extends AbstractTagValueCalculator {
    private static final List<String> StabSelDefVal = Arrays.asList(
            "_00_CGC_OSCSTAB_SEL8",
            "_01_CGC_OSCSTAB_SEL9",
            "_02_CGC_OSCSTAB_SEL10",
            "_03_CGC_OSCSTAB_SEL11",
            "_04_CGC_OSCSTAB_SEL13",
            "_05_CGC_OSCSTAB_SEL15",
            "_06_CGC_OSCSTAB_SEL17",
            "_07_CGC_OSCSTAB_SEL18"
            );

    @Override
    public String getValue() {
        IAllocatableOptionSource source = getTag().getPeers()
                .getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
        IOption stableCmb = source.getOption("highSpeedSysClockComboOpt");
        Collection<IItem> items = stableCmb.getItems();
        String selectedId = stableCmb.getSelection().getId();
        // index counts the items before the one whose id equals the selected id, in the
        // collection's iteration order.
        int index =0;
        Iterator<IItem> iter = items.iterator();
        while(iter.hasNext()) {
            IItem item = iter.next();
            if(item.getId().equals(selectedId)) {
                break;
            }
            index++;
        }
        // The index is offset by table size minus item count. Example: six items with the third
        // selected gives 2 + 8 - 6 = 4, which picks _04_CGC_OSCSTAB_SEL13; with eight items the
        // index is used as is.
        return StabSelDefVal.get(index + StabSelDefVal.size() - items.size());
    }
}
