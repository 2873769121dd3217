/*
 * Returns the full string that G14DtcenValueSource.getSourceCalculate gives for the activation
 * source selected for this channel, keyed by the platform's pin count and id and by the id of the
 * selected item.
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

public class SuffixnoCalculate extends AbstractTagValueCalculator {

    @Override
    public String getValue() {
        Allocatable allocatable = getTag().getPeers().getAllocatalbe();
        // Unlike the register and value calculators, this resolves the platform from the
        // allocatable's own project, not from its parent's.
        final IPlatform platform = PlatformUtility.getPlatform(allocatable.getProject());

        Allocatable parentAllocatable = allocatable.getParent();
        IAllocatableOptionSource parentOptions = parentAllocatable.getAdapter(IAllocatableOptionSource.class);
        // The option name is "activationSourceValue" plus the level-1 channel, so channel "5"
        // reads "activationSourceValue5" from the parent.
        final IOption tringer = parentOptions.getOption("activationSourceValue" + allocatable.getChannel(ChannelLevel.LEVEL1));

        G14DtcenValueSource value = new G14DtcenValueSource();
        return value.getSourceCalculate(platform.getPinCount(), platform.getId(),  tringer.getSelection().getId());
    }

}
