/*
 * Formats the dtcBaseAddressValue item from the allocatable's own options as hex, passing 5 to
 * longToHexString, where the other base-address calculators return two-character slices.
 */
package com.velrator.cg.components.dtc.g14.calculator.tag;

import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;

public class VecAddressCalculator extends AbstractTagValueCalculator {

    @Override
    public String getValue() {
        IAllocatableOptionSource  options = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
        return longToHexString(options.getOption("dtcBaseAddress").getItem("dtcBaseAddressValue").getValue(), 5);
    }

}
