/*
 * Maps the selection of highSpeedSysClockComboOpt to an oscillation stabilization status tag.
 * getValue counts the combo items before the selected one and shifts that index to the tail of the
 * tables. It then reads from the status table, whose entries line up position by position with the
 * select table.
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
 * <b>HighSystemStableStatusTagCalculator</b>
 */
public class HighSystemStableStatusTagCalculator extends AbstractTagValueCalculator {
    /**
     * Here only its size is read, for the offset below; both tables hold eight entries, so the
     * offset equals what StabStaDefVal's size would give.
     */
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
    /**
     * Each position pairs with the same position in StabSelDefVal, for example STA13 at index 4
     * with SEL13.
     */
    private static final List<String> StabStaDefVal = Arrays.asList(
            "_80_CGC_OSCSTAB_STA8",
            "_C0_CGC_OSCSTAB_STA9",
            "_E0_CGC_OSCSTAB_STA10",
            "_F0_CGC_OSCSTAB_STA11",
            "_F8_CGC_OSCSTAB_STA13",
            "_FC_CGC_OSCSTAB_STA15",
            "_FE_CGC_OSCSTAB_STA17",
            "_FF_CGC_OSCSTAB_STA18"
            );

    @Override
    public String getValue() {
        IAllocatableOptionSource source = getTag().getPeers()
                .getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
        IOption stableCmb = source.getOption("highSpeedSysClockComboOpt");
        Collection<IItem> items = stableCmb.getItems();
        String selectedId = stableCmb.getSelection().getId();
        int index =0;
        Iterator<IItem> iter = items.iterator();
        while(iter.hasNext()) {
            IItem item = iter.next();
            if(item.getId().equals(selectedId)) {
                break;
            }
            index++;
        }
        // Example: six items with the first selected gives 0 + 8 - 6 = 2, the
        // _E0_CGC_OSCSTAB_STA10 entry, which pairs with the SEL10 select tag.
        return StabStaDefVal.get(index + StabSelDefVal.size() - items.size());
    }
}
