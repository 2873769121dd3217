/*
 * Reads the cycleValue item of the master's cycleValue option and returns it as a hex count string
 * via the inherited longToHexString, called with 4 as its second argument.
 */
package com.velrator.cg.components.timer.tau.ip1.l12l13.tag.calculator;

import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;

/****************************************************************************************************
 * convert the cycle value to a hex count value ( as Master )
 ****************************************************************************************************/
public class RemotePWMMstTdrValTagValueCalculator extends AbstractTagValueCalculator {

    @Override
    public String getValue() {
        // The option source is the IAllocatableOptionSource adapter of the allocatable reached
        // through the tag's peers.
        IAllocatableOptionSource optSource = getTag().getPeers()
                .getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
        long reg = optSource.getOption("cycleValue").getItem("cycleValue").getValue();
        return longToHexString(reg, 4);
    }

}
