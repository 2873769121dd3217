/*
 * Reads the dutyValue item of the slave's dutyValue option and formats it with the inherited
 * longToHexString, passing 4 as the second argument.
 */
package com.velrator.cg.components.timer.tau.ip1.l12l13.tag.calculator;

import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;

/****************************************************************************************************
 * convert the duty value to a hex count value ( as Slave )
 ****************************************************************************************************/
public class RemotePWMSlvTdrValTagValueCalculator extends AbstractTagValueCalculator {

    @Override
    public String getValue() {
        // The option source is the IAllocatableOptionSource adapter of the allocatable reached
        // through the tag's peers.
        IAllocatableOptionSource optSource = getTag().getPeers()
                .getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
        long reg = optSource.getOption("dutyValue").getItem("dutyValue").getValue();
        return longToHexString(reg, 4);
    }

}
