/*
 * Supplies a tag's value from the transferByteCount setting of the DMA component that owns the
 * tag. It reaches that component's option source through the tag's peers.
 */
package com.velrator.cg.components.dtc.l13;

import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IDynamicItem;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;

/**
 * The class process transfer byte count tag in DMA component
 * 
 * 
 */
public class TransferByteCountTagCalculatorGlobal extends
        AbstractTagValueCalculator {
    /**
     * return real transfer byte count value.
     * 
     * @see com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator#getValue()
     */
    @Override
    public String getValue() {
        IAllocatableOptionSource source = getTag()
                .getPeers().getAllocatalbe()
                .getAdapter(IAllocatableOptionSource.class);
        IOption optIntervalValue = source.getOption("transferByteCount");
        IDynamicItem itemIntervalValue = (IDynamicItem) optIntervalValue
                .getItem("transferByteCount");
        // Unlike the symbol tag, this reads the item's value rather than its input text. The value
        // is turned into the tag string by longToString.
        return longToString(itemIntervalValue.getValue());
    }

}
