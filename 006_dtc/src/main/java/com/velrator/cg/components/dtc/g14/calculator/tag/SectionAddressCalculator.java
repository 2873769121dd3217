/*
 * Computes the address of this channel's eight-byte slot, starting 64 bytes past the DTC base
 * address held in the parent's options, and returns it as hex.
 */
package com.velrator.cg.components.dtc.g14.calculator.tag;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.allocatable.ChannelLevel;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;

public class SectionAddressCalculator extends AbstractTagValueCalculator {

    @Override
    public String getValue() {
        Allocatable allocatable = getTag().getPeers().getAllocatalbe();
        IAllocatableOptionSource parentOptions = allocatable.getParent().getAdapter(IAllocatableOptionSource.class);
        long value = parentOptions.getOption("dtcBaseAddress").getItem("dtcBaseAddressValue").getValue();
        // For base 0xFE900 and channel "3": 0xFE900 + 0x40 + 0x18 = 0xFE958; parseInt throws on a
        // non-numeric channel.
        long result = value + 64L + Integer.parseInt(allocatable.getChannel(ChannelLevel.LEVEL1)) * 8;
        return longToHexString(result);
    }

}
