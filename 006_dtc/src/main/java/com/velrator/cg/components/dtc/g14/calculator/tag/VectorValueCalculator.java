/*
 * Derives the same per-channel address as the section address calculator (base plus 64 plus eight
 * bytes per channel) and returns only part of its hex form.
 */
package com.velrator.cg.components.dtc.g14.calculator.tag;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.allocatable.ChannelLevel;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;

public class VectorValueCalculator extends AbstractTagValueCalculator {

    @Override
    public String getValue() {
        Allocatable allocatable = getTag().getPeers().getAllocatalbe();

        IAllocatableOptionSource parentOptions = allocatable.getParent().getAdapter(IAllocatableOptionSource.class);
        long value = parentOptions.getOption("dtcBaseAddress").getItem("dtcBaseAddressValue").getValue();
        long result = value + 64L + Integer.parseInt(allocatable.getChannel(ChannelLevel.LEVEL1)) * 8;
        // Keeps the characters at indexes 3 and 4, so FE958 yields 58, the low byte of a
        // five-digit address; a shorter string throws.
        return longToHexString(result).substring(3, 5);
    }

}
