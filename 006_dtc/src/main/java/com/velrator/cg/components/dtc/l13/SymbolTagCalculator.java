/*
 * Supplies a tag's value from the RAM address setting of the DMA component that owns the tag. It
 * reaches that component's option source through the tag's peers. It then returns the input text
 * of the ramAddressNew item.
 */
package com.velrator.cg.components.dtc.l13;

import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IDynamicItem;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;

/**
 * The class process symbol tag in DMA component.
 * 
 * 
 */
public class SymbolTagCalculator extends AbstractTagValueCalculator {
    /**
     * return real symbol value.
     * 
     * @see com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator#getValue()
     */
    @Override
    public String getValue() {
        IAllocatableOptionSource source = getTag()
                .getPeers().getAllocatalbe()
                .getAdapter(IAllocatableOptionSource.class);
        IOption optSymbolValue = source.getOption(L13Constants.OPTION_RAM_ADDRESSNEW);
        IDynamicItem itemSymbolValue = (IDynamicItem) optSymbolValue
                .getItem(L13Constants.ITEM_RAM_ADDRESSNEW);
        // Returns the raw input string. Left at its default, this carries the channel number that
        // L13DMA.initializeOptionSource put in place of "[#n0]".
        return itemSymbolValue.getInput();
    }
}
