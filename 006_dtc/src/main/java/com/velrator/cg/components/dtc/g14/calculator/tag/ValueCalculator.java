/*
 * Returns the value string that G14DtcenValueSource.getSourceValue gives for this channel's
 * selected activation source. It follows the same lookup path as the register calculator but does
 * not truncate the result.
 */
package com.velrator.cg.components.dtc.g14.calculator.tag;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.allocatable.ChannelLevel;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;
import com.velrator.cg.components.dtc.g14.entity.G14DtcenValueSource;
import com.velrator.cg.core.service.platform.IPlatform;
import com.velrator.cg.core.service.platform.PlatformUtility;

public class ValueCalculator extends AbstractTagValueCalculator {

    
    @Override
    public String getValue() {
        Allocatable allocatable = getTag().getPeers().getAllocatalbe();
        Allocatable parentAllocatable = allocatable.getParent();
        IAllocatableOptionSource parentOptions = parentAllocatable.getAdapter(IAllocatableOptionSource.class);
        // The platform comes from the parent's project, and its pin count and id are passed to the
        // lookup along with the selection id.
        final IPlatform platform = PlatformUtility.getPlatform(parentAllocatable.getProject());
        // This is the same per-channel option the other calculators use: channel "1" reads
        // activationSourceValue1 from the parent's options.
        final IOption option = parentOptions.getOption("activationSourceValue" + allocatable.getChannel(ChannelLevel.LEVEL1));
        G14DtcenValueSource value = new G14DtcenValueSource();
        return value.getSourceValue(platform.getPinCount(), platform.getId(),  option.getSelection().getId());
    }
}
