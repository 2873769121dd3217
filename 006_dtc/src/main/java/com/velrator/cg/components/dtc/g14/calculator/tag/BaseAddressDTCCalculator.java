/*
 * Returns part of the hex form of the dtcBaseAddressValue item, which is read from the
 * allocatable's own options rather than from its parent's.
 */
package com.velrator.cg.components.dtc.g14.calculator.tag;

import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;

public class BaseAddressDTCCalculator extends AbstractTagValueCalculator {

    @Override
    public String getValue() {
        IAllocatableOptionSource  options = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
        String value= longToHexString(options.getOption("dtcBaseAddress").getItem("dtcBaseAddressValue").getValue());
        // Keeps the characters at indexes 1 and 2, so a five-digit string such as FE900 yields E9.
        return value.substring(1, 3);
    }

}
