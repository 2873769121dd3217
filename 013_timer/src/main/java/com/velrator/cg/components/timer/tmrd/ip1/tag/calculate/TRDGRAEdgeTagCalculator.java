/*
 * Selects the TRDGRA capture-edge constant from the TRDIOAPinSelect option, fetched through the
 * option source of the tag's allocatable. The choices are tested as rising, falling, then both,
 * and the first active one decides the result.
 */
package com.velrator.cg.components.timer.tmrd.ip1.tag.calculate;

import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;

public class TRDGRAEdgeTagCalculator extends AbstractTagValueCalculator {
    public TRDGRAEdgeTagCalculator() {
    }

    @Override
    public String getValue() {

        // Left empty when none of rising, falling or both is active, and that empty string is then
        // what the method returns.
        String tagValue = "";
        IAllocatableOptionSource iOptionSrc = this
        .getTag().getPeers().getAllocatalbe()
        .getAdapter(IAllocatableOptionSource.class);

        IOption optTrdgraEdge = iOptionSrc
        .getOption("TRDIOAPinSelect");

        if (optTrdgraEdge.isActive("rising")) {
            tagValue = "_00_TMRD_TRDGRA_CAPTURE_RISING";
        } else if (optTrdgraEdge.isActive("falling")) {
            tagValue = "_01_TMRD_TRDGRA_CAPTURE_FALLING";
        } else if (optTrdgraEdge.isActive("both")) {
            tagValue = "_02_TMRD_TRDGRA_CAPTURE_BOTH";
        }

        return tagValue;
    }
}
