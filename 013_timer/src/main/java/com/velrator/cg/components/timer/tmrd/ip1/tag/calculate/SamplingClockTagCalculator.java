/*
 * Picks the TMRD digital-filter clock constant from the SamplingClock option. getValue obtains the
 * allocatable's option source via the tag's peers. It tests SamplingfCLK32, SamplingfCLK8,
 * SamplingfCLK and SamplingCount in turn and returns the constant for the first active choice.
 */
package com.velrator.cg.components.timer.tmrd.ip1.tag.calculate;

import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;

public class SamplingClockTagCalculator extends AbstractTagValueCalculator {

    @Override
    public String getValue() {

        // Initialised empty so that, when no sampling choice is active, the method returns an
        // empty string rather than null.
        String tagValue = "";
        IAllocatableOptionSource iOptionSrc = this
        .getTag().getPeers().getAllocatalbe()
        .getAdapter(IAllocatableOptionSource.class);

        IOption optSamplingClock = iOptionSrc
        .getOption("SamplingClock");

        if (optSamplingClock.isActive("SamplingfCLK32")) {
            tagValue = "_00_TMRD_DIGITAL_FILTER_CLOCK_F32";
        } else if (optSamplingClock.isActive("SamplingfCLK8")) {
            tagValue = "_40_TMRD_DIGITAL_FILTER_CLOCK_F8";
        } else if (optSamplingClock.isActive("SamplingfCLK")) {
            tagValue = "_80_TMRD_DIGITAL_FILTER_CLOCK_F1";
        } else if (optSamplingClock.isActive("SamplingCount")) {
            tagValue = "_C0_TMRD_DIGITAL_FILTER_CLOCK_SOURCE";
        }

        return tagValue;
    }

}
