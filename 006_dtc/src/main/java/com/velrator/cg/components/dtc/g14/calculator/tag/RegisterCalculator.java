/*
 * Looks up which activation source is selected for this channel in the parent's options.
 * G14DtcenValueSource turns that selection into a register string, using the pin count and id of
 * the platform resolved from the parent's project.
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

public class RegisterCalculator extends AbstractTagValueCalculator {


    @Override
    public String getValue() {
        Allocatable allocatable = getTag().getPeers().getAllocatalbe();
        Allocatable parentAllocatable = allocatable.getParent();
        IAllocatableOptionSource parentOptions = parentAllocatable.getAdapter(IAllocatableOptionSource.class);
        final IPlatform platform = PlatformUtility.getPlatform(parentAllocatable.getProject());
        // Each channel has its own option, e.g. channel "2" reads "activationSourceValue2"; the id
        // of the selected item is what the lookup keys on.
        final IOption option = parentOptions.getOption("activationSourceValue" + allocatable.getChannel(ChannelLevel.LEVEL1));
        G14DtcenValueSource register = new G14DtcenValueSource();
        // Only the first character of the register string is returned; an empty string would make
        // substring throw.
        return register.getSourceRegister(platform.getPinCount(), platform.getId(), option.getSelection().getId()).substring(0, 1);
    }
}
